// Stand-in for the JMPI CIMNameSpace, written from its callers: the CIM server's address
// ("http://host:port", "host:port" or "host") and a namespace ("/root/ibmsd" and
// "root/ibmsd" name the same one).
package org.pegasus.jmpi;

public class CIMNameSpace {
    public static final int DEFAULT_PORT = 5988;

    private final String host;
    private String nameSpace;

    public CIMNameSpace() {
        this("localhost", null);
    }

    public CIMNameSpace(String host, String nameSpace) {
        this.host = host;
        this.nameSpace = nameSpace;
    }

    public String getHost() {
        return host;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    /** The host[:port] part of the address. */
    private String address() {
        return host.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("/.*$", "");
    }

    String hostName() {
        String h = address();
        int colon = h.lastIndexOf(':');
        return colon < 0 ? h : h.substring(0, colon);
    }

    int port() {
        String h = address();
        int colon = h.lastIndexOf(':');
        return colon < 0 || colon == h.length() - 1 ? DEFAULT_PORT : Integer.parseInt(h.substring(colon + 1));
    }
}
