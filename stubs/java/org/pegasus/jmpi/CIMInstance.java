// Stand-in for the JMPI CIMInstance, written from its callers: a class name and its properties.
package org.pegasus.jmpi;

import java.io.Serializable;
import java.util.Vector;

public class CIMInstance implements Serializable {
    private final String className;
    private final Vector properties = new Vector();

    public CIMInstance(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    /** Sets a property, replacing one of the same name (names compare ignoring case). */
    public void setProperty(String name, CIMValue value) {
        for (Object o : properties) {
            CIMProperty p = (CIMProperty) o;
            if (p.getName().equalsIgnoreCase(name)) {
                properties.set(properties.indexOf(p), new CIMProperty(p.getName(), value));
                return;
            }
        }
        properties.add(new CIMProperty(name, value));
    }

    public Vector getProperties() throws CIMException {
        return new Vector(properties);
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public String toString() {
        StringBuilder b = new StringBuilder("instance of ").append(className).append(" {\n");
        for (Object o : properties) b.append("    ").append(o).append(";\n");
        return b.append('}').toString();
    }
}
