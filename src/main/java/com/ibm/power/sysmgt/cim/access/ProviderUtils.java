package com.ibm.power.sysmgt.cim.access;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.OperationContext;

/**
 * Contains utility methods.
 */
public class ProviderUtils {
    
    /**
     * Return codes for extrinsic methods implementations. 
     */
    public final static String METH_PROPERTY_RETURN_CODE = "*ReturnCode";
    public final static int NO_ERROR = 0x0000;
    public final static int ERR_INVALID_PARAMETER = -1;

    /**
     * Initializes utility methods.
     */
    public static void initialize() {
    }

    /**
     * Returns user name.
     */
    public static String getUserName(OperationContext context)
        throws CIMException {
        // The IdentityContainer entry must hold a String under "userName", or the cast throws
        // ClassCastException.
        return (String)context.get("IdentityContainer", "userName");
    }

    /**
     *  Returns true if property prop is in given property list.
     */
    public static boolean hasProperty(String[] propertyList, String prop) {

        // Handle null list, everything is included.     
        if (propertyList == null) {
            // A null list means no property filter was requested, so every property counts as
            // included.
            return true;
        }

        // Loop on property list                          
        for (int i = 0; i < propertyList.length; i++) {
            // A null entry in the list throws NullPointerException here.
            if (propertyList[i].equalsIgnoreCase(prop)) {
                return true;
            }
        }

        // Not found.                                      
        return false;
    }

    /**
     * Set an instance property if value is non-null: used to avoid
     * storing null values in CIM instances.
     */
    public static boolean setPropertyIfNeeded(CIMInstance instance,
                                              String name,
                                              Object value)
        throws CIMException
    {
        // Do nothing if value is null.
        if (value == null) {
            // Returning false lets callers tell a skipped property from a stored one.
            return false;
        }

        // Store the value.
        instance.setProperty(name, new CIMValue(value));
        return true;
    }
    
    /**
     * Set an instance array property if value is non-null: used to avoid
     * storing null values in CIM instances.
     */
    public static boolean setArrayPropertyIfNeeded(CIMInstance instance,
                                              String name,
                                              List value)
        throws CIMException
    {
        // Do nothing if value is null.
        if (value == null) {
            return false;
        }
        // Convert to vector.
        Vector vector = new Vector(value);

        // Store the value.
        instance.setProperty(name, new CIMValue(vector));
        return true;
    }

    /**
     * Set an instance property if value is non-null: used to avoid
     * storing null values in CIM instances, and only if property is in the
     * requested list (when returning the instance).
     */
    public static boolean setPropertyIfNeeded(CIMInstance instance,
                                              String name,
                                              Object value,
                                              String[] propertyList)
        throws CIMException
    {
        // Do nothing if value is null.
        if (value == null) {
            return false;
        }

        // Check if property is in the list.
        if (!hasProperty(propertyList, name)) {
            // The value is checked for null before the filter, so a null value returns false even
            // when the property was requested.
            return false;
        }
        
        // Store the value.
        instance.setProperty(name, new CIMValue(value));
        return true;
    }

    /**
     * Set an array instance property if value is non-null: used to avoid
     * storing null values in CIM instances, and only if property is in the
     * requested list (when returning the instance).
     */
    public static boolean setArrayPropertyIfNeeded(CIMInstance instance,
                                              String name,
                                              List value,
                                              String[] propertyList)
        throws CIMException
    {
        // Do nothing if value is null.
        if (value == null) {
            return false;
        }

        // Check if property is in the list.
        if (!hasProperty(propertyList, name)) {
            return false;
        }
        
        // Convert to vector.
        Vector vector = new Vector(value);

        // Store the value.
        instance.setProperty(name, new CIMValue(vector));
        return true;
    }

    /**
     * Returns MTMS for a system matching with the internal MTMS format:
     * type*model.
     */
    public static String getMtms(String type, String model) {
        // This is the system form; a partition name adds an lpid before it, which
        // getMtmsFromSystemName relies on when it strips one leading segment.
        return type + "*" + model;
    }

    /**
     * Returns MTMS for a partition matching with the internal MTMS format:
     * lpid*mtms*lparName.
     */
    public static String getMtmsLpid(String mtms, String lparName, String lpid)
    {
        // The lpid comes first even though it is the last parameter; getLparIdFromSystemName reads
        // it back from before the first '*'.
        return lpid + "*" + mtms + "*" + lparName;
    }
    
    /**
     * Returns MTMS for a partition matching with the internal MTMS format:
     * lparid*type*model*serialNumber.
     */
    public static String getMtmsLpid(String mtms, String lpid)
    {
        return lpid + "*" + mtms;
    }

    /**
     * Returns the MTMS from a system name, which works for both
     * ManagedElement and System. The system name can be either the
     * MTMS (logical system/provider) or lparid * MTMS (partitions).
     *
     * @param systemName The system name.
     * @return the mtms.
     */
    public static String getMtmsFromSystemName(String systemName) {
        // For example "12*A*B" gives "A*B", while "A*B" has only one '*' and is returned whole.
        String result = null;
        // Find first '*'.
        int first = systemName.indexOf('*');
        // See if there is any '*' left.
        String name = systemName.substring(first + 1);
        // With no '*' at all, first is -1, so name is the whole string and the whole input is
        // returned.
        int second = name.indexOf('*');
        if (second < 0) {
            result = systemName;
        } else {
            result = systemName.substring(first + 1);
        }
        return result;
    }

    /**
     * Returns the lparid (thus the partition name).
     *
     * @param systemName The system name.
     * @return the lparid, or null if the system name has no lparid.
     */
    public static String getLparIdFromSystemName(String systemName) {
        // For example "12*A*B" gives "12", while "A*B" gives null because only one '*' is present.
        String result = null;
        // Find first '*'.
        int first = systemName.indexOf('*');
        // See if there is any '*' left.
        String name = systemName.substring(first + 1);
        int second = name.indexOf('*');
        if (second < 0) {
            result = null;
        } else {
            result = systemName.substring(0, first);
        }
        return result;
    }

    /**
     * Returns the type part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The type string.
     */
    public static String getTypeFromMtms(String mtms) {
        return mtms.substring(0, 4);
    }

    /**
     * Returns the model part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The model string.
     */
    public static String getModelFromMtms(String mtms) {
        return mtms.substring(5, 8);
    }

    /**
     * Returns the serial part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The serial string.
     */
    public static String getSerialNumberFromMtms(String mtms) {
        return mtms.substring(9);
    }
    
    /**
     * Properties are matched to names by position, not by lookup, so the caller must pass them in
     * the same order as expectedNames. The result keeps that order and holds null where a property
     * has no value.
     */
    public static Vector checkMethodPropertyNames(String[] expectedNames,
                                                  Vector properties)
        throws CIMException
    {
        // Deal with null names.
        if (properties == null || expectedNames == null) {
            throw new CIMException("CIM_ERR_INVALID_PARAMETER");
        }
        // Verify we have all the parameters.
        if (expectedNames.length != properties.size()) {
            // A missing or extra parameter is rejected before any name is checked.
            throw new CIMException("CIM_ERR_INVALID_PARAMETER");
        }
        // Verify all names are correct. If yes, returns values.
        Vector result = new Vector(properties.size());
        for (int i = 0; i < expectedNames.length; i++) {
            CIMProperty prop = (CIMProperty)properties.get(i);
            if (!expectedNames[i].equalsIgnoreCase(prop.getName())) {
                throw new CIMException("CIM_ERR_INVALID_PARAMETER");
            }
            CIMValue value = prop.getValue();
            if (value == null) {
                result.add(null);
            } else {
                result.add(value.getValue());
            }
        }
        return result;
    }
    
    /**
     * Returns true if val2 is null or empty, or if both strings are equal
     * ignoring case.
     */
    public static boolean equalEmptyOrNull(String val1, String val2) {
        // Handle null values.
        if (val2 == null || val2.length() == 0) {
            // An empty or null val2 acts as a wildcard; val1 being null only matters when val2 is
            // set.
            return true;
        }
        // Compare strings.
        return val2.equalsIgnoreCase(val1);
    }

    /**
     * Returns true if a string is empty or null.
     */
    public static boolean emptyOrNull(String s) {
        return (s == null || s.length() == 0);
    }

    /**
     * Converts MTMS from internal format to external format (with dots).
     *
     * @param mtms MTMS as a string, with characters allowed in CIM.
     * @return MTMS as a string in external format (using dots), suitable
     *             for display purpose.
     */
    public static String toExternalFormat(String mtms) {
        String type = getTypeFromMtms(mtms);
        String model = getModelFromMtms(mtms);
        String serialNumber = getSerialNumberFromMtms(mtms);
        return type + "." + model + "." + serialNumber;
    }

    /**
     * Converts MTMS from external format (dots) to internal format.
     *
     * @param mtms MTMS as a string, in a format suitable for display.
     * @return MTMS in internal format.
     */
    public static String toInternalFormat(String mtms) {
        if (mtms.length() < 10) {
            return "";
        }
        String type = getTypeFromMtms(mtms);
        String model = getModelFromMtms(mtms);
        String serialNumber = getSerialNumberFromMtms(mtms);
        return type + "-" + model + "*" + serialNumber;
    }
    
    /**
     * Returns true if the actual role matches the wanted one, or is not set.
     */
    public static boolean checkRole(String actualValue, String wantedValue) {
    	// Unlike the other checks, wantedValue must not be null.
    	return wantedValue.equalsIgnoreCase(actualValue) ||
    		emptyOrNull(actualValue);
    }
    
    /**
     * Returns true if source and destination match the wanted roles in
     * either order.
     */
    public static boolean checkRoleCombinations(
    		String source, String destination, String wantedSource,
    		String wantedDestination) {
    	// The roles may arrive swapped, so both pairings are tried; for example source "B" and
    	// destination "A" match wanted "A" and "B".
    	if ((checkRole(source, wantedSource) &&
    		 checkRole(destination, wantedDestination)) ||
    	    (checkRole(source, wantedDestination) &&
       		 checkRole(destination, wantedSource))) {
    		return true;
    	}
    	return false;
    }

    /**
     * Returns true if the actual value matches, or if it is not set and the
     * other value matches its wanted role.
     */
    public static boolean checkRoles(
    		String actualValue, String otherValue, String wantedValue,
    		String wantedOtherValue) {
    	// An unset actualValue is accepted only when the other side matches its wanted role.
    	return (wantedValue.equalsIgnoreCase(actualValue) ||
    		    (emptyOrNull(actualValue) &&
    		     checkRole(otherValue, wantedOtherValue)));
    }
    
    /**
     * Reads the UUID entry from the properties file, or returns null.
     */
    public static String getCecUUID() {
        BufferedReader reader = null;
        String uuid = null;

        try { 
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(propFile)) );
            // ready() only reports whether more input can be read without blocking, so the loop
            // ends once the file's buffered input is used up.
            while (reader.ready()) {
                String inline = reader.readLine();
                // The test is a case-insensitive prefix match, so a line starting with "uuidx"
                // also matches.
                if ( inline.regionMatches(true, 0, "UUID", 0, 4) ) {
                    StringTokenizer st = new StringTokenizer(inline,"=");
                    st.nextToken();
                    // The value is the second '='-separated token, so only the text up to the next
                    // '=' is kept. A line with no '=' throws NoSuchElementException here; it is
                    // caught below and the result stays null.
                    uuid = st.nextToken();
                    break;
                }
            }

        }
        catch (Exception e) {
            // A missing file or a read error is logged and reported as null, not thrown.
            e.printStackTrace() ;
        }

        // Closing is done separately so the reader is still released after a failure in the read
        // loop.
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * Tells whether this runs on an HMC, which is known by its VPD properties file.
     */
    public static boolean isHMC() {
        return new File(propFile).exists();
    }

    private static String propFile = "/opt/hsc/data/hmcvpd.properties";
}
