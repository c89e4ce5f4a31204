/*
 * Unit tests for ProviderUtils string and parameter helpers, with no server involved. System names
 * come in two forms: a system is type-model*serial and a partition puts its id and '*' in front,
 * and the split helpers recover both parts from either form. Other tests convert between that form
 * and a dotted one, match method in-parameters against expected names, and match association
 * roles. Failures of parameter checks must be CIMException with INVALID_PARAMETER.
 */
package com.ibm.power.sysmgt.cim.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class ProviderUtilsMtmsTest {

    private static final String MTMS = "9117-570*10ABCDE";

    @Test
    public void systemNamesOfSystemsAndPartitionsSplitBackIntoMtmsAndLparId() {
        // Type-model and serial are joined with '*'.
        String system = ProviderUtils.getMtms("9117-570", "10ABCDE");
        assertEquals(MTMS, system);
        assertEquals(MTMS, ProviderUtils.getMtmsFromSystemName(system));
        // With one '*' the name is a system's, so there is no lpar id.
        assertNull(ProviderUtils.getLparIdFromSystemName(system));

        // "12" and MTMS give "12*9117-570*10ABCDE"; the split helpers take the part after the
        // first '*' as MTMS and the part before it as the id.
        String partition = ProviderUtils.getMtmsLpid(MTMS, "12");
        assertEquals("12*" + MTMS, partition);
        assertEquals(MTMS, ProviderUtils.getMtmsFromSystemName(partition));
        assertEquals("12", ProviderUtils.getLparIdFromSystemName(partition));

        // a name without any '*' is taken whole, with no lpar id
        assertEquals("host", ProviderUtils.getMtmsFromSystemName("host"));
        assertNull(ProviderUtils.getLparIdFromSystemName("host"));
    }

    @Test
    public void externalAndInternalFormatsConvertBothWays() {
        // Both the '-' and the '*' become dots, and toInternalFormat turns them back.
        assertEquals("9117.570.10ABCDE", ProviderUtils.toExternalFormat(MTMS));
        assertEquals(MTMS, ProviderUtils.toInternalFormat("9117.570.10ABCDE"));
        // A one-character serial is the shortest input still converted.
        assertEquals("9117-570*1", ProviderUtils.toInternalFormat("9117.570.1"));
        // shorter than type, model and a one-character serial
        assertEquals("", ProviderUtils.toInternalFormat("9117.570."));
    }

    @Test
    public void methodPropertiesAreMatchedByPositionIgnoringCase() throws CIMException {
        Vector props = new Vector();
        props.add(new CIMProperty("powerstate", new CIMValue(new UnsignedInt16(2))));
        props.add(new CIMProperty("Time", null));
        // Names pair with properties by position, ignoring case; the result holds each property's
        // value in order, null where a property carries none.
        Vector values = ProviderUtils.checkMethodPropertyNames(new String[] {"PowerState", "Time"}, props);
        assertEquals(Arrays.asList(new UnsignedInt16(2), null), values);
    }

    @Test
    public void badMethodPropertiesAreInvalidParameters() {
        Vector one = new Vector();
        one.add(new CIMProperty("Time", new CIMValue("x")));
        // Null names, null properties, fewer properties than names, and a name that differs at its
        // position are each refused.
        assertInvalidParameter(null, one);
        assertInvalidParameter(new String[] {"Time"}, null);
        assertInvalidParameter(new String[] {"PowerState", "Time"}, one);
        assertInvalidParameter(new String[] {"PowerState"}, one);
    }

    private static void assertInvalidParameter(String[] names, Vector props) {
        try {
            ProviderUtils.checkMethodPropertyNames(names, props);
            fail("accepted " + (names == null ? null : Arrays.asList(names)) + " / " + props);
        } catch (CIMException e) {
            assertEquals(CIMException.CIM_ERR_INVALID_PARAMETER, e.getID());
        }
    }

    @Test
    public void roleMatchesIgnoringCaseOrWhenUnset() {
        // Compared ignoring case; an unset first argument, null or empty, matches any role.
        assertTrue(ProviderUtils.checkRole("antecedent", "Antecedent"));
        assertTrue(ProviderUtils.checkRole(null, "Antecedent"));
        assertTrue(ProviderUtils.checkRole("", "Antecedent"));
        assertFalse(ProviderUtils.checkRole("Dependent", "Antecedent"));
    }

    @Test
    public void roleCombinationsMatchInEitherOrder() {
        // The first pair may match the second in either order; "A","A" fails since "B" is never
        // matched.
        assertTrue(ProviderUtils.checkRoleCombinations("A", "B", "A", "B"));
        assertTrue(ProviderUtils.checkRoleCombinations("B", "A", "A", "B"));
        assertFalse(ProviderUtils.checkRoleCombinations("A", "A", "A", "B"));
    }

    @Test
    public void unsetRoleIsAcceptedOnlyWhenTheOtherSideMatches() {
        // Traced: "a" matches "A", so "X" does not matter; with an unset role "b" must match "B";
        // a non-matching first role fails even when the second matches.
        assertTrue(ProviderUtils.checkRoles("a", "X", "A", "B"));
        assertTrue(ProviderUtils.checkRoles(null, "b", "A", "B"));
        assertFalse(ProviderUtils.checkRoles(null, "X", "A", "B"));
        assertFalse(ProviderUtils.checkRoles("X", "B", "A", "B"));
    }
}
