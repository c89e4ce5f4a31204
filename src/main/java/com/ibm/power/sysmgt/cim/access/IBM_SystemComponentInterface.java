package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * <code>IBM_SystemComponentInterface</code> class distributes calls to the
 * different IBM CIM classes and provide the associator, enumerate
 * instances and reference names to generate a IBM CIM instances/objects.
 */
public class IBM_SystemComponentInterface {
  
  /**
   * user name
   */
  private final String mUserName;

  
  /**
   * Constructor for IBM_SystemComponentInterface.
   * @param inUsername  the user name
   */
  public IBM_SystemComponentInterface(String inUsername) {
    // Every lookup made by this object passes this name to each per-class interface it creates.
    mUserName = inUsername;
  }
  
  
  /**
   * Enumerate all instances from the local storage corresponding to the
   * object path (use only the namespace).
   * This generates the keys of the objects that will be used in the
   * instance creation.
   *
   * @return a list of the CIMObjectPath's
   */
  public List enumInstanceNames() {
    LinkedList l = new LinkedList();
    
    // [GROUP]COMPONENT
    // Use the IBM_MAPAdminDomainInterface to get the instances
    IBM_MAPAdminDomainInterface ibmMAPAdminDomainInterf =
      new IBM_MAPAdminDomainInterface(mUserName);
    // Every admin domain is paired with every HMC, CEC and LPAR system, so the result size is
    // domains times the sum of the three part counts, for example 2 domains and 3+4+5 parts gives
    // 24 paths.
    List mapList = ibmMAPAdminDomainInterf.enumInstanceNames();
    for (Iterator iterator = mapList.iterator();
         iterator.hasNext(); ) {
      IBM_MAPAdminDomainInstance ibmMAPAdminDomainInst =
        (IBM_MAPAdminDomainInstance) iterator.next();
         // PART[COMPONENT]
         List partComponentList = new LinkedList();
         // Use the IBMP_HMCInterface to get the list of CS
         IBMP_HMCInterface ibmpHMCInterf = 
           new IBMP_HMCInterface(mUserName);
         // The part lists are fetched again for each domain, so the three enumerations run once
         // per admin domain.
         List ibmpHMCList = ibmpHMCInterf.enumInstanceNames();
         partComponentList.addAll(ibmpHMCList);
         // Use the IBMP_CECCS to get P5 systems;
         IBMP_CEC_CSInterface ibmpCECCSInterf =
           new IBMP_CEC_CSInterface(mUserName);
         List ibmpCECList = ibmpCECCSInterf.enumInstanceNames();
         partComponentList.addAll(ibmpCECList);
         
         // Use the IBMP_LPARCS to enumerate the LPAR instances.
         IBMP_LPAR_CSInterface ibmpLPARCSInterf = 
           new IBMP_LPAR_CSInterface(mUserName);
         List ibmpLPARCSList = ibmpLPARCSInterf.enumInstanceNames();
         partComponentList.addAll(ibmpLPARCSList);
    
         for (Iterator iterator2 = partComponentList.iterator();
              iterator2.hasNext(); ) {
           // Each part entry is cast to IBM_ComputerSystemInstance; a part interface returning any
           // other type throws ClassCastException here.
           IBM_ComputerSystemInstance secondIteratorInstance = 
             (IBM_ComputerSystemInstance) iterator2.next();
           
           l.add(makeInstance(ibmMAPAdminDomainInst, secondIteratorInstance));           
         } // end 2nd iterator
     }
    return l;
  }


  /**
   * Completely generate all the instances.
   * This generates the values of the objects that will be used in the
   * getInstance implementation.
   *
   * @return a list of the CIMInstance's
   */
  public List enumInstances() {
    LinkedList l = new LinkedList();

    // [GROUP]COMPONENT
    // Use the IBM_MAPAdminDomainInterface to get the instances
    IBM_MAPAdminDomainInterface ibmMAPAdminDomainInterf =
      new IBM_MAPAdminDomainInterface(mUserName);
    // This builds the same cross product as enumInstanceNames and differs only in passing each
    // pair through fillInstance.
    List mapList = ibmMAPAdminDomainInterf.enumInstanceNames();
    for (Iterator iterator = mapList.iterator();
         iterator.hasNext(); ) {
      IBM_MAPAdminDomainInstance ibmMAPAdminDomainInst =
        (IBM_MAPAdminDomainInstance) iterator.next();
         // PART[COMPONENT]
         List partComponentList = new LinkedList();
         // Use the IBMP_HMCInterface to get the list of CS
         IBMP_HMCInterface ibmpHMCInterf = 
           new IBMP_HMCInterface(mUserName);
         List ibmpHMCList = ibmpHMCInterf.enumInstanceNames();
         partComponentList.addAll(ibmpHMCList);
         // Use the IBMP_CECCS to get P5 systems;
         IBMP_CEC_CSInterface ibmpCECCSInterf =
           new IBMP_CEC_CSInterface(mUserName);
         List ibmpCECList = ibmpCECCSInterf.enumInstanceNames();
         partComponentList.addAll(ibmpCECList);
         
         // Use the IBMP_LPARCS to enumerate the LPAR instances.
         IBMP_LPAR_CSInterface ibmpLPARCSInterf = 
           new IBMP_LPAR_CSInterface(mUserName);
         List ibmpLPARCSList = ibmpLPARCSInterf.enumInstanceNames();
         partComponentList.addAll(ibmpLPARCSList);
    
         for (Iterator iterator2 = partComponentList.iterator();
              iterator2.hasNext(); ) {
           IBM_ComputerSystemInstance secondIteratorInstance = 
             (IBM_ComputerSystemInstance) iterator2.next();
           
           IBM_SystemComponentInstance newInst =
             makeInstance(ibmMAPAdminDomainInst, secondIteratorInstance);
           fillInstance(newInst);
           l.add(newInst);
         } // end 2nd iterator
     }
    return l;
  } 


  /**
   * getInstance method to check whether the CIM instance of the class exists or
   * not.
   *
   * @param inst  the instance
   * @return true if getInstance is successful
   */
  public boolean getInstance(IBM_SystemComponentInstance inst) {
    // GROUP[COMPONENT]
    IBM_MAPAdminDomainInterface mapInterface = 
            new IBM_MAPAdminDomainInterface(mUserName);
    // The group reference is cast to IBM_MAPAdminDomainInstance; a path naming another system
    // class throws ClassCastException instead of returning false.
    if (!mapInterface.getInstance((IBM_MAPAdminDomainInstance) inst.getGroupComponent())) {
      return false;
    }
    
    // PART[COMPONENT]
    String className = inst.getPartComponent().getClassName();
    // IBM_HMC
    if ("IBMP_HMC".equalsIgnoreCase(className)) {
      IBMP_HMCInterface ibmpHMCInterface = 
        new IBMP_HMCInterface(mUserName);
      if (!ibmpHMCInterface.getInstance((IBMP_HMCInstance) inst.getPartComponent())) {
        return false;
      }
    }
    // IBM_CEC
    else if ("IBMP_CEC_CS".equalsIgnoreCase(className)) {
      IBMP_CEC_CSInterface ibmpCECInterface = 
        new IBMP_CEC_CSInterface(mUserName);
      if (!ibmpCECInterface.getInstance((IBMP_CEC_CSInstance) inst.getPartComponent())) {
        return false;
      }
    }
    // IBM_LPAR
    else if ("IBMP_LPAR_CS".equalsIgnoreCase(className)) {
      IBMP_LPAR_CSInterface ibmpLPARInterface = 
        new IBMP_LPAR_CSInterface(mUserName);
      if (!ibmpLPARInterface.getInstance(
                      (IBMP_LPAR_CSInstance)inst.getPartComponent())) {
        return false;
      }
    }
    else {
      // Any part class other than HMC, CEC or LPAR is treated as not existing.
      return false;
    }
    return true;
  }

  /**
   * Enumerate all the associators of this instance.  This can be optimized
   * for each association.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @param resultClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @return a list of the CIMObjectPath's of the related instances
   */
  public List associatorNames(
      InstanceInterface instOp,
      String role,
      String resultClass,
      String resultRole) {
    // The two flags choose the result form: references false gives the related objects, and
    // instances true gives full objects instead of paths.
    return getList(instOp, role, resultClass, resultRole, false, false);
  } // end associatorNames()

  /**
   * Enumerate all the associators of this instance; generate
   * all the instances.  This can be optimized for each
   * association.  This will generate all the complete instances
   * from the local storage.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @param resultClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @return a list of the CIMInstance's of the related instances
   */
  public List associators(
      InstanceInterface instOp,
      String role,
      String resultClass,
      String resultRole) {
    return getList(instOp, role, resultClass, resultRole, false, true);
  } // end associators()

  /**
   * Enumerate all the associations in which this object appears.  This can
   * be optimized for each association; only generate relevant associations.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @return a list of the CIMObjectPath's of the association instances
   */
  public List referenceNames(InstanceInterface instOp, String role) {
    return getList(instOp, role, null, null, true, false);
  } // end referenceNames()

  /**
   * Enumerate all the associations in which this object appears; fully
   * populate the instances.  This can be optimized for each association.
   * This will generate all the complete instances from the local storage.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @return a list of the CIMInstance of the association instances
   */
  public List references(InstanceInterface instOp, String role) {
    return getList(instOp, role, null, null, true, true);
  }

  /**
   * makeInstance routine is used to construct the instance for the CIM class.
   * @param ibmMapAdminDomainInst  the CIM_System instance
   * @param csInst  general computer systems instance
   * @return  instance object of IBM_SystemComponentInstance
   */
  private IBM_SystemComponentInstance makeInstance(
      IBM_MAPAdminDomainInstance ibmMapAdminDomainInst,
      IBM_ComputerSystemInstance csInst) {
    return new IBM_SystemComponentInstance(ibmMapAdminDomainInst,
        csInst);
  }
  



  /**
   * Fill in the given instance.
   * @param rs  the IBM_SystemComponent instance
   */
  private void fillInstance(IBM_SystemComponentInstance rs) {
    // Fill in the instance.
    // - there are no extra properties in this class.
    
  } // end fillInstance()


  /**
   * Utility function to handle most of the interface calls.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @param resultClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @param getReference  if true return a reference
   * @param getInstance  if true return a getInstance object
   * @return a list of either the CIMObjectPath's or the CIMInstances
   *   of the related/associated instances
   */
  private List getList(InstanceInterface instOp,
                           String role,
                           String resultClass,
                           String resultRole,
                           boolean getReference,
                           boolean getInstance) {
    // instOp must be non-null; its class name is read here before any validation.
    Log.logSysOut(
        "IBM_SystemComponentInterface: getList():\n" +
        "instOp Classname = " + instOp.getClassName() + "\n" +
        "role = " + role + "\n" +
        "resultClass = " + resultClass + "\n" +
        "resultRole = " + resultRole + "\n" +
        "getReference = " + getReference + "\n" +
        "getInstance = " + getInstance + "\n");


    LinkedList retInsts = new LinkedList();

    // make sure the resultClass and role and resultRole work together
    if (!ProviderUtils.checkRoleCombinations(
            role, resultRole, "GroupComponent", "PartComponent")) {
      Log.logSysOut("IBM_SystemComponentInterface: invalid combination of roles");
      return retInsts;
    }
    // An empty or null result class means every candidate part class is included.
    boolean nullResultClass = ProviderUtils.emptyOrNull(resultClass);

    if ("IBM_MAPAdminDomain".equalsIgnoreCase(instOp.getClassName()) &&
       ProviderUtils.checkRoles(
        role, resultRole, "GroupComponent", "PartComponent")) {
       
      List foundRemoteComps = new LinkedList();
      
      // Use the IBMP_HMCInterface to get the HMC instances.
      /*
       * PART[COMPONENT]
       */
       if (IBMP_HMCInstance.isa(resultClass)
               || nullResultClass) {
         IBMP_HMCInterface ibmpHMCInterf =
           new IBMP_HMCInterface(mUserName);
         List ibmpHMCList = null;
         // Full instances are fetched only for associators; reference queries need just the part
         // keys to build association objects.
         if (getInstance && !getReference) {
           ibmpHMCList = ibmpHMCInterf.enumInstances();
         } else {
           ibmpHMCList = ibmpHMCInterf.enumInstanceNames();  
         }
         foundRemoteComps.addAll(ibmpHMCList);
       }

       // Use the IBMP_CECCSInterface to get the list of power5 CEC instances
       if (IBMP_CEC_CSInstance.isa(resultClass)
               || nullResultClass) {
         IBMP_CEC_CSInterface ibmpCECCSInterf =
           new IBMP_CEC_CSInterface(mUserName);
         List ibmpCECCSList = null;
         if (getInstance && !getReference) {
           ibmpCECCSList = ibmpCECCSInterf.enumInstances();
         } else {
           ibmpCECCSList = ibmpCECCSInterf.enumInstanceNames();  
         }
         foundRemoteComps.addAll(ibmpCECCSList);
       }
       if (IBMP_LPAR_CSInstance.isa(resultClass)
               || nullResultClass) {
         IBMP_LPAR_CSInterface ibmpLPARCSInterf =
           new IBMP_LPAR_CSInterface(mUserName);
         List ibmpLPARCSList = null;
         if (getInstance && !getReference) {
           ibmpLPARCSList = ibmpLPARCSInterf.enumInstances();
         } else {
           ibmpLPARCSList = ibmpLPARCSInterf.enumInstanceNames();  
         }
         foundRemoteComps.addAll(ibmpLPARCSList);
       }

       // Now add instances or object paths for each remote program...
       if (getReference) {
         for (Iterator iterator2 = foundRemoteComps.iterator();
              iterator2.hasNext(); ) {
            IBM_ComputerSystemInstance partInst =
              (IBM_ComputerSystemInstance) iterator2.next();

            // instOp is cast to the admin domain type; this branch is entered only when its class
            // name is IBM_MAPAdminDomain.
            IBM_SystemComponentInstance newInst =
              new IBM_SystemComponentInstance(
                (IBM_MAPAdminDomainInstance)instOp, partInst);
            if (getInstance) {
              // Irrelevant, fills in nothing.
              fillInstance(newInst);
            }
            retInsts.add(newInst);
          }

       } else {
         // Here, we have collected a list of either instances
         // or object paths - return them.
         retInsts.addAll(foundRemoteComps);
       } // end else

     } else if (("IBMP_HMC".equalsIgnoreCase(instOp.getClassName()) ||
             "IBMP_CEC_CS".equalsIgnoreCase(instOp.getClassName()) ||
             "IBMP_LPAR_CS".equalsIgnoreCase(instOp.getClassName())) && 
           ProviderUtils.checkRoles(
                   role, resultRole, "PartComponent", "GroupComponent")) {
       
       // From a part system the only related class is the admin domain, so any other result class
       // returns an empty list.
       if (ProviderUtils.emptyOrNull(resultClass) ||
               IBM_MAPAdminDomainInstance.isa(resultClass)) {
         IBM_MAPAdminDomainInterface mapADInterface =
           new IBM_MAPAdminDomainInterface(mUserName);
         List mapADList = null;
         if (getInstance && !getReference) {
           mapADList = mapADInterface.enumInstances();
         } else {
           mapADList = mapADInterface.enumInstanceNames();
         }

         // Here, we have collected a list of either instances 
         // or objectpaths of the admin domains.
         if (getReference) {
           for (Iterator iterator = mapADList.iterator(); iterator.hasNext();) {
             IBM_MAPAdminDomainInstance hwCtrl =
                     (IBM_MAPAdminDomainInstance) iterator.next();
             // instOp is cast to IBM_ComputerSystemInstance; all three accepted part class names
             // must map to that type.
             IBM_SystemComponentInstance inst = makeInstance(
                     hwCtrl, (IBM_ComputerSystemInstance) instOp);

             // Irrelevant, fills in nothing.
             if (getInstance) {
               fillInstance(inst);
             }
             retInsts.add(inst);
           } // end for
         } else {
           retInsts.addAll(mapADList);
         }
       } // end else
     } // end if
     // A source class matching neither branch, or roles that do not fit its side, yields an empty
     // list.
     return retInsts;
   } // end getList
}
