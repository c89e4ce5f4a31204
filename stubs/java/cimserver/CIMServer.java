// Stand-in for the OpenPegasus CIM server that hosts the providers: it loads the providers named
// in the registration file (providers.reg on the class path), calls initialize(CIMOMHandle) once
// on each, and serves CIMClient requests on a loopback port (default 5988), routing each one to
// the provider registered for its class. At start it activates a standing subscription on every
// registered indication class and prints every indication a provider delivers.
//
// Start: java -cp <classes> cimserver.CIMServer [port]
package cimserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.pegasus.jmpi.AssociatorProvider2;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.EventProvider2;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.SelectExp;

public class CIMServer implements CIMOMHandle {
    public static final String NAMESPACE = "root/ibmsd";

    /** One registration line: a CIM class, its provider, the kinds it serves, its superclass. */
    private static class Registration {
        String className;
        Object provider;
        List kinds = new ArrayList();
        String superClass;
    }

    private final Map registrations = new LinkedHashMap();
    private final Map providers = new LinkedHashMap();
    private final List indications = new ArrayList();
    private final ServerSocket socket;
    private Thread acceptor;

    public CIMServer(int port) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
            CIMServer.class.getClassLoader().getResourceAsStream("providers.reg"), "UTF-8"));
        for (String line; (line = in.readLine()) != null;) {
            String[] f = line.trim().split("\\s+");
            if (f[0].length() == 0 || f[0].startsWith("#")) continue;
            Registration r = new Registration();
            r.className = f[0];
            if (!providers.containsKey(f[1])) {
                Object p = Class.forName(f[1]).newInstance();
                providers.put(f[1], p);
                initialize(p);
            }
            r.provider = providers.get(f[1]);
            for (String k : f[2].split(",")) r.kinds.add(k);
            r.superClass = f.length > 3 ? f[3] : null;
            registrations.put(r.className.toUpperCase(), r);
            if (r.kinds.contains("indication")) indications.add(r);
        }
        in.close();
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    private void initialize(Object p) throws CIMException {
        if (p instanceof InstanceProvider2) ((InstanceProvider2) p).initialize(this);
        else if (p instanceof AssociatorProvider2) ((AssociatorProvider2) p).initialize(this);
        else if (p instanceof MethodProvider2) ((MethodProvider2) p).initialize(this);
        else if (p instanceof EventProvider2) ((EventProvider2) p).initialize(this);
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Activates the standing subscriptions, then serves requests on a thread of its own. */
    public void start() {
        // The OpenPegasus server calls authorizeFilter and activateFilter on an indication
        // provider only when a client creates a subscription. This server instead activates a
        // filter on every registered indication class at start and deactivates them at stop, with
        // no client involved.
        activate(true);
        acceptor = new Thread("CIMServer") {
            public void run() {
                while (!socket.isClosed()) {
                    try (Socket s = socket.accept()) {
                        serve(s);
                    } catch (IOException e) {
                        if (!socket.isClosed()) e.printStackTrace();
                    }
                }
            }
        };
        acceptor.start();
    }

    /** Stops serving, deactivates the subscriptions and cleans up every provider. */
    public void stop() throws IOException {
        socket.close();
        activate(false);
        for (Object p : providers.values()) {
            try {
                if (p instanceof InstanceProvider2) ((InstanceProvider2) p).cleanup();
                else if (p instanceof AssociatorProvider2) ((AssociatorProvider2) p).cleanup();
                else if (p instanceof MethodProvider2) ((MethodProvider2) p).cleanup();
                else if (p instanceof EventProvider2) ((EventProvider2) p).cleanup();
            } catch (CIMException e) {
                e.printStackTrace();
            }
        }
    }

    /** Activates (or deactivates) a subscription on each indication class, as the server's owner. */
    private void activate(boolean on) {
        Map count = new HashMap();
        for (Object o : indications) count.merge(((Registration) o).provider, 1, (a, b) -> (Integer) a + (Integer) b);
        Map seen = new HashMap();
        for (Object o : indications) {
            Registration r = (Registration) o;
            EventProvider2 p = (EventProvider2) r.provider;
            int n = (Integer) seen.merge(p, 1, (a, b) -> (Integer) a + (Integer) b);
            OperationContext oc = new OperationContext("root");
            SelectExp filter = new SelectExp("SELECT * FROM " + r.className);
            CIMObjectPath path = new CIMObjectPath(r.className, NAMESPACE);
            try {
                if (on) {
                    p.authorizeFilter(oc, filter, r.className, path, "root");
                    p.mustPoll(oc, filter, r.className, path);
                    p.activateFilter(oc, filter, r.className, path, n == 1);
                } else {
                    p.deActivateFilter(oc, filter, r.className, path, n == (Integer) count.get(p));
                }
            } catch (CIMException e) {
                System.err.println("subscription on " + r.className + ": " + e);
            }
        }
    }

    /**
     * Here a delivered indication is only printed, whereas the OpenPegasus server passes it on to
     * the handlers of the matching subscriptions.
     */
    public synchronized void deliverEvent(String nameSpace, CIMInstance indication) {
        System.out.println("Indication delivered to " + nameSpace + ": " + indication);
    }

    private void serve(Socket s) throws IOException {
        Object answer;
        try {
            Object[] request = (Object[]) new ObjectInputStream(s.getInputStream()).readObject();
            answer = dispatch(new OperationContext((String) request[0]), (String) request[1],
                (CIMObjectPath) request[2], (Object[]) request[3]);
        } catch (CIMException e) {
            answer = e;
        } catch (Throwable t) {
            t.printStackTrace();
            answer = new CIMException(CIMException.CIM_ERR_FAILED, t.toString());
        }
        ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
        out.writeObject(answer);
        out.flush();
    }

    private Registration registration(String className, String kind) throws CIMException {
        Registration r = className == null ? null : (Registration) registrations.get(className.toUpperCase());
        if (r == null || !r.kinds.contains(kind)) {
            throw new CIMException(CIMException.CIM_ERR_INVALID_CLASS, "no " + kind + " provider for " + className);
        }
        return r;
    }

    private Object dispatch(OperationContext oc, String operation, CIMObjectPath path, Object[] a) throws CIMException {
        CIMClass cc = new CIMClass(path.getObjectName());
        // Class names come from the registration file's superclass column, not from a class
        // repository as in OpenPegasus, so only classes listed there are returned.
        if (operation.equals("enumClass")) {
            Vector names = new Vector();
            subclasses(path.getObjectName(), (Boolean) a[0], names);
            return names;
        } else if (operation.equals("invokeMethod")) {
            MethodProvider2 p = (MethodProvider2) registration(path.getObjectName(), "method").provider;
            Vector out = new Vector();
            Object ret = p.invokeMethod(oc, path, (String) a[0], (Vector) a[1], out);
            return new Object[] {ret, out};
        } else if (operation.startsWith("associator") || operation.startsWith("reference")) {
            AssociatorProvider2 p = (AssociatorProvider2) registration((String) a[0], "association").provider;
            CIMObjectPath assoc = new CIMObjectPath((String) a[0], path.getNameSpace());
            if (operation.equals("associators")) {
                return p.associators(oc, assoc, path, (String) a[1], (String) a[2], (String) a[3],
                    (Boolean) a[4], (Boolean) a[5], (String[]) a[6]);
            } else if (operation.equals("associatorNames")) {
                return p.associatorNames(oc, assoc, path, (String) a[1], (String) a[2], (String) a[3]);
            } else if (operation.equals("references")) {
                return p.references(oc, assoc, path, (String) a[1], (Boolean) a[2], (Boolean) a[3], (String[]) a[4]);
            }
            return p.referenceNames(oc, assoc, path, (String) a[1]);
        }
        InstanceProvider2 p = (InstanceProvider2) registration(path.getObjectName(), "instance").provider;
        if (operation.equals("enumerateInstances")) {
            return p.enumerateInstances(oc, path, cc, (Boolean) a[0], (Boolean) a[1], (String[]) a[2]);
        } else if (operation.equals("enumerateInstanceNames")) {
            return p.enumerateInstanceNames(oc, path, cc);
        } else if (operation.equals("getInstance")) {
            return p.getInstance(oc, path, cc, (Boolean) a[0], (Boolean) a[1], (String[]) a[2]);
        }
        throw new CIMException(CIMException.CIM_ERR_NOT_SUPPORTED, operation);
    }

    /** The classes registered below the given one: its subclasses, and theirs when deep. */
    private void subclasses(String className, boolean deep, Vector names) {
        for (Object o : registrations.values()) {
            Registration r = (Registration) o;
            if (r.superClass != null && r.superClass.equalsIgnoreCase(className)) {
                names.add(new CIMClass(r.className));
                if (deep) subclasses(r.className, true, names);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        final CIMServer server = new CIMServer(args.length > 0 ? Integer.parseInt(args[0]) : 5988);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                try {
                    server.stop();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        server.start();
        System.out.println("CIM server listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort());
    }
}
