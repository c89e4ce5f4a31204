// Stand-in for the JMPI CIMClass, written from its callers: the class a request names.
package org.pegasus.jmpi;

import java.io.Serializable;

public class CIMClass implements Serializable {
    private final String name;

    public CIMClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
