package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;

/**
 * The JMPIUtils class is used in CIM Access class implementations to perform
 * common tasks related with JMPI objects.
 *
 */
public class JMPIUtils {

	/**
	  * Filter a list of CIMInstances that are association instances according
	  * to the objectPath and role specified.
	  * @param associationInstances The list of association instances to be
	  * filtered.  This list may contain instances of different classes.
	  * @param targetObjectPath The objectPath that a reference property of the
	  * instance must match.
	  * @param role The name of the reference property to match; an empty
	  * string matches any reference property.
	  * @return List The list of CIMInstances that have a matching reference
	  * property.
	  *
	  */
	 public static List filterAssociationInstancesByRole(List associationInstances,
                                               CIMObjectPath targetObjectPath,
                                               String role) {
		// CIMExceptions are caught and logged, so an error partway through returns only the
		// matches found so far, never an exception.
		List filteredAssociationInstances = new ArrayList();
		Log.logSysOut("JMPIUtils::filterAssociationInstancesByRole: associationInstances.size() = " +associationInstances.size() +"targetObjectPath = " +targetObjectPath +"role = " +role);
		try {

			for (Iterator i = associationInstances.iterator(); i.hasNext(); ) {
				// The cast fails with ClassCastException if the list holds anything other than
				// CIMInstance.
				CIMInstance instance = (CIMInstance)i.next();
				CIMObjectPath propertyObjPath = null;
				for (Iterator j = instance.getProperties().iterator();j.hasNext();) {
					 CIMProperty property = (CIMProperty) j.next();
					 // 33 is the data type code of a reference property
					 if (property.getType().getType()==33) {
							// Get the value.
							propertyObjPath = (CIMObjectPath) property.getValue().getValue();
							// An empty role matches every reference property; a null role throws
							// NullPointerException here.
							if (role.equalsIgnoreCase("")||property.getName().equalsIgnoreCase(role)) {
								// Check if the property matches the targetObjectPath
								if (targetObjectPath.toString().equalsIgnoreCase(propertyObjPath.toString())  ) {
									Log.logSysOut("adding"+ instance.toString());
									// An instance with several matching references is added once
									// for each match, so the result can hold duplicates.
									filteredAssociationInstances.add(instance);
								}
							}

					 }
				}
			}
		}
		catch(CIMException e){
				Log.logSysOut(e.toString());
		}
		return filteredAssociationInstances;
	}


    /**
     * Filter a CIMInstance that is an association instance and return the list of CIMObjectPaths dictated by the resultClass and resultRole.
     * @param associationInstance The association instance
     * @param sourceObjectPath The objectPath of the source end; references
     * equal to it are left out of the result.
     * @param resultClass the resultClass property
     * @param resultRole the resultRole property
     * @return List The list of CIMObjecPaths of the other ends of the
     * association that match the resultClass and resultRole.
     */
    public static List filterAssociationInstances(CIMInstance associationInstance,
                                                  CIMObjectPath sourceObjectPath,
                                                  String resultClass,
                                                  String resultRole) {
    	List filteredAssociationInstances = new ArrayList();
    	try {

    		Log.logSysOut("JMPIUtils:: filterAssociationInstances : propertyCount = " +associationInstance.getPropertyCount() +" sourceObjectPath = " +sourceObjectPath +" resultClass = " +resultClass +" resultRole = " +resultRole);

    		CIMObjectPath propertyObjPath = null;
    		for (Iterator j=associationInstance.getProperties().iterator();j.hasNext();){
    			CIMProperty property = (CIMProperty) j.next();
    			// 33 is the data type code of a reference property
    			if (property.getType().getType()==33) {
    				// Get the value.
    				propertyObjPath = (CIMObjectPath) property.getValue().getValue();
    				// Check if the property matches the sourceObjectPath
    				if (!sourceObjectPath.toString().equalsIgnoreCase(propertyObjPath.toString())){
    					if ((resultClass.equals(""))|| resultClass.equalsIgnoreCase(propertyObjPath.getObjectName())){  //resultClass of EMPTY_STRING matches everything
		                    if ((resultRole.equals(""))||property.getName().equalsIgnoreCase(resultRole)){ //resultRole of EMPTY_STRING matches everything
		                    	// The result holds object paths of the other ends, not instances,
		                    	// despite the variable name.
		                    	filteredAssociationInstances.add(propertyObjPath);
		                    }
    					}
    				}
    			}
    		}

    	}
    	catch(CIMException e){
    		Log.logSysOut(e.toString());
    	}
    	return filteredAssociationInstances;
    }
    
    
    /**
     * This function rebuilds an IBMP_LPAR_CS ObjectPath with the MTMS key
     * converted to the internal format if the passed in ObjectPath has an MTMS key.
     *
     * @param objectPath The ObjectPath to convert
     * @return CIMObjectPath    ObjectPath in the internal format
     */
     public static CIMObjectPath convertLPARCSObjectPathToInternalFormat(CIMObjectPath objectPath)
     {
         CIMObjectPath opNew = new CIMObjectPath();
         String mtms = null;
         // Does the source path contain the mtms key property?
         // If so then it might be in an external format and therefore
         // we need to go convert the return argument(s).
         if (objectPath.toString().indexOf("MTMS") != -1) {
             Log.logSysOut("JMPIUtils:convertLPARCSObjectPathToInternalFormat");
             Log.logSysOut("PathName: "+ objectPath.toString());
             mtms = objectPath.getKeyValue("MTMS");
             Log.logSysOut("mtms = " +mtms);
             // The '.' check only decides what is logged; the MTMS is converted below in either
             // case.
             if (mtms.indexOf(".") != -1) {
                 Log.logSysOut("mtms is in external format, needs conversion");
             } else {
                 Log.logSysOut("mtms is in internal format, doesn't need conversion");
             }
             
             opNew.setObjectName(objectPath.getObjectName());
             opNew.setNameSpace(objectPath.getNameSpace());
             opNew.setHost(objectPath.getHost());
             try {
                 opNew.addKey("CreationClassName", new CIMValue(objectPath.getKeyValue("CreationClassName")));
                 opNew.addKey("LPARID", new CIMValue(objectPath.getKeyValue("LPARID")));
                 opNew.addKey("MTMS", new CIMValue(ProviderUtils.toInternalFormat(objectPath.getKeyValue("MTMS"))));
                 opNew.addKey("Name", new CIMValue(objectPath.getKeyValue("Name")));
                 opNew.addKey("UUID", new CIMValue(objectPath.getKeyValue("UUID")));
             } catch (CIMException e) {
                 // If adding a key fails the exception is only printed, and the partly built path
                 // is still returned.
                 e.printStackTrace();
             } 

             Log.logSysOut("NewObjectPath: "+ opNew.toString());
             return opNew;
         } 
         return objectPath;
     } 
    

}
