// Stand-in for the JMPI CIMClient, written from its callers: each call goes to the CIM server
// stand-in (stubs/java/cimserver) at the host and port of the CIMNameSpace, as one request on
// its own connection: the user name, the operation's name and its arguments, serialized; the
// answer is the result or the CIMException the provider raised.
package org.pegasus.jmpi;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

public class CIMClient {
    private final CIMNameSpace nameSpace;
    private final String userName;

    /**
     * The password is ignored in this stub, unlike the real client, which authenticates with it.
     */
    public CIMClient(CIMNameSpace nameSpace, String userName, String password) throws CIMException {
        this.nameSpace = nameSpace;
        this.userName = userName;
    }

    /** The names of the classes below the path's class (all of them when deep). */
    public Enumeration enumClass(CIMObjectPath path, boolean deep) throws CIMException {
        return list("enumClass", path, deep);
    }

    /** The instance names of the path's class. */
    public Enumeration enumInstances(CIMObjectPath path, boolean deep) throws CIMException {
        return list("enumerateInstanceNames", path);
    }

    /** The instances of the path's class. */
    public Enumeration enumInstances(CIMObjectPath path, boolean deep, boolean localOnly) throws CIMException {
        return list("enumerateInstances", path, false, false, null);
    }

    public Enumeration enumerateInstances(CIMObjectPath path, boolean deep, boolean localOnly,
            boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        return list("enumerateInstances", path, includeQualifiers, includeClassOrigin, propertyList);
    }

    public Enumeration enumerateInstanceNames(CIMObjectPath path) throws CIMException {
        return list("enumerateInstanceNames", path);
    }

    public CIMInstance getInstance(CIMObjectPath path, boolean localOnly) throws CIMException {
        return (CIMInstance) call("getInstance", path, false, false, null);
    }

    public Enumeration associators(CIMObjectPath path, String assocClass, String resultClass, String role,
            String resultRole, boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        return list("associators", path, assocClass, resultClass, role, resultRole, includeQualifiers, includeClassOrigin, propertyList);
    }

    public Enumeration associatorNames(CIMObjectPath path, String assocClass, String resultClass, String role,
            String resultRole) throws CIMException {
        return list("associatorNames", path, assocClass, resultClass, role, resultRole);
    }

    public Enumeration references(CIMObjectPath path, String resultClass, String role,
            boolean includeQualifiers, boolean includeClassOrigin, String[] propertyList) throws CIMException {
        return list("references", path, resultClass, role, includeQualifiers, includeClassOrigin, propertyList);
    }

    public Enumeration referenceNames(CIMObjectPath path, String resultClass, String role) throws CIMException {
        return list("referenceNames", path, resultClass, role);
    }

    /** Calls a method; the provider fills outParams, which comes back filled here. */
    public CIMValue invokeMethod(CIMObjectPath path, String methodName, Vector inParams, Vector outParams) throws CIMException {
        Object[] answer = (Object[]) call("invokeMethod", path, methodName, inParams);
        outParams.addAll((Vector) answer[1]);
        return (CIMValue) answer[0];
    }

    /**
     * This does nothing in this stub, since each call opens and closes its own connection; the
     * real client closes its connection to the server here.
     */
    public void close() {
    }

    private Enumeration list(String operation, CIMObjectPath path, Object... args) throws CIMException {
        Vector result = (Vector) call(operation, path, args);
        return (result == null ? new Vector() : result).elements();
    }

    private Object call(String operation, CIMObjectPath path, Object... args) throws CIMException {
        if (path.getNameSpace() == null || path.getNameSpace().length() == 0) {
            path.setNameSpace(nameSpace.getNameSpace());
        }
        try (Socket socket = new Socket(nameSpace.hostName(), nameSpace.port())) {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.writeObject(new Object[] {userName, operation, path, args});
            out.flush();
            Object answer = new ObjectInputStream(socket.getInputStream()).readObject();
            if (answer instanceof CIMException) {
                throw (CIMException) ((CIMException) answer).fillInStackTrace();
            }
            return answer;
        } catch (IOException | ClassNotFoundException e) {
            throw new CIMException(CIMException.CIM_ERR_FAILED, "CIM server " + nameSpace.getHost() + ": " + e);
        }
    }
}
