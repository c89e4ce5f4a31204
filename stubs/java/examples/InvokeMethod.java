// Example client for the extrinsic methods (the project has no client that calls a method): it
// calls CIMClient.invokeMethod on an object path and prints the return value and the
// out-parameters.
//
// java examples.InvokeMethod HOST:PORT USER OBJECT-PATH METHOD [NAME=TYPE:VALUE ...]
// TYPE is uint8, uint16, uint32, boolean, string or ref (an object path); OBJECT-PATH (and a ref
// value) is in the text form that the clients print, e.g.
// 'root/ibmsd:IBMP_LPAR_CS.CreationClassName="IBMP_LPAR_CS",...'.
package examples;

import java.util.Vector;

import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMNameSpace;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt8;

public class InvokeMethod {
    public static void main(String[] args) throws Exception {
        if (args.length < 4) {
            System.out.println("Usage: InvokeMethod HOST:PORT USER OBJECT-PATH METHOD [NAME=TYPE:VALUE ...]");
            System.exit(1);
        }
        CIMObjectPath path = CIMObjectPath.toCop(args[2]);
        Vector in = new Vector();
        for (int i = 4; i < args.length; i++) {
            String name = args[i].substring(0, args[i].indexOf('='));
            String type = args[i].substring(name.length() + 1, args[i].indexOf(':'));
            String value = args[i].substring(args[i].indexOf(':') + 1);
            Object v = type.equals("uint8") ? new UnsignedInt8(value)
                : type.equals("uint16") ? new UnsignedInt16(value)
                : type.equals("uint32") ? new UnsignedInt32(value)
                : type.equals("boolean") ? (Object) Boolean.valueOf(value)
                : type.equals("ref") ? (Object) CIMObjectPath.toCop(value) : value;
            in.add(new CIMProperty(name, new CIMValue(v)));
        }
        CIMClient client = new CIMClient(new CIMNameSpace(args[0], path.getNameSpace()), args[1], "");
        Vector out = new Vector();
        CIMValue ret = client.invokeMethod(path, args[3], in, out);
        System.out.println("Return value: " + ret);
        for (Object p : out) {
            System.out.println("Out parameter: " + p);
        }
        client.close();
    }
}
