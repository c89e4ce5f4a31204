package com.ibm.power.sysmgt.cim.access;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;

/**
 * Contains utility methods for dealing with CIM instances.
 */
public class InstanceUtils {

    /**
     * Returns the key property from the path property list matching the input
     * property name, or null if none found.
     *
     * @param path The object path.
     * @param name The name to loook for.
     * @return The right property, or null.
     */
    public static CIMProperty getPropertyFromCIMObjectPath(
            CIMObjectPath path, String name) {
        // Walk through the properties of the object path.
        Vector properties = path.getKeys();
        // The key names are compared case-insensitively, and the first match in key order wins.
        for (Iterator i = properties.iterator(); i.hasNext();) {
            // Return property if the name matches the given name.
            CIMProperty property = (CIMProperty)i.next();
            // A null name throws NullPointerException here, but only if the path has at least one
            // key.
            if (name.equalsIgnoreCase(property.getName())) {
                return property;
            }
        }

        // Not found.
        return null;
    }

    /**
     * Returns the value of a key with a given name.
     *
     * @param path The object path.
     * @param name The name to loook for.
     * @return The right value, or null.
     */
    public static Object getKeyValue(CIMObjectPath path, String name) {
        // If no key matches, there is no property to read, so a missing key returns null.
        CIMProperty property = getPropertyFromCIMObjectPath(path, name);
        if (property == null) {
            return null;
        }
        return getValueFromCIMProperty(property);
    }

    /**
     * Returns the value of a property. The object is of the correct type, it
     * is not a string.
     *
     * @param property The property to use.
     * @return The value, or null if the property has no value.
     * @throws IllegalArgumentException if the value cannot be built.
     */
    public static Object getValueFromCIMProperty(CIMProperty property) {
        // Stays null only when a list-typed value carries a null vector; the other branches assign
        // whatever the value holds.
        Object value = null;
        // The type code is read before the null-value check, so a property with no type throws
        // even when it has no value.
        int type = property.getType().getType();
        CIMValue cimValue = property.getValue();

        // Do nothing if there is no value.
        if (cimValue == null) {
            return null;
        }
        
        // Every failure below, including a missing class, a missing constructor, a failed
        // constructor or a wrong cast, comes out as one IllegalArgumentException naming the
        // property.
        try {
            // Type code 33 is treated as a reference: the CIMObjectPath is wrapped in a generated
            // access class instead of being returned raw.
            if (type == 33) {
                // Object path, build instance using reflexion.
                CIMObjectPath path = (CIMObjectPath)cimValue.getValue();
                // The class name comes from the referenced CIM class, for example a path to
                // IBM_Foo loads com.ibm.power.sysmgt.cim.access.IBM_FooInstance.
                String className = path.getObjectName() + "Instance";

                // Get corresponding Class and constructor object.
                Class pathClass = Class.forName(
                    "com.ibm.power.sysmgt.cim.access." + className);
                // The target class must have a public constructor that takes exactly one
                // CIMObjectPath, or getConstructor throws.
                Class[] constructorParameterTypes = new Class[] {
                    Class.forName("org.pegasus.jmpi.CIMObjectPath")};
                Constructor constructor = pathClass.getConstructor(
                    constructorParameterTypes);

                // Build object value.
                Object[] constructorParameterValues = new Object[] {path};
                value = constructor.newInstance(constructorParameterValues);
                
            } else if (type >= 17 &&
                       type <= 30) {
                // Array type: copy elements into a LinkedList.
                LinkedList valueList = null;
                // Codes 17 to 30 are read as a Vector, so a value of another shape fails the cast
                // and becomes IllegalArgumentException.
                Vector vector = (Vector)cimValue.getValue();
                if (vector != null) {
                    // The elements are copied one by one, so callers get a LinkedList they can
                    // change without touching the CIM value's vector.
                    valueList = new LinkedList();
                    for (Iterator i = vector.iterator(); i.hasNext();) {
                        valueList.add(i.next());
                    }
                }
                value = valueList;
            } else if (type == 13) {
                // Date: return the CIMDateTime object.
                value = (CIMDateTime)cimValue.getValue();
            } else {
                value = cimValue.getValue();
            }
        } catch (Exception e) {
            // The stack trace goes to stderr before the cause is dropped, because the thrown
            // exception carries only the property name.
            e.printStackTrace();
            throw new IllegalArgumentException("Error in property " +
                                               property.getName());
        }

        return value;
    }

    /**
     * Returns the type part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The type string.
     */
    public static String getTypeFromMtms(String mtms) {
        // Internal format is "TTTT-MMM*SSSS...": the type is characters 0 to 3, for example "AAAA"
        // from "AAAA-BBB*CCCC".
        return mtms.substring(0, 4);
    }

    /**
     * Returns the model part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The model string.
     */
    public static String getModelFromMtms(String mtms) {
        // The model is characters 5 to 7, skipping the separator at 4, for example "BBB" from
        // "AAAA-BBB*CCCC".
        return mtms.substring(5, 8);
    }

    /**
     * Returns the serial part of a mtms string.
     *
     * @param mtms The mtms as a string, in internal format.
     * @return The serial string.
     */
    public static String getSerialNumberFromMtms(String mtms) {
        // The serial is everything from index 9 on, so it may be empty when the input is exactly 9
        // characters.
        return mtms.substring(9);
    }

    /**
     * Converts MTMS from internal format to external format (with dots).
     *
     * @param mtms MTMS as a string, with characters allowed in CIM.
     * @return MTMS as a string in external format (using dots), suitable
     *             for display purpose.
     */
    public static String toExternalFormat(String mtms) {
        // There is no length check here: an input shorter than 8 characters throws
        // StringIndexOutOfBoundsException in the model or serial extraction.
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
        // Shorter input returns "" instead of throwing; at 10 characters the serial is at least
        // one character long.
        if (mtms.length() < 10) {
            return "";
        }
        String type = getTypeFromMtms(mtms);
        String model = getModelFromMtms(mtms);
        String serialNumber = getSerialNumberFromMtms(mtms);
        // Only character positions matter, not the separators, so "AAAA.BBB.CCCC" becomes
        // "AAAA-BBB*CCCC".
        return type + "-" + model + "*" + serialNumber;
    }

    /**
     * Returns the message of a CIM_ERR_NOT_SUPPORTED error.
     *
     * @param operation The operation that is not supported.
     * @param className The CIM class it was asked of.
     * @return The message.
     */
    public static String getNotSupportMsg(String operation, String className) {
        return operation + " is not supported for class " + className;
    }

    /**
     * Checks that an object path names the given class and carries its keys.
     *
     * @param cimClass The class the request was made for.
     * @param path The object path to check.
     * @param keysOptional true if the path may have no keys.
     * @param operation The operation, for the error message.
     * @throws CIMException CIM_ERR_INVALID_CLASS if the path names another
     *             class, CIM_ERR_INVALID_PARAMETER if it has no keys or a key
     *             without a value.
     */
    public static void validateKeyValues(CIMClass cimClass, CIMObjectPath path,
            boolean keysOptional, String operation) throws CIMException {
        if (cimClass != null && !cimClass.getName().equalsIgnoreCase(path.getObjectName())) {
            throw new CIMException(CIMException.CIM_ERR_INVALID_CLASS, operation
                    + ": " + path.getObjectName() + " is not " + cimClass.getName());
        }
        Vector keys = path.getKeys();
        if (keys.isEmpty() && !keysOptional) {
            throw new CIMException(CIMException.CIM_ERR_INVALID_PARAMETER, operation
                    + ": the object path has no keys");
        }
        for (Iterator i = keys.iterator(); i.hasNext();) {
            CIMProperty key = (CIMProperty)i.next();
            if (key.getValue() == null || key.getValue().getValue() == null
                    || key.getValue().toString().length() == 0) {
                throw new CIMException(CIMException.CIM_ERR_INVALID_PARAMETER, operation
                        + ": key " + key.getName() + " has no value");
            }
        }
    }

    /**
     * Checks that a property list names only properties.
     *
     * @param cimClass The class the request was made for.
     * @param propertyList The property list, or null for all properties.
     * @param operation The operation, for the error message.
     * @throws CIMException CIM_ERR_INVALID_PARAMETER if the list holds an
     *             empty name.
     */
    public static void validateProperties(CIMClass cimClass, String[] propertyList,
            String operation) throws CIMException {
        if (propertyList == null) {
            return;
        }
        for (int i = 0; i < propertyList.length; i++) {
            if (propertyList[i] == null || propertyList[i].trim().length() == 0) {
                throw new CIMException(CIMException.CIM_ERR_INVALID_PARAMETER, operation
                        + ": empty property name in the property list of " + cimClass);
            }
        }
    }
}
