// Example of the native side's part for MigrationEventJniHelper, which the native consumer
// (libVSProviderUtilities) drives in the larger program: create the helper, register a user, let
// the spooled 610 events on IBMHSC_Partition arrive (each goes to the native consumeMigrationEvent),
// then deregister on Enter.
//
// Run: java -cp <classes> -Djava.library.path=<folder of libVSProviderUtilities.so> examples.MigrationEventExample [user]
package examples;

import com.ibm.ios.lpm.event.jni.MigrationEventJniHelper;

public class MigrationEventExample {
    public static void main(String[] args) throws Exception {
        String user = args.length > 0 ? args[0] : "hscroot";
        MigrationEventJniHelper helper = new MigrationEventJniHelper();
        helper.register(user);
        System.out.println("registered " + user + ": drop a 610 IBMHSC_Partition event into the spool, then press Enter");
        System.in.read();
        helper.deregister(user);
        helper.join();
        System.out.println("deregistered " + user);
    }
}
