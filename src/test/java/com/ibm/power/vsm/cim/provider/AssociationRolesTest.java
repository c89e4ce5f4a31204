package com.ibm.power.vsm.cim.provider;

import static org.junit.Assert.assertEquals;

import cimserver.ServerRule;

import java.util.Arrays;
import java.util.Collection;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.pegasus.jmpi.CIMClient;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * The role and result-class filters the association jobs rest on, through the CIM server: those
 * of AssociationProviderUtils (getAssociatorObjectPaths, getReferences) and of JMPIUtils
 * (filterAssociationInstancesByRole, filterAssociationInstances). Empty filters let every
 * association through; a role, result role or result class of the wrong end lets none through.
 */
@RunWith(Parameterized.class)
public class AssociationRolesTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Parameters(name = "{0}")
    public static Collection filters() {
        // Each row holds a run name, the association, the source class and its role, the result
        // class and its role, and how many associations the first source instance has.
        return Arrays.asList(new Object[][] {
            // the first port has one setting data
            {"AssociationProviderUtils", "IBMP_EthernetPortSettingData", "IBMP_EthernetPort", "ManagedElement",
                "IBMP_EthernetAdapterRASettingData", "SettingData", 1},
            // the first partition has two server serial adapters and a client one
            {"JMPIUtils", "IBMP_SystemSerialController", "IBMP_LPAR_CS", "GroupComponent",
                "IBMP_SerialController", "PartComponent", 3},
        });
    }

    private final String assoc, sourceClass, role, resultClass, resultRole;
    private final int count;

    public AssociationRolesTest(String utils, String assoc, String sourceClass, String role, String resultClass,
            String resultRole, int count) {
        this.assoc = assoc;
        this.sourceClass = sourceClass;
        this.role = role;
        this.resultClass = resultClass;
        this.resultRole = resultRole;
        this.count = count;
    }

    @Test
    public void emptyFiltersMatchAllAndAWrongRoleOrResultClassNone() throws Exception {
        CIMClient c = server.client;
        // The counts hold for the first instance enumerated, so they rest on the order in which
        // the provider enumerates.
        CIMObjectPath source = (CIMObjectPath) c.enumerateInstanceNames(ServerRule.path(sourceClass)).nextElement();
        assertEquals(count, ServerRule.list(c.associatorNames(source, assoc, "", "", "")).size());
        // referenceNames gives one association per associated end, so the count equals that of
        // associatorNames.
        assertEquals(count, ServerRule.list(c.referenceNames(source, assoc, "")).size());
        // the source in the result's role, the results in the source's role, a result of the source's class
        assertEquals(0, ServerRule.list(c.associatorNames(source, assoc, resultClass, resultRole, "")).size());
        assertEquals(0, ServerRule.list(c.associatorNames(source, assoc, resultClass, role, role)).size());
        assertEquals(0, ServerRule.list(c.associatorNames(source, assoc, sourceClass, role, resultRole)).size());
        // associators and references take the same filters, so asking for the source in the
        // result's role yields nothing here either.
        assertEquals(0, ServerRule.list(c.associators(source, assoc, resultClass, resultRole, role, false, false, null)).size());
        assertEquals(0, ServerRule.list(c.references(source, assoc, resultRole, false, false, null)).size());
    }
}
