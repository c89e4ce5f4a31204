/*
 * Unit tests for the static key, property and value helpers of InstanceUtils, with no server
 * involved. validateKeyValues and validateProperties are run against a fixed IBM_AlarmDevice class
 * and hand-built object paths, and a rejection must arrive as a CIMException with a specific ID
 * and a message naming the operation that was passed in. getKeyValue is checked to turn a
 * reference key into an instance object matching the referenced path, and getValueFromCIMProperty
 * to copy an array value into a new LinkedList.
 */
package com.ibm.power.sysmgt.cim.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;

import org.junit.Test;
import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;

public class InstanceUtilsTest {

    /**
     * Built from a name alone, so the checks below rest on the path's class name and key values.
     */
    private static final CIMClass ALARM = new CIMClass("IBM_AlarmDevice");

    /**
     * Keys come as alternating name, value pairs, all as strings; an odd count makes the last name
     * read past the array.
     */
    private static CIMObjectPath path(String className, String... keyValuePairs) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(className, "root/ibmsd");
        for (int i = 0; i < keyValuePairs.length; i += 2) {
            cop.addKey(keyValuePairs[i], new CIMValue(keyValuePairs[i + 1]));
        }
        return cop;
    }

    /**
     * Passes only when validation throws with the expected ID and a message that contains the
     * operation name; returning normally fails the test.
     */
    private static void assertKeysRejected(String id, CIMClass cc, CIMObjectPath cop, boolean keysOptional) {
        try {
            InstanceUtils.validateKeyValues(cc, cop, keysOptional, "getInstance");
            fail("accepted " + cop);
        } catch (CIMException e) {
            assertEquals(id, e.getID());
            assertTrue(e.getMessage(), e.getMessage().contains("getInstance"));
        }
    }

    @Test
    public void notSupportedMessageNamesOperationAndClass() {
        assertEquals("deleteInstance is not supported for class IBM_AlarmDevice",
                InstanceUtils.getNotSupportMsg("deleteInstance", "IBM_AlarmDevice"));
    }

    @Test
    public void keysOfTheRightClassWithValuesAreAccepted() throws CIMException {
        // The lowercase path class still matches IBM_AlarmDevice, so class names are compared
        // ignoring case; with keysOptional true a path with no keys passes.
        InstanceUtils.validateKeyValues(ALARM, path("ibm_alarmdevice", "DeviceID", "1"), false, "getInstance");
        InstanceUtils.validateKeyValues(ALARM, path("IBM_AlarmDevice"), true, "enumerateInstances");
        // without a class only the keys are checked
        InstanceUtils.validateKeyValues(null, path("Other", "DeviceID", "1"), false, "getInstance");
    }

    @Test
    public void pathOfAnotherClassIsInvalidClass() throws CIMException {
        // Rejected on the class alone, even though its key has a value.
        assertKeysRejected(CIMException.CIM_ERR_INVALID_CLASS, ALARM, path("IBM_Processor", "DeviceID", "1"), false);
    }

    @Test
    public void missingOrEmptyKeysAreInvalidParameters() throws CIMException {
        // Required keys absent, one key with an empty string, and a null key value even with keys
        // optional all give INVALID_PARAMETER.
        assertKeysRejected(CIMException.CIM_ERR_INVALID_PARAMETER, ALARM, path("IBM_AlarmDevice"), false);
        assertKeysRejected(CIMException.CIM_ERR_INVALID_PARAMETER, ALARM,
                path("IBM_AlarmDevice", "DeviceID", "1", "SystemName", ""), false);
        CIMObjectPath nullValue = path("IBM_AlarmDevice");
        nullValue.addKey("DeviceID", null);
        assertKeysRejected(CIMException.CIM_ERR_INVALID_PARAMETER, ALARM, nullValue, true);
    }

    @Test
    public void propertyListMayBeNullButNotHoldBlankNames() throws CIMException {
        InstanceUtils.validateProperties(ALARM, null, "getInstance");
        InstanceUtils.validateProperties(ALARM, new String[] {"DeviceID", "Name"}, "getInstance");
        // Each bad name follows a valid one, so the check must look at every entry, not just the
        // first.
        for (String bad : new String[] {"", "  ", null}) {
            try {
                InstanceUtils.validateProperties(ALARM, new String[] {"DeviceID", bad}, "getInstance");
                fail("accepted property name [" + bad + "]");
            } catch (CIMException e) {
                assertEquals(CIMException.CIM_ERR_INVALID_PARAMETER, e.getID());
            }
        }
    }

    @Test
    public void referenceKeyComesBackAsTheInstanceClassOfTheReferencedPath() throws CIMException {
        CIMObjectPath system = path("CIM_ComputerSystem", "CreationClassName", "IBMP_LPAR_CS", "Name", "3*9117-570*10ABCDE");
        CIMObjectPath assoc = new CIMObjectPath("IBM_Assoc", "root/ibmsd");
        assoc.addKey("Dependent", new CIMValue(system));
        // Asked for as "dependent" but stored as "Dependent", so the key lookup ignores case.
        Object value = InstanceUtils.getKeyValue(assoc, "dependent");
        assertEquals(CIM_ComputerSystemInstance.class, value.getClass());
        CIM_ComputerSystemInstance cs = (CIM_ComputerSystemInstance) value;
        assertEquals("IBMP_LPAR_CS", cs.getCreationClassName());
        assertEquals("3*9117-570*10ABCDE", cs.getName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void referenceToAClassWithoutInstanceClassIsIllegalArgument() throws CIMException {
        CIMObjectPath assoc = new CIMObjectPath("IBM_Assoc", "root/ibmsd");
        // The referenced path's class has no matching instance class, which must surface as
        // IllegalArgumentException, not CIMException.
        assoc.addKey("Dependent", new CIMValue(path("No_SuchClass", "Name", "x")));
        InstanceUtils.getKeyValue(assoc, "Dependent");
    }

    @Test
    public void arrayValueIsCopiedIntoAList() {
        Vector vector = new Vector(Arrays.asList("a", "b"));
        // The property's value is a Vector, the form an array value takes here.
        Object value = InstanceUtils.getValueFromCIMProperty(new CIMProperty("Names", new CIMValue(vector)));
        assertEquals(LinkedList.class, value.getClass());
        assertEquals(Arrays.asList("a", "b"), value);
        ((LinkedList) value).add("c");
        // Adding "c" to the returned list left the vector at two elements, so the list is a copy,
        // not a view.
        assertEquals(2, vector.size());
    }
}
