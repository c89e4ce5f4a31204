// Stand-in for the JMPI unsigned 32-bit integer value type, written from its callers.
package org.pegasus.jmpi;

public class UnsignedInt32 extends Number {
    private final long value;

    public UnsignedInt32(long value) {
        if (value < 0 || value > 0xFFFFFFFFL) throw new NumberFormatException("not an unsigned 32-bit value: " + value);
        this.value = value;
    }

    public UnsignedInt32(String value) {
        this(Long.parseLong(value.trim()));
    }

    public int intValue() { return (int) value; }
    public long longValue() { return value; }
    public float floatValue() { return value; }
    public double doubleValue() { return value; }
    public boolean equals(Object o) { return o instanceof UnsignedInt32 && ((UnsignedInt32) o).value == value; }
    public int hashCode() { return Long.hashCode(value); }
    public String toString() { return Long.toString(value); }
}
