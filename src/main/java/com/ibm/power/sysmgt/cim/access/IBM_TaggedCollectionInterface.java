package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * IBM_TaggedCollectionInterface class is used to enumerate all the 
 * IBM_TaggedCollectionInstance objects. It is also used to determine 
 * implemented associations from IBM_TaggedCollectionInstance class or 
 *  references therein.
 * @see InstanceInterface.
 */
public class IBM_TaggedCollectionInterface {
  
  /**
   * User name.
   */
  private final String mUserName;

  
  /**
   * Constructor <code>IBM_TaggedCollectionInterface</code> which instantiates
   * the <code>IBM_TaggedCollectionInterface</code> object.
   * @param username  the user name
   */
  public IBM_TaggedCollectionInterface(String username) {
    mUserName = username;
  }
  
  /**
   * Enumerate all instances in the present class.
   *
   * @return a list of CIMObjectPaths
   */
  public List enumInstanceNames() {
    LinkedList l = new LinkedList();

    /**
     * Get the list of IBMP_HMC
     */
    IBMP_HMCInterface ibmpHMCInterface = 
      new IBMP_HMCInterface(mUserName);
      // Every HMC is paired with every CEC, so the result size is HMCs times CECs, for example 2
      // times 3 gives 6 paths.
      List ibmpHMCInstList = ibmpHMCInterface.enumInstanceNames();
    
      for (Iterator iterHMC = ibmpHMCInstList.iterator(); iterHMC.hasNext();) {
          IBMP_HMCInstance ibmpHMCInstance =
            (IBMP_HMCInstance) iterHMC.next();
          
      /**
       * Get the list of IBMP_CEC_CS
       */
          IBMP_CEC_CSInterface ibmpCECInterface = 
            new IBMP_CEC_CSInterface(mUserName);
          // The CEC list is fetched again for each HMC.
          List ibmpCECInstList = ibmpCECInterface.enumInstanceNames();

          for (Iterator iterCEC = ibmpCECInstList.iterator(); iterCEC.hasNext();) {
            // The cast here is to IBMP_ComputerSystemInstance, while getInstance later casts the
            // member to IBMP_CEC_CSInstance.
            IBMP_ComputerSystemInstance ibmpCECInstance = 
                            (IBMP_ComputerSystemInstance) iterCEC.next();
            l.add(makeInstance(ibmpHMCInstance, ibmpCECInstance));
          }
    }
    return l;
  }
  
  
  /**
   * Enumerate absolutely all the instances with the values of the 
   * objects that will be used in the getInstance implementation.
   *
   * @return a list of CIMInstances
   */
  public List enumInstances() {
    LinkedList l = new LinkedList();
    
    /**
     * Get the list of IBMP_HMC
     */
    IBMP_HMCInterface ibmpHMCInterface = 
      new IBMP_HMCInterface(mUserName);
      // Same cross product as enumInstanceNames, with each pair passed through fillInstance.
      List ibmpHMCInstList = ibmpHMCInterface.enumInstanceNames();
    
      for (Iterator iterHMC = ibmpHMCInstList.iterator(); iterHMC.hasNext();) {
          IBMP_HMCInstance ibmpHMCInstance =
            (IBMP_HMCInstance) iterHMC.next();
          
      /**
       * Get the list of IBMP_CEC_CS
       */
          IBMP_CEC_CSInterface ibmpCECInterface = 
            new IBMP_CEC_CSInterface(mUserName);
          List ibmpCECInstList = ibmpCECInterface.enumInstanceNames();

          for (Iterator iterCEC = ibmpCECInstList.iterator(); iterCEC.hasNext();) {
            IBMP_ComputerSystemInstance ibmpCECInstance = 
                            (IBMP_ComputerSystemInstance) iterCEC.next();
            IBM_TaggedCollectionInstance newInst =
              makeInstance(ibmpHMCInstance, ibmpCECInstance);
            fillInstance(newInst);
            l.add(newInst);
          }
    }
    return l;
  }
  
  
  /**
   * Determine if this exists in the local storage.  This should
   * <u>only</u> validate that the instance exists.
   * <p>
   * NOTE:  This get method is provided outside of the scope of the
   * InstanceInterface object.
   *
   * @param ibmTaggedCollectionInst  the IBM_TaggedCollection instance
   * @return true if the getInstance is successful
   */
  public boolean getInstance(IBM_TaggedCollectionInstance ibmTaggedCollectionInst) {

    // SystemSpecificCollection, instance of IBMP_HMC.  
    IBMP_HMCInterface ibmpHMCInterface = 
      new IBMP_HMCInterface(mUserName);
    // The stored references are cast to HMC and CEC types; other types throw ClassCastException
    // instead of returning false.
    if (!ibmpHMCInterface.getInstance(
                  (IBMP_HMCInstance) 
                    ibmTaggedCollectionInst.getSystemSpecificCollection())) {
      return false;
    }

    // MemberOfCollection, instance of IBMP_CEC_CS.  
    IBMP_CEC_CSInterface ibmpCECCSInterface = 
      new IBMP_CEC_CSInterface(mUserName);
    if (!ibmpCECCSInterface.getInstance(
        (IBMP_CEC_CSInstance) ibmTaggedCollectionInst.getMemberOfCollection())) {
      return false;
    }

    return true;
  }
  

  /**
   * This routine will get all the related/associated objects
   * from the local storage.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @param assocClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @return a list of CIMObjectPaths
   */
  public List associatorNames(
      InstanceInterface instOp,
      String role,
      String assocClass,
      String resultRole) {
    return getList(instOp, role, assocClass, resultRole, false, false);
  }


  /**
   * This routine will get all the related/associated instances
   * from the local storage; fill in the data.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @param assocClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @return a list of CIMInstances
   */
  public List associators(
      InstanceInterface instOp,
      String role,
      String assocClass,
      String resultRole) {
    return getList(instOp, role, assocClass, resultRole, false, true);
  }


  /**
   * This routine will get all the association objects in which the given
   * object appears from the local storage.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference field) of the source
   * @return a list of CIMObjectPaths
   */
  public List referenceNames(InstanceInterface instOp, String role) {
    return getList(instOp, role, null, null, true, false);
  }
  
  
  /**
   * This routine will get all the association objects in which the given
   * object appears from the local storage.  This method will also fill
   * in the instance; generate the data.
   *
   * @param instOp  instance interface object of the source
   * @param role  role (reference name) of the source
   * @return a list of CIMInstances
   */
  public List references(InstanceInterface instOp, String role) {
    return getList(instOp, role, null, null, true, true);
  }

   /**
    * makeInstance routine is used to construct the instance for IBM_TaggedCollection class.
    * @param ibmpHMC  the IBMP_HMC instance
    * @param ibmpHASystem  IBMP_ComputerSystem instances
    * @return  instance object of IBM_TaggedCollectionInstance
    */
   private IBM_TaggedCollectionInstance makeInstance(
     IBM_HWCtrlPointInstance ibmpHMC,
     IBMP_ComputerSystemInstance ibmpHASystem) {
     return new IBM_TaggedCollectionInstance(ibmpHMC, ibmpHASystem);
   }

   /**
    * Fill in the given instance.
    * @param ibmTaggedCollectionInst  the IBM_TaggedCollection instance
    */
   private void fillInstance(IBM_TaggedCollectionInstance ibmTaggedCollectionInst) {
     // Fill the instance.
   } 
  /**
   * Utility function to handle most of the interface calls.
   * @param instOp  Instance interface object of the source
   * @param role  role (reference field) of the source
   * @param resultClass  resultant class of the association
   * @param resultRole  role (reference field) of the resultant class
   * @param getReference  if true return a reference
   * @param getInstance  if true return a getInstance object
   * @return list of either CIMObjectPath's or CIMInstance's
   *   of the related/associated instances
   */
  private List getList(InstanceInterface instOp,
                           String role,
                           String resultClass,
                           String resultRole,
                           boolean getReference,
                           boolean getInstance) {
    // instOp must be non-null; its class name is read before the role check.
    Log.logSysOut(
        "IBM_TaggedCollectionInterface: getList():\n" +
        "instOp Classname = " + instOp.getClassName() + "\n" +
        "role = " + role + "\n" +
        "resultClass = " + resultClass + "\n" +
        "resultRole = " + resultRole + "\n" +
        "getReference = " + getReference + "\n" +
        "getInstance = " + getInstance + "\n");

    String className = instOp.getClassName();
    LinkedList retInsts = new LinkedList();

    // make sure the resultClass and role and resultRole work together
    if (!ProviderUtils.checkRoleCombinations(
            role, resultRole, IBM_TaggedCollectionInstance.KEY_SYSTEMSPECIFICCOLLECTION, IBM_TaggedCollectionInstance.KEY_MEMBEROFCOLLECTION)) {
      Log.logSysOut("IBM_TaggedCollectionInterface: invalid combination of roles");
      return retInsts;
    }

    // From an HMC only CEC systems are related, so any other result class returns an empty list.
    if ("IBMP_HMC".equalsIgnoreCase(className) &&
        ProviderUtils.checkRoles(
            role, resultRole, IBM_TaggedCollectionInstance.KEY_SYSTEMSPECIFICCOLLECTION, IBM_TaggedCollectionInstance.KEY_MEMBEROFCOLLECTION)) {

      List foundRemoteComps = new LinkedList();
      if (ProviderUtils.emptyOrNull(resultClass) ||
              IBMP_CEC_CSInstance.isa(resultClass)) {

        IBMP_CEC_CSInterface ibmpCECCSInterface =
          new IBMP_CEC_CSInterface(mUserName);
        List ibmpCECCSList = null;
        // Full instances are fetched only for associators; references need only the CEC keys.
        if (getInstance && !getReference) {
          ibmpCECCSList = ibmpCECCSInterface.enumInstances();
        } else {
          ibmpCECCSList = ibmpCECCSInterface.enumInstanceNames();
        }

        if (getReference) {
          for (Iterator iterator = ibmpCECCSList.iterator();
               iterator.hasNext(); ) {
            IBMP_CEC_CSInstance remComp =
              (IBMP_CEC_CSInstance) iterator.next();
            // instOp is cast to IBM_HWCtrlPointInstance, so the IBMP_HMC instance must be of that
            // type.
            IBM_TaggedCollectionInstance taggedCollectionInstance =
              makeInstance((IBM_HWCtrlPointInstance)instOp, remComp);

            if (getInstance) {
              fillInstance(taggedCollectionInstance);
            }
            retInsts.add(taggedCollectionInstance);
          }

        } else {
          // Without the reference flag the CEC objects themselves are returned.
          foundRemoteComps.addAll(ibmpCECCSList);
          retInsts.addAll(foundRemoteComps);
        } // end else
        
      } // end if
      
    } else if ("IBMP_CEC_CS".equalsIgnoreCase(className) &&
               ProviderUtils.checkRoles(role, resultRole,
                       IBM_TaggedCollectionInstance.KEY_MEMBEROFCOLLECTION, IBM_TaggedCollectionInstance.KEY_SYSTEMSPECIFICCOLLECTION)) {
      // From a CEC only HMCs are related, so any other result class returns an empty list.
      if (ProviderUtils.emptyOrNull(resultClass) || IBMP_HMCInstance.isa(resultClass)) {
        IBMP_HMCInterface ibmpHMCIntf = 
          new IBMP_HMCInterface(mUserName);
        List ibmpHMCList = null;
        if (getInstance && !getReference) {
          ibmpHMCList = ibmpHMCIntf.enumInstances();
        } else {
          ibmpHMCList = ibmpHMCIntf.enumInstanceNames();
        }
        if (getReference) {
          for (Iterator iterator = ibmpHMCList.iterator(); iterator.hasNext();) {
            IBM_HWCtrlPointInstance hmcInst =
              (IBM_HWCtrlPointInstance) iterator.next();
  
            // Create instance with the HMC and the CEC reference
            IBM_TaggedCollectionInstance inst = makeInstance(
              hmcInst, (IBMP_CEC_CSInstance)instOp);

            // Irrelevant, fills in nothing.
            if (getInstance) {
              fillInstance(inst);
            }
            retInsts.add(inst);
          } // end for
  
        } else {      
          retInsts.addAll(ibmpHMCList);
        } // end else      
      } // end if

    } // end 2nd if
    // A source class other than HMC or CEC, or roles that do not fit its side, yields an empty
    // list.
    return retInsts;
  } // end getList()
  
} // end class IBM_TaggedCollectionInterface
