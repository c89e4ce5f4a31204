// Stand-in for the JMPI unsigned 8-bit integer value type, written from its callers.
package org.pegasus.jmpi;

public class UnsignedInt8 extends Number {
    private final short value;

    public UnsignedInt8(short value) {
        if (value < 0 || value > 0xFF) throw new NumberFormatException("not an unsigned 8-bit value: " + value);
        this.value = value;
    }

    public UnsignedInt8(String value) {
        this(Short.parseShort(value.trim()));
    }

    public int intValue() { return value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public boolean equals(Object o) { return o instanceof UnsignedInt8 && ((UnsignedInt8) o).value == value; }
    public int hashCode() { return value; }
    public String toString() { return Short.toString(value); }
}
