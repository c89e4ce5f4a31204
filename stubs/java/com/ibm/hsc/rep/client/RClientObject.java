// Stand-in for the console's repository object, written from its callers: the properties of a
// system, partition or console as an event carries them.
package com.ibm.hsc.rep.client;

import java.util.Hashtable;
import java.util.Map;

public class RClientObject {
    private final Map properties;

    public RClientObject(Map properties) {
        this.properties = new Hashtable(properties);
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    public String toString() {
        return properties.toString();
    }
}
