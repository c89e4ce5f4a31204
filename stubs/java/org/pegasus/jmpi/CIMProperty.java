// Stand-in for the JMPI CIMProperty, written from its callers: a named, typed value.
package org.pegasus.jmpi;

import java.io.Serializable;

public class CIMProperty implements Serializable {
    private final String name;
    private CIMValue value;
    private final CIMDataType type;

    public CIMProperty(String name, CIMValue value) {
        this.name = name;
        this.value = value;
        this.type = value == null ? new CIMDataType(CIMDataType.STRING) : value.getType();
    }

    public String getName() {
        return name;
    }

    public CIMValue getValue() {
        return value;
    }

    public void setValue(CIMValue value) {
        this.value = value;
    }

    public CIMDataType getType() {
        return type;
    }

    public boolean isReference() {
        return type.getType() == CIMDataType.REFERENCE;
    }

    public String toString() {
        return name + "=" + value;
    }
}
