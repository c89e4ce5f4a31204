/*
 * Checks the open serviceable events through the class-wide server: it expects three
 * IBMPSG_ComponentHealth instance names. For each, the SystemName key must equal both the Name in
 * the instance's AlertingManagedElement reference and the Name of the single object reached over
 * IBM_HealthSettingData.
 */
package com.ibm.power.sysmgt.cim.provider;

import static org.junit.Assert.assertEquals;

import cimserver.ServerRule;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;

/**
 * The open serviceable events of both sample systems, as a client enumerates them.
 */
public class ComponentHealthTest {
    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void eachEventAlertsOnTheSystemItCameFrom() throws Exception {
        List events = ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path("IBMPSG_ComponentHealth")));
        assertEquals(3, events.size());
        for (Object o : events) {
            CIMObjectPath path = (CIMObjectPath) o;
            String system = path.getKeyValue("SystemName");
            CIMInstance event = server.client.getInstance(path, true);
            // The reference property is read as text and turned back into a path so its Name key
            // can be compared.
            assertEquals(event.toString(), system, CIMObjectPath.toCop(prop(event, "AlertingManagedElement")).getKeyValue("Name"));
            List elements = ServerRule.list(server.client.associatorNames(path, "IBM_HealthSettingData", "", "", ""));
            assertEquals(1, elements.size());
            assertEquals(system, ((CIMObjectPath) elements.get(0)).getKeyValue("Name"));
        }
    }

    /**
     * Matches the name with exact case and returns the value as text, or null when no such
     * property exists.
     */
    private static String prop(CIMInstance inst, String name) throws CIMException {
        for (Object o : inst.getProperties()) {
            CIMProperty p = (CIMProperty) o;
            if (p.getName().equals(name)) {
                return String.valueOf(p.getValue().getValue());
            }
        }
        return null;
    }
}
