/*
 * Builds the IBMP_SystemSerialController association, which links each LPAR (IBMP_LPAR_CS) to the
 * serial controllers whose SystemName, up to the first '*', equals that LPAR's id, compared
 * without regard to case. The enumeration methods pair every LPAR with every serial controller and
 * keep the matching pairs. getAssociationInstances does the same matching starting from one source
 * path. The four CIM association operations share one pipeline: getAssociationInstances, then
 * convertToCIMInstances, then JMPIUtils role filtering. Each operation accepts only the
 * IBMP_SystemSerialController or IBM_SystemDevice association name. Serial controller data comes
 * through the scHelper field, and LPAR data comes through a new IBMP_LPAR_CSInterface built for
 * each call's user.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SerialControllerInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemSerialControllerInstance;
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

public class IBMP_SystemSerialControllerProviderHelper {

	/**
	 * Serial controller helper used by every method here for enumeration and for validation; each
	 * method passes its own userName to it, so this object keeps no per-user state.
	 */
	private IBMP_SerialControllerProviderHelper scHelper = 
		new IBMP_SerialControllerProviderHelper();
	
	
	/* ---------- Enumerate and GetInstance ---------- */
	
    /**
     * Fetch all instances by pairing each LPAR with the serial controllers
     * whose system name starts with its LPAR id.
     *
     * @param	userName, the CIM user
     * @return	list of IBMP_SystemSerialController instances
     */
    public List enumInstances(String userName) {


        // The interface is created for the calling user, so the LPAR list reflects what that CIM
        // user can see.
        IBMP_LPAR_CSInterface   lparCSInterface = 
        	new IBMP_LPAR_CSInterface(userName);
        List sysSerialControllerList = new ArrayList();
        
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper: enumInstances " +
        		"start");
        
        // Fetch the LPAR list.
        List resListLPAR = lparCSInterface.enumInstanceNames();
    	Log.logSysOut("Number of LPAR_CS instances : " + resListLPAR.size());

        // Match each LPAR against the serial controllers.
    	Iterator it = resListLPAR.iterator();
        IBMP_LPAR_CSInstance lpar;
        IBMP_SerialControllerInstance serialController;
        IBMP_SystemSerialControllerInstance sysSerialController;
        // The controller list is fetched once, before the LPAR loop, so the inner loop scans the
        // same list for every LPAR instead of enumerating again; the matching costs LPAR count
        // times controller count comparisons.
        List serialControllerList = scHelper.enumInstances(userName);
        
        while(it.hasNext()) {
        	lpar = (IBMP_LPAR_CSInstance)it.next();
             // The LPAR id is read once per LPAR and compared against the prefix of every
             // controller's system name.
             String lparID = lpar.getLPARID();            

             Iterator it2 = serialControllerList.iterator();
             while(it2.hasNext()) {

                serialController = (IBMP_SerialControllerInstance)it2.next();
                String systemName = serialController.getSystemName();      
                // The prefix is everything before the first '*', so a SystemName of "3*abc" gives
                // "3". A SystemName with no '*' makes indexOf return -1 and substring throw
                // StringIndexOutOfBoundsException, which aborts the whole enumeration.
                String lparIDfromSysName = new String(systemName.substring(0, 
                		systemName.indexOf('*')));      

                // The comparison ignores case, and one controller can match several LPARs if their
                // ids are equal apart from case; each match adds a separate pair.
                if (lparID.equalsIgnoreCase(lparIDfromSysName)) {
                    sysSerialController = 
                    	new IBMP_SystemSerialControllerInstance(lpar, 
                    	serialController);
                    sysSerialControllerList.add(sysSerialController);
                }
             }
        }
        
        Log.logSysOut("Number of IBMP_SystemSerialController instances : " + 
        		sysSerialControllerList.size());
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper: enumInstances " +
        		"end");
        // The returned list is empty when there are no LPARs, no controllers or no matches.
        return sysSerialControllerList;
    }

    


    /**
    * Enumerate the IBMP_SystemSerialController instances of a host.
    *
    * @param userName the CIM user
    * @return a list of IBMP_SystemSerialController instances
    */
    public List enumInstanceNames(String userName) {
    	
    	// Same pairing as enumInstances, and it returns full association instance objects rather
    	// than object paths; callers build paths from them.
    	IBMP_LPAR_CSInterface lparCSInterface = 
    		new IBMP_LPAR_CSInterface(userName);
    	
    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper: enumInstanceNames " +
    			"start");
    	
    	List sysSerialControllerInstanceList = new ArrayList();
    	
    	List resListLPAR = lparCSInterface.enumInstanceNames();

    	Log.logSysOut("Number of LPAR_CS instances : " + resListLPAR.size());

    	Iterator it = resListLPAR.iterator();
    	IBMP_LPAR_CSInstance lparInstance;
	   	IBMP_SerialControllerInstance serialControllerInstance;
	   	IBMP_SystemSerialControllerInstance sysSerialControllerInstance;
	   	// Fetched once outside the LPAR loop for the same reason as in enumInstances.
	   	List serialControllerList = scHelper.enumInstances(userName);
	   	
	    while (it.hasNext()) {

	    	lparInstance = (IBMP_LPAR_CSInstance)it.next();
	        String lparID = lparInstance.getLPARID();            

        	Iterator it2 = serialControllerList.iterator();
	        while (it2.hasNext()) {

	            serialControllerInstance = (IBMP_SerialControllerInstance)it2.next();
	            
	            String systemName = serialControllerInstance.getSystemName();      
	            // Same '*' prefix rule as in enumInstances: a system name without '*' throws
	            // StringIndexOutOfBoundsException here.
	            String lparIDfromSysName = new String(systemName.substring(0, 
	            		systemName.indexOf('*')));
	            // This trace goes to standard output for every LPAR and controller pair, not
	            // through Log, so its volume grows with the product of the two list sizes.
	            System.out.println("lparID = " + lparID + 
	            		" systemName = " + systemName +
	            		" scLpar = " + lparIDfromSysName);
	
	            if (lparID.equalsIgnoreCase(lparIDfromSysName)) {
	
	            	sysSerialControllerInstance = 
	            		new IBMP_SystemSerialControllerInstance(
	            				lparInstance, serialControllerInstance);
	                sysSerialControllerInstanceList.add(sysSerialControllerInstance);
	
	            }
	        }
	    }
	
	    Log.logSysOut("Number of IBMP_SystemSerialController instances : " + 
	    		sysSerialControllerInstanceList.size());
	    Log.logSysOut("IBMP_SystemSerialControllerProviderHelper: enumInstanceNames " +
	    		"end");
	    return sysSerialControllerInstanceList;

    }


    
    /**
     * Checks that both the group and the part component of an instance are valid.
     *
     * @param	userName, the CIM user
     * @param	sysSerialControllerInstance, IBMP_SystemSerialControllerInstance
     * @return	true if both components are valid, false otherwise.
     */
    public boolean getInstance(String userName, 
    		IBMP_SystemSerialControllerInstance sysSerialControllerInstance) {
        
    	// Stays false unless both the LPAR side and the serial controller side are confirmed.
    	boolean valid = false;
    	IBMP_LPAR_CSInterface lparCSInterface = 
    		new IBMP_LPAR_CSInterface(userName);

    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : getInstance start");
        
    	// The parameter is already declared with this type, so the check only fails when the
    	// argument is null; that case logs and returns false.
    	if (sysSerialControllerInstance instanceof 
    			IBMP_SystemSerialControllerInstance) {
			
    		// Both lookups run before their results are combined, so when both components are
    		// invalid both messages below are logged.
    		boolean lparValid = lparCSInterface.getInstance(
    				(IBMP_LPAR_CSInstance)sysSerialControllerInstance.getGroupComponent());

    	   	// getPartComponent is cast to the serial controller instance type; a part of another
    	   	// type would throw ClassCastException here.
    	   	boolean scValid = scHelper.getInstance(userName,
    	   			(IBMP_SerialControllerInstance)sysSerialControllerInstance.getPartComponent());
    	   	
    		if (lparValid && scValid) {
    			valid = true;
    		}
    		else
    		{
    			Log.logSysOut("Invalid group or part component");            
    			
    			if (!lparValid) {
    				Log.logSysOut("Invalid Group Component");
    			}
    			
    			if (!scValid){
    				Log.logSysOut("Invalid Part Component");
    			}
    		}
    		
    	} else {

    		Log.logSysOut("Invalid class for getInstance");
    		
    	}
    	
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : getInstance end");
        
        return valid;

    }
	
	
	/* ---------- Reference ---------- */

    /**
     * References a list of associated instances. The resultRole, resultClass parameter will
     * be considered leniently. The same applies to the assocClass parameter.
     * If sourcePath is part association class then all objects that are associated to
     * sourcePath are returned. If source path is a element, then the corresponding object part is returned.
     * In both cases, however, only resultRole and resultClass parameter are filtered on the corresponding values.
     *
     * If any parameter isn't filled, it will not be evaluated for filtering
     *
     * @param assocName  AssociationName
     * @param sourcePath Part object path
     * @param role       Role that should be e.g. groupComponent
     * @return Vector with a list of associated instances
     * 
     */
    public Vector references(String userName, 
    		CIMObjectPath assocName, 
     	     CIMObjectPath sourcePath, 
     	     String role, 
     	     String[] propertyList) throws CIMException
    {

        // Stays empty, and is returned empty, when the association name is not one of the two this
        // helper serves.
        Vector resultInstances = new Vector();
        
    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : references : start");
        
    	// The association name is matched without regard to case; IBM_SystemDevice is served by
    	// the same pairs as IBMP_SystemSerialController.
    	if (assocName.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController") ||
    			assocName.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) {

    		// This yields every pair that involves the source object, whichever side it is on; an
    		// unsupported source class gives an empty list.
    		List associationInstances = getAssociationInstances( userName, sourcePath);
    		Log.logSysOut("getAssociationInstances returns " + 
    				associationInstances.size() + " instances");
					 
    		// propertyList is passed through so that each association CIMInstance carries only the
    		// requested properties.
    		List associationCIMInstances = convertToCIMInstances( associationInstances, 
    				assocName.getNameSpace(),
		                         propertyList);
    	   	Log.logSysOut("convertToCIMInstances returns " +
    	   			associationCIMInstances.size() + " instances");

    	   	// The source path is turned into the internal LPAR form before role filtering, so that
    	   	// it can be compared with the references stored inside the association instances.
    	   	List sysSerialControllerList= JMPIUtils.filterAssociationInstancesByRole( associationCIMInstances,
    	                                                                         JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourcePath),
    	                                                                         role);

    		Log.logSysOut("filterAssociationInstancesByRole returns " +
    				sysSerialControllerList.size() + " instances");

    	   	//Set the resultInstances
    	   	resultInstances.addAll(sysSerialControllerList);

    	}else {
    		Log.logSysOut("Invalid assocName.ObjectName : " + 
    				assocName.getObjectName());
    	}
    	   	
    	Log.logSysOut("resultInstances.size = " + resultInstances.size());
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : references end");

        return resultInstances;
        
    }

    
    /**
    * The ReferenceNames method is used to retrieve the object paths of instances that refer to a
     * particular "target" instance by means of a given association class.
     *
     * @param	userName, the CIM user
     * @param	assocName, name of the association this must be IBMP_SystemSerialController or IBM_SystemDevice.
     * @param	sourcePath, CIMObjectPath
     * @param	role, role of instance in the association
     * @return	a vector of CIMObjectPaths.
     */        
    public Vector referenceNames(String userName, 
    			CIMObjectPath assocName, 
    			CIMObjectPath sourcePath, 
    			String role)  throws CIMException {
        // Holds CIMObjectPaths of association instances, not the instances themselves.
        Vector resultInstances = new Vector();
        
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : referenceNames : start");
        
    	if (assocName.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController") ||
                assocName.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) {

    		List associationInstances = getAssociationInstances(userName, sourcePath);
    		Log.logSysOut("getAssociationInstances returns " + 
    				associationInstances.size() + " instances");

    		// A null property list is passed because only the GroupComponent and PartComponent
    		// references are read back from these instances below.
    		List associationCIMInstances = convertToCIMInstances( associationInstances, 
    				assocName.getNameSpace(), null);
    		Log.logSysOut("convertToCIMInstances returns " +
    				associationCIMInstances.size() + " instances");

    		List filteredInstances = JMPIUtils.filterAssociationInstancesByRole( 
    				associationCIMInstances,
    				JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourcePath),
    				role);

    		Log.logSysOut("filterAssociationInstancesByRole returns " + 
    				filteredInstances.size() + " instances");

			/* Iterate over the filtered instances. Each IBMP_SystemSerialController
             * instance is rebuilt from its group and part components and its
             * object path is added to the list of resultInstances.
             */
            CIMInstance filteredInstance;
            // The initial empty Vector is replaced by each instance's property vector inside the
            // loop.
            Vector propVector = new Vector();
            CIMProperty prop;
            
            for (Iterator it = filteredInstances.iterator(); it.hasNext();) {

            	filteredInstance = (CIMInstance) it.next();
            	
                Log.logSysOut("******* CIMInstance = " + filteredInstance.toString());
                Log.logSysOut("CIMInstance.className = " +
                		filteredInstance.getClassName());
                
            	// Filtered instances of any other class are skipped without adding a path.
            	if (filteredInstance.getClassName().equalsIgnoreCase("IBMP_SystemSerialController")) {
  					Log.logSysOut("CIMInstance.properties = ");
            		
                	propVector = filteredInstance.getProperties();
                	IBMP_LPAR_CSInstance groupComp = null;
                	IBMP_SerialControllerInstance partComp = null;
                		
                	// The loop goes through every property and keeps only the two reference
                	// properties; if one of them is absent, its component stays null and is passed
                	// to the constructor as null.
                	for(int i = 0; i < propVector.size(); i++) {
                    		
                		prop = (CIMProperty) propVector.get(i);
           				Log.logSysOut("property[" + i + "]  name = " + prop.getName());
           				Log.logSysOut("property[" + i + "] value = " + prop.getValue());

                  		if (prop.getName().equalsIgnoreCase("GroupComponent")) {
                  			Log.logSysOut("setting groupComponent");
                  			// The reference value is parsed as an object path string, and the
                  			// instance is rebuilt from that path alone, with no new lookup against
                  			// the LPAR list.
                  			groupComp = new IBMP_LPAR_CSInstance(
                  					CIMObjectPath.toCop(prop.getValue().toString()));
                  		}

                  		if (prop.getName().equalsIgnoreCase("PartComponent")) {
                  			Log.logSysOut("setting partComponent");
                  			// The part reference is rebuilt the same way, from the path text in
                  			// the property value.
                  			partComp = new IBMP_SerialControllerInstance(
                  					CIMObjectPath.toCop(prop.getValue().toString()));
                  		}
                  }

                  IBMP_SystemSerialControllerInstance sscInstance = 
                	  new IBMP_SystemSerialControllerInstance(groupComp, partComp);
            	  // The object path is produced in the namespace of the association that was asked
            	  // for.
            	  resultInstances.add(sscInstance.toCIMObjectPath(assocName.getNameSpace()));

            	}
    		}   

    	}
    	else {
    		Log.logSysOut("Invalid assocName.ObjectName : " + 
    				assocName.getObjectName());
    	}
        
        Log.logSysOut("resultInstances.size = " + 
        		resultInstances.size());
    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : referenceNames : end ");
    	return resultInstances;
         
   }
    
    
    /* ---------- Associators ---------- */

    /**
     * References a list of associated instances. This also means that the corresponding
     * object part is returned not the assoc-instance.
     *
     * If any parameter isn't filled, it will not be evaluated for filtering
     *
     * @param userName  the CIM user
     * @param assocName  AssociationName
     * @param sourcePath Part object path
     * @param resultRole resultRole of a part component
     * @param resultClass name of the resultClass
     * @return Vector with a list of associated instances
     */
    public Vector associators(String userName, CIMObjectPath assocName, 
    		CIMObjectPath sourcePath,
    		String resultClass, 
    		String role, String resultRole, String[] propertList) throws CIMException {
    	
    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associators start");
    	
        // Holds full CIMInstances of the objects at the other end of the association, not the
        // association instances.
        Vector resultInstances = new Vector();
        
        // An empty or null resultClass means no class filter; any other value must name one of the
        // two classes this association joins, otherwise an empty result is returned at once.
        if(!ProviderUtils.emptyOrNull(resultClass))
        {

        	Log.logSysOut("resultClass is not Empty or Null");
        	
        	if(!resultClass.equalsIgnoreCase("IBMP_LPAR_CS") && 
        			!resultClass.equalsIgnoreCase("IBMP_SerialController")) {

            	Log.logSysOut("resultClass does not match IBMP_LPAR_CS or " +
            			"IBMP_SerialController");
            	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associators end");

            	return resultInstances;
            }
        }
        
        // Created before the association name check even though it is only used when a matching
        // path names an LPAR.
        IBMP_LPAR_CSInterface lparCSInterface = 
        	new IBMP_LPAR_CSInterface(userName);
        // Unlike references and associatorNames, this method has no else branch here, so an
        // unsupported association name returns the empty vector without a log message.
        if (assocName.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController") ||
        		assocName.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) {
            
        	List associationInstances = getAssociationInstances(userName, sourcePath);
        	Log.logSysOut("getAssociationInstances returns " + 
        			associationInstances.size() + " instances");
        			
    		String namespace = assocName.getNameSpace();
        	// The internal form of the source path is computed once and used both for role
        	// filtering and for picking the far-end reference of each association instance.
        	CIMObjectPath internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourcePath);
        	List associationInstanceList = 
        		convertToCIMInstances( associationInstances, namespace, propertList);
        	Log.logSysOut("convertToCIMInstances returns " +
        	  	associationInstanceList.size() + " instances");
    	   	
            // Role filtering keeps only associations in which the source plays the requested role.
            List filteredInstances = JMPIUtils.filterAssociationInstancesByRole( associationInstanceList, internalPath, role);

            Log.logSysOut("filterAssociationInstancesByRole returns " +
            		filteredInstances.size() + " instances");

            Iterator it = filteredInstances.iterator();    	   	    
        	while (it.hasNext()) {

            	CIMInstance filteredInstance= (CIMInstance) it.next();

            	// Each association instance yields the object paths on its far side that pass
            	// resultClass and resultRole; these paths are then resolved to full instances
            	// below.
            	List list = JMPIUtils.filterAssociationInstances(filteredInstance, internalPath, resultClass, resultRole);

            	for (Iterator it2 = list.iterator(); it2.hasNext();) {

            		CIMObjectPath csop = (CIMObjectPath) it2.next();
            		String className = csop.getObjectName();
            		
            		if (className.equalsIgnoreCase("IBMP_LPAR_CS")) {
            			Log.logSysOut("className = IBMP_LPAR_CS");

            			// The LPAR list is enumerated again for every returned path, and a path is
            			// resolved by comparing whole path strings without regard to case; a path
            			// with no matching LPAR adds nothing.
            			List lparList = lparCSInterface.enumInstanceNames();
            			for (Iterator it3 = lparList.iterator(); it3.hasNext();) {

            				IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance) it3.next();
            				CIMObjectPath lparCop = lpar.toCIMObjectPath(namespace);
            				if (lparCop.toString().equalsIgnoreCase(csop.toString()))
            				{            					
            					Log.logSysOut("Adding instance to associators, csop = " + lparCop.toString());
            					// Resolved instances are built with a null property list, so
            					// propertList only affects the intermediate association instances,
            					// not the returned objects.
            					resultInstances.add(lpar.toCIMInstance(namespace, null));
            				}
            				else {
                				Log.logSysOut("Not Adding instance to associators, csop = " + lparCop.toString());
            				}
            			}
            		}

            		if (className.equalsIgnoreCase("IBMP_SerialController")) {
            			Log.logSysOut("className = IBMP_SerialController");
            			// The controller list is enumerated again for every matching path, in the
            			// same way as the LPAR case above.
            			List serialControllerList = scHelper.enumInstances(userName);
           					for (Iterator it5 = serialControllerList.iterator(); it5.hasNext();) {
           						IBMP_SerialControllerInstance serialController = 
           							(IBMP_SerialControllerInstance) it5.next();
           						CIMObjectPath lscop = serialController.toCIMObjectPath(namespace);
           						if (lscop.toString().equalsIgnoreCase(csop.toString())) {
           							Log.logSysOut("Adding instance to associators, scop = " + lscop.toString());
           							// A controller whose path string matches is added in full; the
           							// same object can be added more than once if several
           							// association instances point to it.
           							resultInstances.add(serialController.toCIMInstance(namespace, null));
           						}
           						else {
 	           						Log.logSysOut("Not Adding instance to associators, scop = " + lscop.toString());
           						}
           					}
            		}
            	}
        	}
        }

        Log.logSysOut("associators.size" + resultInstances.size());
        Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associators end");
        
        return resultInstances;       

    }
    
    /**
     * AssociatorNames of an instance
     *
     * @param userName    the CIM user
     * @param assocName  AssociationName
     * @param sourcePath CIMObjectPath
     * @param resultRole resultRole of a part component
     * @param resultClass name of the resultClass
     * @return list of associators
     * @throws CIMException
     */
	public Vector associatorNames(String userName, CIMObjectPath assocName, CIMObjectPath sourcePath, 
			String resultClass, String role, String resultRole) throws CIMException {
        // Holds the far-end object paths exactly as JMPIUtils returns them, with no resolution
        // against the enumerated objects.
        Vector resultInstances = new Vector();
        
    	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associatorNames start");
        
        // Same early exit as in associators: a non-empty resultClass that names neither joined
        // class gives an empty result.
        if(!ProviderUtils.emptyOrNull(resultClass)) {
        	Log.logSysOut("resultClass is not Empty or Null");
            	
           	if(!resultClass.equalsIgnoreCase("IBMP_LPAR_CS") && 
            			!resultClass.equalsIgnoreCase("IBMP_SerialController")) {
            	Log.logSysOut("resultClass does not match IBMP_LPAR_CS or " +
           			"IBMP_SerialController");
            	Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associatorNames end");
            	return resultInstances;
           	}
        }
        
        if ((assocName.getObjectName().equalsIgnoreCase("IBMP_SystemSerialController") ||
        		assocName.getObjectName().equalsIgnoreCase("IBM_SystemDevice"))) 
        {
                        
    		List associationInstances = getAssociationInstances(userName, sourcePath);
    		Log.logSysOut("getAssociationInstances returns " +
    				associationInstances.size() + " instances");

    		List associationInstanceList = 
    			convertToCIMInstances( associationInstances, assocName.getNameSpace(), null);
    		Log.logSysOut("convertToCIMInstances returns " + 
    	   			associationInstanceList.size() + " instances");   
    		
    		// The internal form is computed once and used for both filtering steps below.
    		CIMObjectPath internalPath = JMPIUtils.convertLPARCSObjectPathToInternalFormat(sourcePath);
    		List filteredInstances = JMPIUtils.filterAssociationInstancesByRole( associationInstanceList, 
    				internalPath, role);
                
		   	Log.logSysOut("filterAssociationInstancesByRole returns " +
		   			filteredInstances.size() + " instances");   
		   	
		   	Iterator it = filteredInstances.iterator();    	   	    
		   	while (it.hasNext()) {
		   		CIMInstance filteredInstance= (CIMInstance) it.next();
    	   	    
		   		List list = JMPIUtils.filterAssociationInstances(filteredInstance, internalPath, resultClass, resultRole);
		   		Log.logSysOut("filterAssociationInstances returns " +
				    			list.size() + " instances");   

		   		// Paths are appended in order; duplicates from different association instances are
		   		// kept.
		   		resultInstances.addAll(list);
		   	}
        }
        else {
        	Log.logSysOut("Invalid assocName.ObjectName : " + 
        			assocName.getObjectName());
       }

       Log.logSysOut("associatorNames.size = " + resultInstances.size());
       Log.logSysOut("IBMP_SystemSerialControllerProviderHelper : associatorNames end");
       return resultInstances;      
	}
   
    
    /* ---------- Internal methods ---------- */
  
	
    /**
     * Returns a list of association instances based on the underlying part reference.
     *
     * @param targetOp CIMObjectPath for the part object
     * @return list of IBMP_SystemSerialController instances
     */
    public List getAssociationInstances(String userName, 
    				CIMObjectPath targetOp)
    {
    	
    	// Stays empty when the target's class is neither IBMP_SerialController nor IBMP_LPAR_CS.
    	List instanceList = new ArrayList();
        IBMP_LPAR_CSInterface lparInterface = 
        	new IBMP_LPAR_CSInterface(userName);

        
    	Log.logSysOut("getAssociationInstances start");

    	// The branch is chosen by the target's class name, ignoring case; a serial controller
    	// target is paired with every LPAR whose id matches its SystemName prefix.
    	if (targetOp.getObjectName().
    			equalsIgnoreCase("IBMP_SerialController")) {
    		
    		// The controller instance is built straight from the target path and is not checked
    		// against the enumerated controllers.
    		IBMP_SerialControllerInstance altSerialController = 
    			new IBMP_SerialControllerInstance(targetOp);
        	IBMP_SystemSerialControllerInstance sysSerialController;
            // The LPAR id is the SystemName text before the first '*'; a SystemName without '*'
            // makes substring throw StringIndexOutOfBoundsException.
            String lparID = new String(altSerialController.getSystemName().substring(0,
            	altSerialController.getSystemName().indexOf('*')));
            List lparList = lparInterface.enumInstanceNames();
               Iterator it = lparList.iterator();
               
               while (it.hasNext()) {
            	   
            	   IBMP_LPAR_CSInstance lpar = (IBMP_LPAR_CSInstance)it.next();     
                   // Every LPAR whose id matches ignoring case is paired, so more than one pair
                   // can come from one controller.
                   if (lpar.getLPARID().equalsIgnoreCase(lparID)) {
                       sysSerialController = new IBMP_SystemSerialControllerInstance(lpar, 
                    		   altSerialController);
                		   instanceList.add(sysSerialController);
                   }
               }
    	}
    	else	
    	if (targetOp.getObjectName().
    				equalsIgnoreCase("IBMP_LPAR_CS")) {

    		// An LPAR target is built from its path, and its id is matched against every
    		// controller's SystemName prefix.
    		IBMP_LPAR_CSInstance lpar = new IBMP_LPAR_CSInstance(targetOp);
    		IBMP_SystemSerialControllerInstance sysSerialController;

    		String lparID =	lpar.getLPARID();
     
    		List serialControllerList = scHelper.enumInstances(userName);    
                 
               Iterator it = serialControllerList.iterator();
               
               while (it.hasNext()) {
            	   
            	   IBMP_SerialControllerInstance serialController = 
            		   (IBMP_SerialControllerInstance)it.next();
            	   String systemName = serialController.getSystemName();
            	   // Same '*' prefix rule as above: the prefix of "3*abc" is "3", and a missing
            	   // '*' throws.
            	   String lparIDfromSysName = 
            		   systemName.substring(0, systemName.indexOf('*'));
            	   
            	   if (lparIDfromSysName.equalsIgnoreCase(lparID)) {
            		   sysSerialController =
                       	new IBMP_SystemSerialControllerInstance(lpar, serialController);
            		   	instanceList.add(sysSerialController);
               }
            	   
             }
    	}

        Log.logSysOut("getAssociationInstances end");

    	return instanceList;    	
    	
    }
    
    /**
     * Converts each pair to a CIMInstance in the given namespace, keeping input order and passing
     * propertyList through so that the caller can restrict the properties.
     */
    private List convertToCIMInstances( List associationInstances,
            String namespace,
            String[] propertyList)
throws CIMException
{

    List cimInstances = new ArrayList();

    for (Iterator it = associationInstances.iterator(); it.hasNext();)
    {

    // Every element must be an IBMP_SystemSerialControllerInstance; any other type throws
    // ClassCastException and stops the conversion.
    IBMP_SystemSerialControllerInstance associationInstance = (IBMP_SystemSerialControllerInstance) it.next();
    cimInstances.add(associationInstance.toCIMInstance(namespace, propertyList));

    }

    // An empty input list gives an empty output list.
    return cimInstances;

    }

}
