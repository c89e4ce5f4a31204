/*
 * Builds IBMP_SystemIOSlot associations that link I/O slots to their LPAR, or to a whole CEC, and
 * answers CIM association queries about them. A slot belongs to an LPAR when the text before the
 * first '*' in the slot's system name equals the LPAR id, ignoring case; enumInstances,
 * enumInstanceNames and getAssociationInstances all use this rule. The four association methods
 * share one path. Each calls getAssociationInstances with the endpoint path, converts the results
 * to CIM instances, and filters them by role against that path in JMPIUtils internal format. Each
 * call makes its own IBMP_LPAR_CSInterface for the given user, while the single ioHelper is reused
 * across calls.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_IOSlotInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_LPAR_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_SystemIOSlotInstance;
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

public class IBMP_SystemIOSlotProviderHelper {

    /**
     * Takes no user of its own; each call passes the user name to it.
     */
    private IBMP_IOSlotProviderHelper ioHelper = new IBMP_IOSlotProviderHelper();

    /**
     * Enumerate instances for all LPARs
     */
    public List enumInstances(String userName, boolean isVIOSInterface) {
        // Every LPAR is checked against every slot, so the work grows as LPAR count times slot
        // count.
        IBMP_LPAR_CSInterface lparIFC = new IBMP_LPAR_CSInterface(userName);
        List lparCsPathList = lparIFC.enumInstanceNames(); 
        Iterator it = lparCsPathList.iterator();

        //enumerate list of ioSlots
        List ioSlotList = ioHelper.enumInstances(userName, isVIOSInterface);

        List al = new ArrayList();
        while(it.hasNext()) {
            IBMP_LPAR_CSInstance lparCsInst = (IBMP_LPAR_CSInstance) it.next();
            String lparIdStr = lparCsInst.getLPARID();
            Iterator entry = ioSlotList.iterator();
            while (entry.hasNext())	{
                IBMP_IOSlotInstance ioslot = (IBMP_IOSlotInstance) entry.next();
                String systemName = ioslot.getSystemName();
                // Every slot system name must contain '*'; with none, indexOf gives -1 and
                // substring throws StringIndexOutOfBoundsException. A name of the form 12*rest
                // yields the LPAR id 12.
                int i = systemName.indexOf('*');
                String scLpar = systemName.substring(0, i);
                
                // Case-insensitive, so LPAR ids that differ only in letter case still match.
                if (lparIdStr.equalsIgnoreCase(scLpar)) {
                    System.out.println("here 1");
                    IBMP_SystemIOSlotInstance ssys = new IBMP_SystemIOSlotInstance(lparCsInst, ioslot);
                    al.add(ssys);
                }
                    
            }
        }
        return(al);
    }

    /**
     * Applies the same match as enumInstances and returns association objects, not CIM object
     * paths.
     */
    public List enumInstanceNames(String userName, boolean isVIOSInterface) {
        IBMP_LPAR_CSInterface lparIFC = new IBMP_LPAR_CSInterface(userName);
        List<IBMP_LPAR_CSInstance> lparCsList = lparIFC.enumInstanceNames();
        Iterator it = lparCsList.iterator();

        // enumerate list of ioSlots
        List ioSlotList = ioHelper.enumInstances(userName, isVIOSInterface);

        List al = new ArrayList();
        while (it.hasNext()) {
            IBMP_LPAR_CSInstance lparCsInst = (IBMP_LPAR_CSInstance) it.next();
            String lparIdStr = lparCsInst.getLPARID();
            Iterator entry = ioSlotList.iterator();
            while (entry.hasNext()) {
                IBMP_IOSlotInstance ioslot = (IBMP_IOSlotInstance) entry.next();
                String systemName = ioslot.getSystemName();                
                int i = systemName.indexOf('*');
                String scLpar = systemName.substring(0, i);
                
                System.out.println("lparID = " + lparIdStr + " systemName = " + systemName +
                        " scLpar = " + scLpar);
                
                if (lparIdStr.equalsIgnoreCase(scLpar)) {
                    IBMP_SystemIOSlotInstance ssys = new IBMP_SystemIOSlotInstance(
                            lparCsInst, ioslot);
                    al.add(ssys);
                }
            }
        }
        return (al);
    }

    public boolean getInstance(String userName, IBMP_SystemIOSlotInstance instance) {
        // A new interface is built per call, so the lookup runs under the given user.
        IBMP_LPAR_CSInterface lparIFC = new IBMP_LPAR_CSInterface(userName);
        if (instance instanceof IBMP_SystemIOSlotInstance) {
            // Needs both ends to resolve; the slot is not looked up when the LPAR lookup fails.
            if (lparIFC.getInstance((IBMP_LPAR_CSInstance) instance.getGroupComponent())
                 && ioHelper.getInstance(userName, (IBMP_IOSlotInstance) instance.getPartComponent())) {
                return (true);
            }
            Log.logSysOut("IBMP_SystemIOSlotProviderHelper:getInstance : invalid group or part component");
        } 
        else {
            Log.logSysOut("IBMP_SystemIOSlotProviderHelper:getInstance():invalid class for getInstance");
        }

        return (false);
    }

    /**
     * Returns the LPAR and I/O slot instances associated with the given object path.
     * @throws CIMException 
     */
    public Vector associators(String userName, CIMObjectPath path, CIMObjectPath assocObjectPath, 
                              String resultClass, String role, String resultRole, String[] propertyList) throws CIMException 
    {                               
        // Gets empty when resultClass is unsupported or the path is not an IBMP_SystemIOSlot or
        // IBM_SystemDevice path. IBMP_CEC_CS passes the class check, but the loop below only
        // resolves LPAR and I/O slot paths, so other result paths add nothing.
        Vector associators = new Vector(); 

        //make sure it is either null or what we support
        if( (ProviderUtils.emptyOrNull(resultClass)) || (resultClass.equalsIgnoreCase("IBMP_LPAR_CS")) ||
                (resultClass.equalsIgnoreCase("IBMP_IOSlot")) || resultClass.equalsIgnoreCase("IBMP_CEC_CS"))
        {
            IBMP_LPAR_CSInterface lparIFC = new IBMP_LPAR_CSInterface(userName);
            if( (path.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot")) ||
                (path.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) ){
                // Built from the other endpoint (assocObjectPath), not from path; path supplies
                // only the namespace.
                List ssysList = getAssociationInstances(userName, assocObjectPath);
                String namespace = path.getNameSpace();
                
                // The endpoint path is put into JMPIUtils internal LPAR format before it is used
                // by both filters below.
                CIMObjectPath internalOP = JMPIUtils.convertLPARCSObjectPathToInternalFormat(assocObjectPath);

                // Each association is turned into a CIM instance with the caller's property list
                // before role filtering.
                List resultList = JMPIUtils.filterAssociationInstancesByRole(
                        convertToCIMInstances(ssysList, namespace, propertyList),
                        internalOP, role);

                Iterator it = resultList.iterator();
                while(it.hasNext()) {
                    CIMInstance ci = (CIMInstance)it.next();
                    // Each surviving association yields the other-end paths that match resultClass
                    // and resultRole.
                    List assocObjList = JMPIUtils.filterAssociationInstances(ci, internalOP, resultClass, resultRole);
                    Iterator totalIt = assocObjList.iterator();
                    while(totalIt.hasNext())
                    {
                        CIMObjectPath op = (CIMObjectPath) totalIt.next();
                        String className = op.getObjectName();
                        if(className.equalsIgnoreCase("IBMP_LPAR_CS"))
                        {
                            //instantiate all the lpars
                            List lparList = lparIFC.enumInstanceNames();
                            Iterator it2 = lparList.iterator();
                            while(it2.hasNext())
                            {
                                IBMP_LPAR_CSInstance lparInst = (IBMP_LPAR_CSInstance)it2.next();
                                CIMObjectPath lparOP = lparInst.toCIMObjectPath(namespace);
                                //find it and return it only if it matches
                                if(lparOP.toString().equalsIgnoreCase(op.toString()))
                                {
                                    associators.add(lparInst.toCIMInstance(namespace, null));
                                }
                            }
                            
                        }//if the association object path is for IBMP_LPAR_CS
                        else if(className.equalsIgnoreCase("IBMP_IOSlot")) {
                            // Slots are listed with isVIOSInterface true and matched by path text
                            // in the same way as the LPARs above.
                            List ioList = ioHelper.enumInstances(userName, true);

                            Iterator ioIt = ioList.iterator();
                            while(ioIt.hasNext())
                            {
                                IBMP_IOSlotInstance ioInst = (IBMP_IOSlotInstance) ioIt.next();
                                CIMObjectPath ioOP = ioInst.toCIMObjectPath(namespace);
                                if(ioOP.toString().equalsIgnoreCase(op.toString()))
                                {
                                    associators.add(ioInst.toCIMInstance(namespace, null));
                                }
                            }                            
                        }
                    } //op iterator over all assoc obj path inside a switch
                } //resultList iterator
            }//check for IBMP_SystemIOSlot for path
        }
        return associators;

    }

    public Vector associatorNames(String userName, CIMObjectPath path, CIMObjectPath assocObjectPath, 
            String resultClass, String role, String resultRole) throws CIMException {
        // Applies the same class check and filtering as associators but returns the filtered paths
        // without resolving them to instances.
        Vector associatorNames = new Vector();
        
        //make sure it is either null or what we support
        if( (ProviderUtils.emptyOrNull(resultClass)) || (resultClass.equalsIgnoreCase("IBMP_LPAR_CS")) ||
                (resultClass.equalsIgnoreCase("IBMP_IOSlot")) || resultClass.equalsIgnoreCase("IBMP_CEC_CS"))
        {
            
            if(path.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot") || path.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) 
            {
                List assocInstances =  getAssociationInstances(userName, assocObjectPath);
                String namespace = path.getNameSpace();

                // A null property list is passed, since only paths are returned.
                List appCimInstances = convertToCIMInstances(assocInstances, namespace, null);
                
                //now filter by association instances
                CIMObjectPath internalOP = JMPIUtils.convertLPARCSObjectPathToInternalFormat(assocObjectPath);
                List resultList = JMPIUtils.filterAssociationInstancesByRole(
                                appCimInstances, 
                                internalOP, 
                                role);
                
                Iterator it3 =resultList.iterator();
                while(it3.hasNext()) {
                    CIMInstance returnCi = (CIMInstance) it3.next();;
                    List filtered = JMPIUtils.filterAssociationInstances(returnCi, internalOP, resultClass, resultRole);
                    associatorNames.addAll(filtered);
                }
            }
        } 
        return associatorNames;
    }

    public Vector references(String userName, CIMObjectPath path, CIMObjectPath assocObjectPath, String role, String[] propertyList ) throws CIMException 
    {

        // Returns the association instances themselves after role filtering, built with the
        // caller's property list; an unsupported path class gives an empty vector.
        Vector references = new Vector();
        
        if(path.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot") || path.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) 
        {

            List assocInstances =  getAssociationInstances(userName, assocObjectPath);
            String namespace = path.getNameSpace();
            //now filter by association instances
            List resultList =  JMPIUtils.filterAssociationInstancesByRole(
                            convertToCIMInstances(assocInstances, namespace, propertyList),
                            JMPIUtils.convertLPARCSObjectPathToInternalFormat(assocObjectPath), 
                            role);


            references.addAll(resultList);
        }
        return references;
    }

    public Vector referenceNames(String userName, CIMObjectPath path, CIMObjectPath assocObjectPath, String role) throws CIMException {
        
        // Rebuilds each filtered association from its GroupComponent and PartComponent property
        // values so its object path can be returned.
        Vector referenceNames = new Vector();
        
        if(path.getObjectName().equalsIgnoreCase("IBMP_SystemIOSlot") || path.getObjectName().equalsIgnoreCase("IBM_SystemDevice")) 
        {
            List assocInstances = getAssociationInstances(userName, assocObjectPath);
            String namespace = path.getNameSpace();                        
            
            List appCIMInstances = convertToCIMInstances(assocInstances, namespace, null);
            
            List resultList =  JMPIUtils.filterAssociationInstancesByRole(
                    appCIMInstances,
                    JMPIUtils.convertLPARCSObjectPathToInternalFormat(assocObjectPath), 
                    role);
            
            System.out.println("resultList.size = " + resultList.size());
            
            Iterator it = resultList.iterator();            
            while(it.hasNext())
            {
                CIMInstance resultInstance = (CIMInstance)it.next();
                // Only results whose class is IBMP_SystemIOSlot are turned into paths; any other
                // result class is left out.
                if(resultInstance.getClassName().equalsIgnoreCase("IBMP_SystemIOSlot"))
                {         
                    Log.logSysOut("CIMInstance.properties = ");
                    
                    Vector v = resultInstance.getProperties();
                    
                    IBMP_LPAR_CSInstance groupComponent = null;
                    IBMP_CEC_CSInstance cecGroupComponent = null;
                    IBMP_IOSlotInstance partComponent = null;
                    for(int i = 0; i < v.size(); i++)
                    {
                        CIMProperty prop = (CIMProperty) v.get(i);
                        Log.logSysOut("property[" + i + "]  name = " + prop.getName());
                        Log.logSysOut("property[" + i + "] value = " + prop.getValue());
                        
                        if(prop.getName().equalsIgnoreCase("GroupComponent"))
                        {
                            Log.logSysOut("setting groupComponent");
                            // The group value is parsed as a path; a CEC path becomes a CEC group
                            // component, and any other class is treated as an LPAR.
                            CIMObjectPath groupOP = CIMObjectPath.toCop( prop.getValue().toString() );
                            if(groupOP.getObjectName().equalsIgnoreCase("IBMP_CEC_CS"))
                                cecGroupComponent = new IBMP_CEC_CSInstance(groupOP);
                            else
                                groupComponent = new IBMP_LPAR_CSInstance(groupOP);
                        }
                        if(prop.getName().equalsIgnoreCase("PartComponent"))
                        {
                            Log.logSysOut("setting partComponent");
                            partComponent = new IBMP_IOSlotInstance(CIMObjectPath.toCop(prop.getValue().toString()  ) );
                        }
                    }
                    // A CEC group takes precedence; a component whose property was not found is
                    // passed on as null.
                    referenceNames.add((cecGroupComponent != null
                            ? new IBMP_SystemIOSlotInstance(cecGroupComponent, partComponent)
                            : new IBMP_SystemIOSlotInstance(groupComponent, partComponent)).toCIMObjectPath(namespace));
                }
            } 
        }
        return referenceNames;
    }

    /**
     * Builds the IBMP_SystemIOSlot instances related to the given I/O slot, LPAR or CEC path.
     */
    public List getAssociationInstances(String userName, CIMObjectPath assocObjectPath) {
        // Empty when the endpoint class is not IBMP_IOSlot, IBMP_LPAR_CS or IBMP_CEC_CS.
        List appCimInstances = new ArrayList();
        
        IBMP_LPAR_CSInterface lparIFC = new IBMP_LPAR_CSInterface(userName);
        if( assocObjectPath.getObjectName().equalsIgnoreCase("IBMP_IOSlot") ) {
            IBMP_IOSlotInstance ioInst = new IBMP_IOSlotInstance(assocObjectPath);
            String systemName = ioInst.getSystemName();
            int i = systemName.indexOf('*');
            // Takes the owning LPAR id from the slot's own system name, with the same '*' rule and
            // precondition as the enumerations.
            String scLpar = systemName.substring(0, i);
            
            // Lists every LPAR and keeps those whose id matches, so LPARs with duplicate ids would
            // each give an association.
            List lparCsList = lparIFC.enumInstanceNames(); //but really only want one
            Iterator lparIt = lparCsList.iterator();
            while(lparIt.hasNext())
            {
                IBMP_LPAR_CSInstance LparCsInst = (IBMP_LPAR_CSInstance) lparIt.next();

                if(LparCsInst.getLPARID().equalsIgnoreCase(scLpar))
                {
                    appCimInstances.add(new IBMP_SystemIOSlotInstance(LparCsInst, ioInst));
                }
            }
        } else if (assocObjectPath.getObjectName().equalsIgnoreCase("IBMP_LPAR_CS")) {
            IBMP_LPAR_CSInstance lparCsInst = new IBMP_LPAR_CSInstance(assocObjectPath);
            String lparIdStr = lparCsInst.getLPARID();
            
            //enumerate all  IO slots here
            List ioSlotList = ioHelper.enumInstances(userName, false);
            Iterator entry = ioSlotList.iterator();
            while (entry.hasNext())	{
                IBMP_IOSlotInstance ioslot = (IBMP_IOSlotInstance) entry.next();
                String systemNameStr = ioslot.getSystemName();
                int j = systemNameStr.indexOf('*');
                String scLpar = systemNameStr.substring(0, j);
                
                //make sure it matches the criteria
                if(scLpar.equalsIgnoreCase(lparIdStr))
                {
                    IBMP_SystemIOSlotInstance ssys = 
                        new IBMP_SystemIOSlotInstance(lparCsInst, ioslot);
                    appCimInstances.add(ssys);
                }
            }
        }
        else if(assocObjectPath.getObjectName().equalsIgnoreCase("IBMP_CEC_CS"))
        {
            IBMP_CEC_CSInstance cecInstance = new IBMP_CEC_CSInstance(assocObjectPath);
            
            //enumerate all  IO slots here
            List ioSlotList = ioHelper.enumInstances(userName, true);
            Iterator entry = ioSlotList.iterator();
            while (entry.hasNext())	{
                IBMP_IOSlotInstance ioslot = (IBMP_IOSlotInstance) entry.next();
                IBMP_SystemIOSlotInstance ssys = new IBMP_SystemIOSlotInstance(cecInstance, ioslot);
                appCimInstances.add(ssys);
            }
        }
        
        return appCimInstances;
    }




    /**
     * Each element must be an IBMP_SystemIOSlotInstance; propertyList is handed to toCIMInstance
     * unchanged.
     */
    private List convertToCIMInstances(List enumInstances, String namespace, String[] propertyList) throws CIMException {
          List al = new ArrayList();
          Iterator it = enumInstances.iterator();

          while (it.hasNext()) {
              IBMP_SystemIOSlotInstance ssys2 = (IBMP_SystemIOSlotInstance) it.next();
              al.add(ssys2.toCIMInstance(namespace, propertyList));
          }
          return(al);
    }



}
