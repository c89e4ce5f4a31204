// Stand-in for the JMPI CIMObjectPath, written from its callers. Its text form is
// [//host/]namespace:ClassName.key="value",key=value; string and reference keys are quoted
// (a quoted value that reads as an object path is a reference), others are bare.
// toCop(String) reads that form back.
package org.pegasus.jmpi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class CIMObjectPath implements Serializable {
    private static final Pattern REFERENCE = Pattern.compile("(//[^/]+/)?[^:\"=.,]*:[A-Za-z_]\\w*(\\..*)?", Pattern.DOTALL);

    private String host;
    private String nameSpace;
    private String objectName;
    private final Vector keys = new Vector();

    public CIMObjectPath() {
    }

    public CIMObjectPath(String objectName) {
        this(objectName, (String) null);
    }

    public CIMObjectPath(String objectName, String nameSpace) {
        this.objectName = objectName;
        this.nameSpace = nameSpace;
    }

    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public String getNameSpace() { return nameSpace; }
    public void setNameSpace(String nameSpace) { this.nameSpace = nameSpace; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }

    public void addKey(String name, CIMValue value) throws CIMException {
        keys.add(new CIMProperty(name, value));
    }

    /** The keys as CIMProperty objects, in the order they were added. */
    public Vector getKeys() {
        return new Vector(keys);
    }

    /** The text of the key's value, or null when the path has no such key. */
    public String getKeyValue(String name) {
        for (Object o : keys) {
            CIMProperty key = (CIMProperty) o;
            if (key.getName().equalsIgnoreCase(name)) {
                return key.getValue() == null ? null : key.getValue().toString();
            }
        }
        return null;
    }

    /** The text form; keys are sorted by name so that equal paths print alike. */
    public String toString() {
        StringBuilder b = new StringBuilder();
        if (host != null && host.length() > 0) b.append("//").append(host).append('/');
        String ns = nameSpace == null ? "" : nameSpace.replaceFirst("^/+", "");
        if (ns.length() > 0) b.append(ns).append(':');
        b.append(objectName == null ? "" : objectName);
        List sorted = new ArrayList(keys);
        Collections.sort(sorted, (x, y) -> ((CIMProperty) x).getName().compareToIgnoreCase(((CIMProperty) y).getName()));
        char sep = '.';
        for (Object o : sorted) {
            CIMProperty key = (CIMProperty) o;
            b.append(sep).append(key.getName()).append('=');
            sep = ',';
            Object v = key.getValue() == null ? null : key.getValue().getValue();
            if (v instanceof String || v instanceof CIMObjectPath || v instanceof CIMDateTime || v instanceof Character) {
                b.append('"').append(v.toString().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            } else {
                b.append(v);
            }
        }
        return b.toString();
    }

    public boolean equals(Object o) {
        return o instanceof CIMObjectPath && o.toString().equalsIgnoreCase(toString());
    }

    public int hashCode() {
        return toString().toLowerCase().hashCode();
    }

    /** Reads back the text form that toString writes. */
    public static CIMObjectPath toCop(String text) {
        CIMObjectPath cop = new CIMObjectPath();
        String s = text.trim();
        if (s.startsWith("//")) {
            int slash = s.indexOf('/', 2);
            cop.host = s.substring(2, slash);
            s = s.substring(slash + 1);
        }
        int dot = s.indexOf('.');
        String head = dot < 0 ? s : s.substring(0, dot);
        int colon = head.lastIndexOf(':');
        if (colon >= 0) cop.nameSpace = head.substring(0, colon);
        cop.objectName = head.substring(colon + 1);
        int i = dot < 0 ? s.length() : dot + 1;
        while (i < s.length()) {
            int eq = s.indexOf('=', i);
            String name = s.substring(i, eq).trim();
            i = eq + 1;
            Object value;
            if (s.charAt(i) == '"') {
                StringBuilder v = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    if (s.charAt(i) == '\\') i++;
                    v.append(s.charAt(i));
                }
                i++;
                String str = v.toString();
                value = REFERENCE.matcher(str).matches() ? (Object) toCop(str) : str;
            } else {
                int end = s.indexOf(',', i);
                if (end < 0) end = s.length();
                String token = s.substring(i, end).trim();
                i = end;
                value = token.equals("null") ? null : token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false")
                    ? (Object) Boolean.valueOf(token) : new UnsignedInt64(token);
            }
            cop.keys.add(new CIMProperty(name, new CIMValue(value)));
            if (i < s.length() && s.charAt(i) == ',') i++;
        }
        return cop;
    }
}
