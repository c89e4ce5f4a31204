/*
 * Checks, for each parameter row, one association class seen from one end of the sample data
 * through the shared CIM server client. The test finds the source path by enumerating the source
 * class and matching a key text. It then asks associatorNames for the far ends and references for
 * the association instances, and expects the row's count from each. Each end must be of the row's
 * target class, when one is given, and each association instance must be of the row's class and
 * mention the source path.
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
 * The entry's associations, both directions, through CIMClient and the CIM server: from one
 * object of the sample data, associatorNames gives the other ends and references the association
 * instances that name both.
 */
@RunWith(Parameterized.class)
public class SysMgtAssociationsTest {
    /**
     * A class rule, so JUnit wraps the whole class, every parameter row included, in one server
     * and one client.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Parameters(name = "{0} from {1} {2}")
    public static List<Object[]> jobs() {
        // Rows hold the association class, the source class, a key text of the source, the
        // expected class of the ends or null for any, and a count. For example, the first row
        // expects three partitions hosted by a managed system, and the second expects one system
        // hosting a partition.
        return Arrays.asList(new Object[][] {
            {"IBM_HostedDependency", "IBMP_CEC_CS", "9117-MMA*10ABCDE", "IBMP_LPAR_CS", 3},
            {"IBM_HostedDependency", "IBMP_LPAR_CS", "4*9117-MMA*10ABCDE", "IBMP_CEC_CS", 1},
            {"IBM_SystemComponent", "IBM_MAPAdminDomain", "HMC", null, 9},
            {"IBM_SystemComponent", "IBMP_LPAR_CS", "1*8203-E4A*0612345", "IBM_MAPAdminDomain", 1},
            {"IBM_TaggedCollection", "IBMP_HMC", "7042-CR4*21ABCDE", "IBMP_CEC_CS", 2},
            {"IBM_TaggedCollection", "IBMP_CEC_CS", "8203-E4A*0612345", "IBMP_HMC", 1},
            {"IBM_ComputerSystemPackage", "IBM_PhysicalPackage", "9117-MMA*10ABCDE", "IBMP_CEC_CS", 1},
            {"IBM_ComputerSystemPackage", "IBMP_CEC_CS", "9117-MMA*10ABCDE", "IBM_PhysicalPackage", 1},
            {"IBM_ElementCapacity", "IBM_PhysicalPackage", "8203-E4A*0612345", null, 2},
            {"IBM_ElementCapacity", "IBM_MemoryCapacity", "8203-E4A*0612345", "IBM_PhysicalPackage", 1},
            {"IBM_ElementCapabilities", "IBM_PowerManagementCapabilities", "IBM:HMC-P5", null, 9},
            {"IBM_ElementCapabilities", "IBMP_LPAR_CS", "2*8203-E4A*0612345", "IBM_PowerManagementCapabilities", 1},
            {"IBM_HealthSettingData", "IBMP_CEC_CS", "8203-E4A*0612345", "IBMPSG_ComponentHealth", 2},
            {"IBM_HealthSettingData", "IBMPSG_ComponentHealth", "EventID=\"101\"", "IBMP_CEC_CS", 1},
            {"IBM_AssociatedPowerManagementService", "IBMP_CEC_CS", "9117-MMA*10ABCDE", "IBMP_PowerManagementService", 1},
            {"IBM_AssociatedPowerManagementService", "IBMP_PowerManagementService", "5*9117-MMA*10ABCDE", "IBMP_LPAR_CS", 1},
            {"IBMPP_AssociatedPassThruService", "IBMP_CEC_CS", "8203-E4A*0612345", "IBMPP_PassThruService", 1},
            {"IBMPP_AssociatedPassThruService", "IBMPP_PassThruService", "7042-CR4*21ABCDE", "IBMP_CEC_CS", 1},
        });
    }

    private final String assocClass;
    private final String fromClass;
    private final String fromKey;
    private final String toClass;
    /**
     * Used both as the number of far ends and as the number of association instances.
     */
    private final int count;

    public SysMgtAssociationsTest(String assocClass, String fromClass, String fromKey, String toClass, int count) {
        this.assocClass = assocClass;
        this.fromClass = fromClass;
        this.fromKey = fromKey;
        this.toClass = toClass;
        this.count = count;
    }

    @Test
    public void givesTheOtherEndsAndTheAssociations() throws Exception {
        CIMObjectPath from = null;
        // Keeps the last enumerated name whose printed path contains fromKey, so the key only
        // needs to be unique within the source class.
        for (Object o : ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path(fromClass)))) {
            if (o.toString().contains(fromKey)) from = (CIMObjectPath) o;
        }
        // An empty result class, role and result role leave the association unfiltered.
        List ends = ServerRule.list(server.client.associatorNames(from, assocClass, "", "", ""));
        assertEquals(ends.toString(), count, ends.size());
        for (Object end : ends) {
            String endClass = ((CIMObjectPath) end).getObjectName();
            // A null toClass accepts an end of any class.
            assertTrue(end.toString(), toClass == null || toClass.equals(endClass));
            // the same path as the end's own enumeration gives
            assertTrue(end.toString(), ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path(endClass))).contains(end));
        }
        // With no qualifiers, no class origin and a null property list, the instances carry all
        // their properties, including the reference to the source that the loop below looks for.
        List refs = ServerRule.list(server.client.references(from, assocClass, "", false, false, null));
        assertEquals(count, refs.size());
        for (Object ref : refs) {
            CIMInstance association = (CIMInstance) ref;
            assertEquals(assocClass, association.getClassName());
            assertTrue(association.toString(), association.toString().contains(from.toString()));
        }
    }
}
