/*
 * Models, for a CIM provider, the association between each LPAR computer system and its virtual
 * system setting data. Enumeration asks IBMP_LPAR_CSInterface for the LPARs and pairs each one
 * with a setting-data instance whose ID is "IBM:4*" + LPAR id + "*" + MTMS.
 * getAssociationInstances builds that same pairing from either end of a single object path. The
 * four association methods share one path: build association instances for the source path,
 * convert them to CIMInstances, filter them by role against the source path in internal format,
 * then narrow them by result class and role or turn them into references. The sdHelper field is
 * shared by getInstance and associators for checking and enumerating setting data.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VirtualSystemSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * Helper implementing the operations of the IBMP_LPAR_CSSettingData provider.
 */
public class IBMP_LPAR_CSSettingDataProviderHelper
{
    /**
     * Created once per helper. getInstance uses it to check the setting-data end of an
     * association, and associators uses it to enumerate setting-data instances for matching.
     */
    private IBMP_VirtualSystemSettingDataProviderHelper sdHelper = new IBMP_VirtualSystemSettingDataProviderHelper();

    /**
     * Returns one association instance per LPAR reported for userName, each paired with a newly
     * built setting-data instance and marked as default and current; an LPAR list with no entries
     * gives an empty list.
     */
    public java.util.List enumInstances(String userName)
    {
        List resultInstances = new ArrayList();
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:enumInstances: start");
        // A new interface is built for each call with the caller's user name, so LPAR data is
        // fetched fresh on every enumeration.
        IBMP_LPAR_CSInterface lpar = new IBMP_LPAR_CSInterface(userName);
        List enumeratedLPAR = lpar.enumInstanceNames();
        Log.logSysOut("IBMP_LPAR_CSInterface: returns " + enumeratedLPAR.size() + " instances");
        Iterator iterator = enumeratedLPAR.iterator();
        while (iterator.hasNext())
        {
            IBMP_LPAR_CSInstance LPAR = (IBMP_LPAR_CSInstance) iterator.next();
            String lparId = LPAR.getLPARID();
            String mtms = LPAR.getMTMS();
            Log.logSysOut("MTMS = " + mtms);
            String xMTMS = mtms;
            // Only an MTMS that contains a dot goes through ProviderUtils.toExternalFormat; any
            // other value is placed into the identifier unchanged.
            if (mtms.indexOf(".") != -1)
            {
                xMTMS = ProviderUtils.toExternalFormat(mtms);
            }
            // For lparId 5 and xMTMS ABC this gives IBM:4*5*ABC; getAssociationInstances later
            // splits IDs of this shape at the first two asterisks, so the two places must keep the
            // same layout.
            String virtualSystemIdentifier = "IBM:4*" + lparId + "*" + xMTMS;
            IBMP_VirtualSystemSettingDataInstance vssd = new IBMP_VirtualSystemSettingDataInstance(
                    virtualSystemIdentifier);
            IBMP_LPAR_CSSettingDataInstance instance = new IBMP_LPAR_CSSettingDataInstance(LPAR, vssd);
            // Both flags are set to 1 only here; enumInstanceNames builds the same pairs without
            // setting them.
            instance.setIsDefault(new UnsignedInt16(1));
            instance.setIsCurrent(new UnsignedInt16(1));
            resultInstances.add(instance);
        }
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper returns " + resultInstances.size() + " instances");
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:enumInstances: end ");
        return resultInstances;
    }

    /**
     * Builds the same LPAR and setting-data pairs as enumInstances, with the same identifier rule,
     * but leaves IsDefault and IsCurrent unset; the list holds instance objects rather than object
     * paths.
     */
    public List enumInstanceNames(String userName)
    {
        List resultInstanceNames = new ArrayList();
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:enumInstanceNames: start");
        IBMP_LPAR_CSInterface lpar = new IBMP_LPAR_CSInterface(userName);
        List LPAR_names = lpar.enumInstanceNames();
        Iterator iterator = LPAR_names.iterator();
        while (iterator.hasNext())
        {
            IBMP_LPAR_CSInstance LPAR = (IBMP_LPAR_CSInstance) iterator.next();
            String lparId = LPAR.getLPARID();
            String mtms = LPAR.getMTMS();
            String xMTMS = mtms;
            if (mtms.indexOf(".") != -1)
            {
                xMTMS = ProviderUtils.toExternalFormat(mtms);
            }
            Log.logSysOut("MTMS = " + mtms + " xMTMS = " + xMTMS);
            String virtualSystemIdentifier = "IBM:4*" + lparId + "*" + xMTMS;
            IBMP_VirtualSystemSettingDataInstance vssd = new IBMP_VirtualSystemSettingDataInstance(
                    virtualSystemIdentifier);
            resultInstanceNames.add(new IBMP_LPAR_CSSettingDataInstance(LPAR, vssd));
        }
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper returns " + resultInstanceNames.size() + " instances");
        Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:enumInstanceNames: end ");
        return resultInstanceNames;
    }

    /**
     * Returns true only when both ends resolve: the LPAR through IBMP_LPAR_CSInterface.getInstance
     * and the setting data through sdHelper.getInstance. Both lookups run before the result is
     * checked, so each failing end gets its own log line.
     */
    public boolean getInstance(String userName, IBMP_LPAR_CSSettingDataInstance instance)
    {
        IBMP_LPAR_CSInterface lpar = new IBMP_LPAR_CSInterface(userName);
        // The parameter is already of this type, so this test is false only for a null argument,
        // which is logged and yields false.
        if (instance instanceof IBMP_LPAR_CSSettingDataInstance)
        {
            boolean OK = lpar.getInstance((IBMP_LPAR_CSInstance) instance.getManagedElement());
            boolean ok = sdHelper.getInstance(userName, (IBMP_VirtualSystemSettingDataInstance) instance.getSettingData());
            if (OK && ok)
            {
                return true;
            }
            else
            {
                Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:getInstance : invalid group or part component");
                if (!OK)
                {
                    Log.logSysOut("GroupComponent failure : IBMP_LPAR_CSInterface getInstance failed");
                }
                if (!ok)
                {
                    Log.logSysOut("Part Component failure : IBMP_VirtualSystemSettingDataInstance getInstance failed");
                }
                // A failure of either end makes the whole association invalid.
                return false;
            }
        }
        else
        {
            Log.logSysOut("IBMP_LPAR_CSSettingDataProviderHelper:getInstance():invalid class for getInstance");
            return false;
        }
    }

    /**
     * This method will provide the associators method for the provider. The implementation of this method in the
     * helper class is expected to provide the functionality for the IBMP_LPAR_CSSettingData Provider.
     */
    public Vector associators(String userName, CIMObjectPath assocName, CIMObjectPath sourceObjectPath,
            String resultClass, String role, String resultRole, String[] propertyList) throws CIMException
    {
        Vector resultInstances = new Vector();
        Log.logSysOut("IBMP_LPAR_CSSettingData associators start");
        // A null or empty resultClass means no class filter. Any other class than the two
        // association ends returns an empty vector before any LPAR lookup; this comparison is
        // case-sensitive, unlike the later checks that ignore case.
        if (!ProviderUtils.emptyOrNull(resultClass) && !resultClass.equals("IBMP_LPAR_CS")
                && !resultClass.equals("IBMP_VirtualSystemSettingData"))
        {
            Log.logSysOut("Returning empty vector, since resultClass " + resultClass
                    + " does not match IBMP_LPAR_CS or IBMP_VirtualSystemSettingData");
            Log.logSysOut("IBMP_LPAR_CSSettingData associators end");
            return resultInstances;
        }
        IBMP_LPAR_CSInterface lpar = new IBMP_LPAR_CSInterface(userName);
        // Only the association class IBMP_LPAR_CSSettingData, in any case, is served; any other
        // name is logged and gives an empty vector.
        if (assocName.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData"))
        {
            // getAssociationInstances yields zero or one association for the source path, so the
            // loops below usually run at most once.
            List associationInstances = getAssociationInstances(userName, sourceObjectPath);
            // The association path's namespace is used for every path and instance built below, so
            // the string comparisons against result paths line up.
            String deviceNameSpace = assocName.getNameSpace();
            // get internal format of source object's CIMObjectPath
            CIMObjectPath sourceObjectPathInt = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourceObjectPath);
            // get CIMInstance for each association
            // filter by role and return each result classname
            List assocList = JMPIUtils.filterAssociationInstancesByRole(convertToCIMInstances(associationInstances,
                    deviceNameSpace, propertyList), sourceObjectPathInt, role);

            // Each association that survived the role filter is expanded into the object paths of
            // its far end, limited by resultClass and resultRole.
            Iterator iter = assocList.iterator();
            while (iter.hasNext())
            {
                CIMInstance instance = (CIMInstance) iter.next();
                // select for association classname IBMP_LPAR_CS or
                // IBMP_VirtualSystemSettingData to get for each
                // result classname
                List resultInstanceNames = JMPIUtils.filterAssociationInstances(instance, sourceObjectPathInt,
                        resultClass, resultRole);

                Iterator iter2 = resultInstanceNames.iterator();
                while (iter2.hasNext())
                {
                    CIMObjectPath copResult = (CIMObjectPath) iter2.next();
                    String objName = copResult.getObjectName();
                    // For the LPAR end the full instance is found by enumerating every LPAR and
                    // comparing paths, and this enumeration is repeated for each matching result
                    // path.
                    if (objName.equalsIgnoreCase("IBMP_LPAR_CS"))
                    {
                        Log.logSysOut("IBMP_LPAR_CS");
                        // get each LPAR and check if enumerated
                        // instance name matches
                        List enumeratedLPAR = lpar.enumInstanceNames();
                        Iterator iter3 = enumeratedLPAR.iterator();
                        while (iter3.hasNext())
                        {
                            IBMP_LPAR_CSInstance lparInstance = (IBMP_LPAR_CSInstance) iter3.next();
                            CIMObjectPath cop = lparInstance.toCIMObjectPath(deviceNameSpace);
                            // Paths are matched by their string form, ignoring case, so key order
                            // and formatting must agree; a mismatch drops the result with only a
                            // log entry.
                            if (cop.toString().equalsIgnoreCase(copResult.toString()))
                            {
                                // A null property list is passed, so the returned instance is
                                // built with no property filter from the caller.
                                resultInstances.add(lparInstance.toCIMInstance(deviceNameSpace, null));
                                Log.logSysOut("adding " + cop.toString());
                            }
                            else
                            {
                                Log.logSysOut("resultPath = " + copResult.toString());
                                Log.logSysOut("not adding " + cop.toString());
                            }
                        }
                    }
                    else if (objName.equalsIgnoreCase("IBMP_VirtualSystemSettingData"))
                    {
                        // The setting-data end is resolved the same way, by comparing the result
                        // path against every instance that sdHelper.enumInstances returns for the
                        // user.
                        Log.logSysOut("IBMP_VirtualSystemSettingData");
                        // get each VirtualSystemSettingData and check
                        // if enumerated instance name matches
                        List enumeratedVSSDs = sdHelper.enumInstances(userName);
                        Iterator iter4 = enumeratedVSSDs.iterator();
                        while (iter4.hasNext())
                        {
                            IBMP_VirtualSystemSettingDataInstance vssd = (IBMP_VirtualSystemSettingDataInstance) iter4
                                    .next();
                            CIMObjectPath cop = vssd.toCIMObjectPath(deviceNameSpace);
                            if (cop.toString().equalsIgnoreCase(copResult.toString()))
                            {
                                resultInstances.add(vssd.toCIMInstance(deviceNameSpace, null));
                                Log.logSysOut("Adding " + cop.toString());
                            }
                            else
                            {
                                Log.logSysOut("resultPath = " + copResult.toString());
                                Log.logSysOut("Not adding " + cop.toString());
                            }
                        }
                    }
                }
            }

        }
        else
        {
            // An association class other than IBMP_LPAR_CSSettingData is not an error here; the
            // caller simply gets an empty vector.
            Log.logSysOut("AssocName.objectName does not match " + assocName.getObjectName());
        }
        Log.logSysOut("IBMP_LPAR_CSSettingData associators end");
        return resultInstances;
    }

    /**
     * This method will provide the associatorNames method for the provider. The implementation of this method in the
     * helper class is expected to provide the functionality for the IBMP_LPAR_CSSettingData Provider.
     */
    public Vector associatorNames(String userName, CIMObjectPath assocName, CIMObjectPath sourceObjectPath,
            String resultClass, String role, String resultRole) throws CIMException
    {
        // Follows the same steps as associators but returns the filtered far-end object paths
        // directly, without looking up or building full instances.
        Vector resultInstanceNames = new Vector();
        Log.logSysOut("IBMP_LPAR_CSSettingData associatorNames start");
        // Same case-sensitive resultClass guard as associators: an unknown class yields an empty
        // vector at once.
        if (!ProviderUtils.emptyOrNull(resultClass) && !resultClass.equals("IBMP_LPAR_CS")
                && !resultClass.equals("IBMP_VirtualSystemSettingData"))
        {
            Log.logSysOut("IBMP_LPAR_CSSettingData associatorNames end");
            return resultInstanceNames;
        }
        // 1. use source object's getObjectPath to get the association
        // instances
        // 2. make CIMInstances
        // 3. filter for Association classes.
        // 4. return the results
        if (assocName.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData"))
        {
            String deviceNameSpace = assocName.getNameSpace();
            List associationInstances = getAssociationInstances(userName, sourceObjectPath);
            // No property list is needed because only object paths are returned.
            List cimInstances = convertToCIMInstances(associationInstances, deviceNameSpace, null);
            // Role filtering compares association ends against the source path after JMPIUtils
            // converts it to internal format.
            CIMObjectPath sourceObjectPathInt = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourceObjectPath);
            List resultInstances = JMPIUtils.filterAssociationInstancesByRole(cimInstances, sourceObjectPathInt,
                    role);
            for (int i = 0; i < resultInstances.size(); i++)
            {
                CIMInstance resultInstance = (CIMInstance) resultInstances.get(i);
                // Each role-filtered association contributes the far-end paths that match
                // resultClass and resultRole; duplicates across associations are not removed.
                resultInstanceNames.addAll(JMPIUtils.filterAssociationInstances(resultInstance, sourceObjectPathInt,
                        resultClass, resultRole));
            }
        }
        else
        {
            Log.logSysOut("AssocName.objectName does not match " + assocName.getObjectName());
        }
        Log.logSysOut("associatorNames.size = " + resultInstanceNames.size());
        Log.logSysOut("IBMP_LPAR_CSSettingData associators end");
        return resultInstanceNames;
    }

    /**
     * This method will provide the references method for the provider. The implementation of this method in the helper
     * class is expected to provide the functionality for the IBMP_LPAR_CSSettingData Provider.
     */
    public Vector references(String userName, CIMObjectPath assocName, CIMObjectPath sourceObjectPath, String role,
            String[] propertyList) throws CIMException
    {
        // Returns the association instances themselves, with the caller's property list applied,
        // filtered only by role; references takes no result class.
        Log.logSysOut("IBMP_LPAR_CSSettingData references start");
        Vector resultInstances = new Vector();
        if (assocName.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData"))
        {
            String deviceNameSpace = assocName.getNameSpace();
            // get association instances
            List associationInstances = getAssociationInstances(userName, sourceObjectPath);
            // make CIMInstances
            List cimInstances = this.convertToCIMInstances(associationInstances, deviceNameSpace, propertyList);
            // filter by role
            // get object path in internal form for comparison with
            // CIMObjectPath in instances
            CIMObjectPath sourceObjectPathInt = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourceObjectPath);
            List filteredInstances = JMPIUtils.filterAssociationInstancesByRole(cimInstances, sourceObjectPathInt,
                    role);
            // All instances that pass the role filter are returned as they are.
            resultInstances.addAll(filteredInstances);
        }
        else
        {
            Log.logSysOut("AssocName.objectName does not match " + assocName.getObjectName());
        }
        Log.logSysOut("resultInstances.size = " + resultInstances.size());
        Log.logSysOut("IBMP_LPAR_CSSettingData references end");
        return resultInstances;
    }

    /**
     * This method will provide the referenceNames method for the provider. The implementation of this method in the
     * helper class is expected to provide the functionality for the IBMP_LPAR_CSSettingData Provider.
     */
    public Vector referenceNames(String userName, CIMObjectPath assocName, CIMObjectPath sourceObjectPath, String role)
            throws CIMException
    {
        // Returns association object paths: each role-filtered instance is rebuilt from its
        // ManagedElement and SettingData reference properties, then turned into a path.
        Log.logSysOut("IBMP_LPAR_CSSettingData referenceNames start");
        Vector resultInstances = new Vector();
        if (assocName.getObjectName().equalsIgnoreCase("IBMP_LPAR_CSSettingData"))
        {
            // get association instances
            List associationInstances = getAssociationInstances(userName, sourceObjectPath);
            String deviceNameSpace = assocName.getNameSpace();
            // make CIMInstances
            List cimInstances = convertToCIMInstances(associationInstances, deviceNameSpace, null);
            // filter by role
            CIMObjectPath sourceObjectPathInt = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourceObjectPath);
            List assocList = JMPIUtils.filterAssociationInstancesByRole(cimInstances, sourceObjectPathInt, role);
            // make references
            Iterator iter = assocList.iterator();
            while (iter.hasNext())
            {
                CIMInstance instance = (CIMInstance) iter.next();
                // Only instances whose class name is IBMP_LPAR_CSSettingData, in any case, become
                // references; any others are skipped silently.
                if (instance.getClassName().equalsIgnoreCase("IBMP_LPAR_CSSettingData"))
                {
                    Log.logSysOut("CIMInstance.properties = ");
                    // get managedElement and settingData from
                    // CIMObjectPaths and apply to
                    // constructors of Inst objects
                    Vector props = instance.getProperties();
                    // Each end stays null if its property is absent, and a null end is then passed
                    // to the association constructor.
                    IBMP_LPAR_CSInstance managedElement = null;
                    IBMP_VirtualSystemSettingDataInstance settingData = null;
                    // Each property is checked against both names, so the order of the properties
                    // in the vector does not matter.
                    for (int x = 0; x < props.size(); x++)
                    {
                        CIMProperty property = (CIMProperty) props.get(x);
                        Log.logSysOut("property[" + x + "]  name = " + property.getName());
                        Log.logSysOut("property[" + x + "] value = " + property.getValue());
                        if (property.getName().equalsIgnoreCase("ManagedElement"))
                        {
                            Log.logSysOut("setting managedElement");
                            // The reference value is turned back into a path through its string
                            // form; a property with a null value makes toString throw
                            // NullPointerException.
                            CIMObjectPath cop = CIMObjectPath.toCop(property.getValue().toString());
                            managedElement = new IBMP_LPAR_CSInstance(cop);
                        }
                        if (property.getName().equalsIgnoreCase("SettingData"))
                        {
                            Log.logSysOut("setting settingData");
                            CIMObjectPath cop = CIMObjectPath.toCop(property.getValue().toString());
                            settingData = new IBMP_VirtualSystemSettingDataInstance(cop);
                        }
                    }
                    // The path is built in the association's namespace, matching the other
                    // methods.
                    CIMObjectPath referenceOP = ((new IBMP_LPAR_CSSettingDataInstance(managedElement, settingData))
                            .toCIMObjectPath(deviceNameSpace));
                    resultInstances.add(referenceOP);
                }
            }
        }
        else
        {
            Log.logSysOut("AssocName.objectName does not match " + assocName.getObjectName());
        }
        Log.logSysOut("resultInstances.size = " + resultInstances.size());
        Log.logSysOut("IBMP_LPAR_CSSettingData referenceNames end");
        return resultInstances;
    }

    /**
     * Gets all the association instances for the given CIMObject
     * 
     * @param userName
     * @param cop object path of an IBMP_LPAR_CS or IBMP_VirtualSystemSettingData instance
     * @return List obtained from associationInstances
     */
    public java.util.List getAssociationInstances(String userName, CIMObjectPath cop)
    {
        // setup associationInstances
        List associationInstances = new ArrayList();
        // Returns a list with one association when the path names IBMP_LPAR_CS or
        // IBMP_VirtualSystemSettingData, matched exactly by case; any other class name gives an
        // empty list.
        Log.logSysOut("getAssociationInstances start");
        if (cop.getObjectName().equals("IBMP_LPAR_CS"))
        {
            // The LPAR is taken from the path's keys, and its id and MTMS give the setting-data ID
            // in the same form as the enumerations use.
            IBMP_LPAR_CSInstance instance = new IBMP_LPAR_CSInstance(cop);
            // grab the instance data
            String lparID = instance.getLPARID();
            String mtms = instance.getMTMS();
            Log.logSysOut("IBMP_LPAR_CS lparID = " + lparID + " mtms = " + mtms);
            String xMTMS = mtms;
            // make xMTMS
            if (mtms.indexOf(".") != -1)
            {
                // Same dot test as the enumerations, so a path built from either MTMS form yields
                // the same identifier.
                xMTMS = ProviderUtils.toExternalFormat(mtms);
            }
            // make InstanceId
            String instanceId = "IBM:4*" + lparID + "*" + xMTMS;
            // make association instance
            IBMP_VirtualSystemSettingDataInstance vssd = new IBMP_VirtualSystemSettingDataInstance(instanceId);
            IBMP_LPAR_CSSettingDataInstance settingData = new IBMP_LPAR_CSSettingDataInstance(instance, vssd);
            associationInstances.add(settingData);
        }
        else if (cop.getObjectName().equals("IBMP_VirtualSystemSettingData"))
        {
            // The setting-data end is parsed back into an LPAR id and MTMS by splitting its
            // instance ID at the first two asterisks.
            IBMP_VirtualSystemSettingDataInstance instance = new IBMP_VirtualSystemSettingDataInstance(cop);
            String instanceId = instance.getInstanceID();
            Log.logSysOut("IBMP_VirtualSystemSettingData instanceId =  " + instanceId);
            // Trace for IBM:4*5*ABC: index1 is 5, subStr is 5*ABC, index2 is 1, index3 is 6,
            // index4 is 7, so lparID is 5 and xMTMS is ABC. An ID with fewer than two asterisks
            // makes the substring call throw StringIndexOutOfBoundsException.
            int index1 = instanceId.indexOf("*");
            Log.logSysOut("index1 = " + index1);
            String subStr = instanceId.substring(index1 + 1);
            Log.logSysOut("subStr = " + subStr);
            int index2 = subStr.indexOf("*");
            Log.logSysOut("index2 = " + index2);
            int index3 = instanceId.indexOf(subStr);
            Log.logSysOut("index3 = " + index3);
            int index4 = index3 + index2;
            Log.logSysOut("index4 = " + index4);
            String lparID = instanceId.substring(index1 + 1, index4);
            Log.logSysOut("lparID = " + lparID);
            // Everything after the second asterisk becomes the MTMS, so any further asterisks stay
            // inside it.
            String xMTMS = subStr.substring(index2 + 1);
            Log.logSysOut("xMTMS = " + xMTMS);

            // Default values
            String managedInstruuid = "0";
            // The LPAR end is built from the parsed values with a fixed class name and an id of 0,
            // not looked up, so whether that LPAR exists is not checked here.
            String classNameString = "IBMP_LPAR_CS";
            String instanceIdString = ProviderUtils.getMtmsLpid(xMTMS, lparID);
            IBMP_LPAR_CSInstance lpar_cs = new IBMP_LPAR_CSInstance(lparID, xMTMS, managedInstruuid, classNameString,
                    instanceIdString);

            // The setting data from the source path is paired as it is with the built LPAR.
            IBMP_LPAR_CSSettingDataInstance assocInstance = new IBMP_LPAR_CSSettingDataInstance(lpar_cs, instance);
            associationInstances.add(assocInstance);
        }
        Log.logSysOut("getAssociationInstances end");
        // The list is never null, so callers can iterate over it directly.
        return associationInstances;
    }

    /**
     * Converts each association into a CIMInstance in the given namespace, applying propertyList
     * and keeping the input order. Every element must be an IBMP_LPAR_CSSettingDataInstance, or
     * the cast throws ClassCastException.
     */
    private java.util.List convertToCIMInstances(java.util.List associationInstances, String namespace,
            String[] propertyList) throws CIMException
    {
        java.util.List cimInstances = new java.util.ArrayList();
        Iterator iter = associationInstances.iterator();
        while (iter.hasNext())
        {
            CIMInstance instance = ((IBMP_LPAR_CSSettingDataInstance) iter.next()).toCIMInstance(namespace,
                    propertyList);
            cimInstances.add(instance);
        }
        return cimInstances;
    }
}
