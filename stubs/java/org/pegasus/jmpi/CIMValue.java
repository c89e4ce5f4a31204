// Stand-in for the JMPI CIMValue, written from its callers: a value and its CIM data type.
package org.pegasus.jmpi;

import java.io.Serializable;

public class CIMValue implements Serializable {
    private final Object value;
    private final CIMDataType type;

    public CIMValue(Object value) {
        this.value = value;
        this.type = CIMDataType.of(value);
    }

    public Object getValue() {
        return value;
    }

    public CIMDataType getType() {
        return type;
    }

    public boolean equals(Object o) {
        return o instanceof CIMValue && String.valueOf(((CIMValue) o).value).equals(String.valueOf(value));
    }

    public int hashCode() {
        return String.valueOf(value).hashCode();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
