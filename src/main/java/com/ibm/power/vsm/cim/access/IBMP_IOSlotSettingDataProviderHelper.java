/*
 * Builds the association between an I/O slot and its adapter RA setting data, pairing each slot
 * with a setting data object whose InstanceID is "IBM:" + deviceID + '*' + systemName.
 * enumInstances and enumInstanceNames derive one pair per slot listed by the slot helper, and
 * getAssociationInstances rebuilds a single pair from either endpoint's object path.
 * referenceNames, associators and associatorNames turn those pairs into CIM instances with
 * convertToCIMInstances and filter them by role through JMPIUtils. They then return association
 * paths, endpoint paths, or endpoint instances that the endpoint helpers confirm exist. The two
 * endpoint helpers are created once per object and reused by every call.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotAdapterRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.UnsignedInt16;

public class IBMP_IOSlotSettingDataProviderHelper extends AbstractAssociationProviderHelper
{
    /**
     * pHelper supplies the slot list for enumeration and confirms slots exist; raHelper only
     * confirms RA setting data exists.
     */
    private IBMP_IOSlotProviderHelper      pHelper  = new IBMP_IOSlotProviderHelper();
    private IBMP_IOSlotAdapterRASettingDataProviderHelper raHelper = new IBMP_IOSlotAdapterRASettingDataProviderHelper();
    /**
     * Both flags are set only on the pairs enumInstances returns; enumInstanceNames leaves them
     * unset.
     */
    private static final UnsignedInt16     VAL_IS_DEFAULT = new UnsignedInt16(1);
    private static final UnsignedInt16     VAL_IS_CURRENT = new UnsignedInt16(1);

    public IBMP_IOSlotSettingDataProviderHelper()
    {
    }

    @Override
    public List enumInstances(String userName)
    {
        List reslist = new ArrayList();
        // One association is built per slot returned here, so an empty slot list gives an empty
        // result.
        List<IBMP_IOSlotInstance> slist = pHelper.enumInstances(userName,false);
        for (IBMP_IOSlotInstance slot : slist)
        {
        	slot.getSystemName();
        	// The RA setting data is named from the slot itself, e.g. deviceID "U1-P1-C3" on
        	// system "sys1" gives "IBM:U1-P1-C3*sys1", the same form getAssociationInstances
        	// parses back.
        	String instanceID = "IBM:" + slot.getDeviceID() + '*' + slot.getSystemName() ;
        	IBMP_IOSlotAdapterRASettingDataInstance ra = new IBMP_IOSlotAdapterRASettingDataInstance(instanceID);
            IBMP_IOSlotSettingDataInstance s = new IBMP_IOSlotSettingDataInstance(slot, ra);
            s.setIsDefault(VAL_IS_DEFAULT);
            s.setIsCurrent(VAL_IS_CURRENT);
            reslist.add(s);

        }
        return reslist;
    }

    public List enumInstanceNames(String userName)
    {
        List reslist = new ArrayList();
        // Builds the same pairs as enumInstances but leaves IsDefault and IsCurrent unset.
        List<IBMP_IOSlotInstance> slist = pHelper.enumInstances(userName,false);
        for (IBMP_IOSlotInstance slot : slist)
        {
        	slot.getSystemName();
        	String instanceID = "IBM:" + slot.getDeviceID() + '*' + slot.getSystemName() ;
        	IBMP_IOSlotAdapterRASettingDataInstance ra = new IBMP_IOSlotAdapterRASettingDataInstance(instanceID);
            IBMP_IOSlotSettingDataInstance s = new IBMP_IOSlotSettingDataInstance(slot, ra);
            reslist.add(s);  
            
        }
        return reslist;
    }

    public Vector referenceNames(String userName,
            CIMObjectPath op,
            CIMObjectPath assocObj,
            String role) throws CIMException
    {
        Vector retVal = new Vector();

        // Nothing is returned unless op names IBMP_IOSlotSettingData, compared ignoring case.
        if (validAssociationObjectName(op.getObjectName())) {            
            // Only the pair derived from assocObj is used, so at most one association path is
            // produced, and neither endpoint is looked up.
            List<IBMP_IOSlotSettingDataInstance> instances = getAssociationInstances(userName,assocObj);
            List<CIMInstance> cimInstances = convertToCIMInstances(instances, op.getNameSpace(), null);
            
            // Keeps only the instances where assocObj plays the requested role.
            cimInstances = JMPIUtils.filterAssociationInstancesByRole(cimInstances, assocObj, role);

            for (CIMInstance cimInstance : cimInstances) {
                	Log.logSysOut("******* CIMInstance = " + cimInstance.toString());
                	Log.logSysOut("CIMInstance.className = " + cimInstance.getClassName());
                if (cimInstance.getClassName().equalsIgnoreCase("IBMP_IOSlotSettingData")) {
                	Log.logSysOut("CIMInstance.properties = " );
                	// The pair is rebuilt from the instance's ManagedElement and SettingData
                	// reference properties rather than reusing the list built above.
                	Vector properties = cimInstance.getProperties();
                	IBMP_IOSlotInstance slot=null;
 	                IBMP_IOSlotAdapterRASettingDataInstance ra= null;
                  	for (int i = 0; i < properties.size(); i++) {
              
              	       CIMProperty property = (CIMProperty)properties.get(i);
              	       Log.logSysOut("property["+i+"]  name = " + property.getName());
              	       Log.logSysOut("property["+i+"] value = " + property.getValue());
              	       if (property.getName().equalsIgnoreCase("ManagedElement")) {
              	    	   Log.logSysOut("setting managedElement");
 	                        // The reference value is rendered with toString and parsed back into a
 	                        // path by CIMObjectPath.toCop.
 	                        slot =  new IBMP_IOSlotInstance(CIMObjectPath.toCop(((property.getValue().toString()))));
 	                        
              	       }
              	       if (property.getName().equalsIgnoreCase("SettingData")) {
              	    	   Log.logSysOut("setting settingData");
 	                        ra = new IBMP_IOSlotAdapterRASettingDataInstance(CIMObjectPath.toCop(((property.getValue().toString()))) );
 	                        
              	       }

                    }
                    
                    IBMP_IOSlotSettingDataInstance slotSD = new  IBMP_IOSlotSettingDataInstance (slot,ra);
                    // Each kept instance adds its own path in op's namespace.
                    retVal.add(slotSD.toCIMObjectPath(op.getNameSpace()));
               	 }
            }
        }

        return retVal;
    }


    public Vector associators(String userName,
            CIMObjectPath op,
            CIMObjectPath assocObj,
            String assocClass,
            String role,
            String resultRole,
            String[] propertyList) throws CIMException
    {
        Vector retVal = new Vector();

        // nothing to return if an assocClass is specified and is not one of the
        // parts of this association.
        if (!ProviderUtils.emptyOrNull(assocClass) && 
                !assocClass.equals("IBMP_IOSlot") &&
                !assocClass.equals("IBMP_IOSlotAdapterRASettingData")) 
                return retVal;


        // The association class check is done after the assocClass check, so both must pass before
        // any lookup.
        if (validAssociationObjectName(op.getObjectName())) {

            // Unlike the other association methods, this enumerates every slot rather than
            // deriving one pair from assocObj, so its cost grows with the number of slots before
            // the role filter narrows it.
            List<IBMP_IOSlotSettingDataInstance> instances = enumInstances(userName);
            List<CIMInstance> cimInstances = convertToCIMInstances(instances, op.getNameSpace(), propertyList);
            
            cimInstances = JMPIUtils.filterAssociationInstancesByRole(cimInstances, assocObj, role);

            for (CIMInstance ci : cimInstances) {
                // For each association, the endpoint paths kept for assocObj, assocClass and
                // resultRole are the candidates to return.
                List<CIMObjectPath> cops = JMPIUtils.filterAssociationInstances(ci, assocObj, assocClass, resultRole);
                for (CIMObjectPath cop : cops) {
                    String foundClass = cop.getObjectName();
                    if (foundClass.equalsIgnoreCase("IBMP_IOSlot")) {
                        IBMP_IOSlotInstance ioSlot = new IBMP_IOSlotInstance(cop);
                        // A slot is returned only if the slot helper's getInstance reports true
                        // for it, and it is then converted with all properties since null is
                        // passed.
                        if (pHelper.getInstance(userName,ioSlot)) {
                            CIMInstance cimInstance = ioSlot.toCIMInstance(op.getNameSpace(), null);
                            retVal.add(cimInstance);
                        }
                    } else if (foundClass.equalsIgnoreCase("IBMP_IOSlotAdapterRASettingData")) {
                        IBMP_IOSlotAdapterRASettingDataInstance ra = new IBMP_IOSlotAdapterRASettingDataInstance(cop);
                        // RA setting data follows the same rule through raHelper.
                        if (raHelper.getInstance(userName,ra)) {
                            CIMInstance cimInstance = ra.toCIMInstance(op.getNameSpace(), null);
                            retVal.add(cimInstance);
                        }
                    }
                }
            }
        }


        return retVal;
    }

    public Vector associatorNames(String userName,
            CIMObjectPath op,
            CIMObjectPath assocObj,
            String assocClass,
            String role,
            String resultRole) throws CIMException
    {
        Vector retVal = new Vector();

        // nothing to return if an assocClass is specified and is not one of the
        // parts of this association.
        if (!ProviderUtils.emptyOrNull(assocClass) && 
                !assocClass.equals("IBMP_IOSlot") && 
                !assocClass.equals("IBMP_IOSlotAdapterRASettingData")) return retVal;

        if (validAssociationObjectName(op.getObjectName())) {

            // Works like associators but starts from the single pair derived from assocObj and
            // returns endpoint paths without checking that the endpoints exist.
            List<IBMP_IOSlotSettingDataInstance> instances = getAssociationInstances(userName,assocObj);
            List<CIMInstance> cimInstances = convertToCIMInstances(instances, op.getNameSpace(), null);
            
            cimInstances = JMPIUtils.filterAssociationInstancesByRole(cimInstances, assocObj, role);

            for (CIMInstance cimInstance : cimInstances) {
                List<CIMObjectPath> cops = JMPIUtils.filterAssociationInstances(cimInstance, assocObj, assocClass, resultRole);
                retVal.addAll(cops);
               }
        }


        return retVal;
    }


    public List getAssociationInstances(String userName, CIMObjectPath assocSettingDataObj) {
    	
        List<IBMP_IOSlotSettingDataInstance> retList = new ArrayList();      
        
        // Class names are matched exactly here, with case, unlike validAssociationObjectName; any
        // other class yields an empty list.
        if (assocSettingDataObj.getObjectName().equals("IBMP_IOSlot")) {
            IBMP_IOSlotInstance slotInst = new IBMP_IOSlotInstance(assocSettingDataObj);
            	// The InstanceID uses the same "IBM:" + deviceID + '*' + systemName form as
            	// enumInstances, so both paths name the same RA setting data.
            	String instanceID = "IBM:" + slotInst.getDeviceID() + '*' + slotInst.getSystemName() ;
            	IBMP_IOSlotAdapterRASettingDataInstance raSD = new IBMP_IOSlotAdapterRASettingDataInstance(instanceID);
                IBMP_IOSlotSettingDataInstance settingData = new IBMP_IOSlotSettingDataInstance(slotInst,raSD);
                retList.add(settingData);
        }
        else if (assocSettingDataObj.getObjectName().equals("IBMP_IOSlotAdapterRASettingData")) {
            IBMP_IOSlotAdapterRASettingDataInstance raeSD = new IBMP_IOSlotAdapterRASettingDataInstance(assocSettingDataObj);
            // InstanceID has the form "IBM:<deviceID>*<systemName>"
            String instanceID = raeSD.getInstanceID();
             // For "IBM:U1-P1-C3*sys1" the colon is at 3 and the star at 12, giving deviceID
             // "U1-P1-C3" and systemName "sys1"; the first ':' and first '*' are used, and an ID
             // without '*' makes substring throw StringIndexOutOfBoundsException.
             int colonInx = instanceID.indexOf(":");
            int starInx = instanceID.indexOf("*");
            String deviceID = instanceID.substring(colonInx+1,starInx);
            String systemName = instanceID.substring(starInx+1);

            // Only the system name and device ID come from the InstanceID; the two creation class
            // names are fixed.
            IBMP_IOSlotInstance slot = new IBMP_IOSlotInstance("IBMP_LPAR_CS", systemName, "IBMP_IOSlot", deviceID);
            IBMP_IOSlotSettingDataInstance settingData = new IBMP_IOSlotSettingDataInstance(slot, raeSD);
            retList.add(settingData);
            
            
        }


        return retList;
    }
    
    /**
     * Checks that both the I/O slot and the RA setting data of the given association instance exist.
     * @param userName the CIM user
     * @param tmp the association instance to check
     * @return a boolean, true for success, false for failure
     */
    public boolean getInstance(String userName, IBMP_IOSlotSettingDataInstance tmp)
    {

    	boolean bSuccess = false;
    	// The parameter type makes this true for any non-null argument, so only a null tmp takes
    	// the else branch.
    	if (tmp instanceof IBMP_IOSlotSettingDataInstance){

    			// Both endpoints must be found; because of &&, raHelper is not consulted when the
    			// slot lookup fails.
    			if (pHelper.getInstance(userName,(IBMP_IOSlotInstance)tmp.getManagedElement()) == true
    					&& raHelper.getInstance(userName, (IBMP_IOSlotAdapterRASettingDataInstance)tmp.getSettingData()) == true) {
    				bSuccess = true;
    			}
    			else {
    				Log.logSysOut("IBMP_IOSlotSettingDataProviderHelper:getInstance : invalid group or part component");
    			}
    	}else{
    				Log.logSysOut("IBMP_IOSlotSettingDataProviderHelper:getInstance():invalid class for getInstance");
    	}
		return bSuccess;
    }
    
    public List convertToCIMInstances(List vsmInstances, String namespace, String[] propertyList)
    throws CIMException
{
        List retList = new ArrayList();
        // Every element must be an IBMP_IOSlotSettingDataInstance or the cast throws
        // ClassCastException; output order follows input order and propertyList is passed to each
        // conversion.
        for (Object vsmInstance: vsmInstances) {
            IBMP_IOSlotSettingDataInstance i = (IBMP_IOSlotSettingDataInstance) vsmInstance;

            CIMInstance ci = i.toCIMInstance(namespace, propertyList);
            retList.add(ci);
        }

    		return retList;
    	}
    
    public boolean validAssociationObjectName(String objectName) {
        // Comparison ignores case; a null objectName throws NullPointerException.
        return (objectName.equalsIgnoreCase("IBMP_IOSlotSettingData") );
    }
}
