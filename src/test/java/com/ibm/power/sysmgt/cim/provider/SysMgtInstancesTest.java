/*
 * For each parameter row, enumerates one class's names and full instances through the shared
 * server client and expects the row's count of each. It also looks for a key text among the names.
 * Finally it fetches every name with getInstance to check that each resolves to an instance of
 * that same class.
 */
package com.ibm.power.sysmgt.cim.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cimserver.ServerRule;

import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * The instance jobs of the system-management entry, through CIMClient and the CIM server, over
 * the sample data: two managed systems with three partitions each, one console.
 */
@RunWith(Parameterized.class)
public class SysMgtInstancesTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Parameters(name = "{0}")
    public static List<Object[]> jobs() {
        // Rows hold the class, the instance count and a key text that the printed names must
        // contain; the six partitions come from two systems with three partitions each.
        return Arrays.asList(new Object[][] {
            {"IBMP_CEC_CS", 2, "Name=\"9117-MMA*10ABCDE\""},
            {"IBMP_LPAR_CS", 6, "LPARID=\"5\",MTMS=\"9117.MMA.10ABCDE\""},
            {"IBMP_HMC", 1, "Name=\"7042-CR4*21ABCDE\""},
            {"IBM_MAPAdminDomain", 1, "Name=\"HMC\""},
            {"IBM_Processor", 8, "DeviceID=\"3*8203-E4A*0612345\""},
            {"IBM_Memory", 8, "SystemCreationClassName=\"IBMP_CEC_CS\",SystemName=\"9117-MMA*10ABCDE\""},
            {"IBM_MemoryCapacity", 2, "Name=\"8203-E4A*0612345\""},
            {"IBM_ConfigurationCapacity", 2, "Name=\"9117-MMA*10ABCDE\""},
            {"IBM_PhysicalPackage", 2, "Tag=\"8203-E4A*0612345\""},
            {"IBM_AlarmDevice", 8, "SystemName=\"6*9117-MMA*10ABCDE\""},
            {"IBMPSG_ComponentHealth", 3, "EventID=\"104\""},
            {"IBMP_PowerManagementService", 8, "Name=\"PartitionPowerManagementService\""},
            {"IBM_PowerManagementCapabilities", 1, "InstanceID=\"IBM:HMC-P5\""},
            {"IBMPP_PassThruService", 1, "SystemCreationClassName=\"IBMP_HMC\""},
        });
    }

    private final String className;
    private final int count;
    private final String expectedKeys;

    public SysMgtInstancesTest(String className, int count, String expectedKeys) {
        this.className = className;
        this.count = count;
        this.expectedKeys = expectedKeys;
    }

    @Test
    public void enumeratesTheSampleDataAndGetsEachInstance() throws Exception {
        List names = ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path(className)));
        // Full instances are counted as well as names, so both enumeration paths must agree on the
        // count.
        List instances = ServerRule.list(server.client.enumerateInstances(ServerRule.path(className), false, true, true, true, null));
        assertEquals(count, names.size());
        assertEquals(count, instances.size());
        // The key text is matched against the printed list, so it must be written the way the path
        // prints its bindings, with quotes and adjacent order, as in
        // LPARID="5",MTMS="9117.MMA.10ABCDE".
        assertTrue(names.toString(), names.toString().contains(expectedKeys));
        for (Object name : names) {
            CIMInstance instance = server.client.getInstance((CIMObjectPath) name, true);
            assertEquals(className, instance.getClassName());
        }
    }
}
