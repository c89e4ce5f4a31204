// Stand-in for the JMPI unsigned 16-bit integer value type, written from its callers.
package org.pegasus.jmpi;

public class UnsignedInt16 extends Number {
    private final int value;

    public UnsignedInt16(int value) {
        if (value < 0 || value > 0xFFFF) throw new NumberFormatException("not an unsigned 16-bit value: " + value);
        this.value = value;
    }

    public UnsignedInt16(String value) {
        this(Integer.parseInt(value.trim()));
    }

    public int intValue() { return value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public boolean equals(Object o) { return o instanceof UnsignedInt16 && ((UnsignedInt16) o).value == value; }
    public int hashCode() { return value; }
    public String toString() { return Integer.toString(value); }
}
