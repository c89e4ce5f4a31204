package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_NetworkVLANInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VLANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_VLANVLANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparCaller;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/** IBMP_VLANVLANEndpoint is an association between IBMP_NetworkVLAN and its VLAN endpoints.
 *  It also specifies additional VLAN IDs for a VLAN endpoint.
 *  Example: IBMP_VLANVLANEndpoint.Collection=
 *           "IBMP_NetworkVLAN.InstanceID=IBM:3*8230-E4A*XXXXXXX",
 *           Member=
 *           "IBMP_VLANEndpoint.Name=
 *            "EthernetPort_0*VLAN_3",
 *            SystemCreationClassName="IBMP_CEC_CS",
 *            SystemName="1*8230-E4A*XXXXXXX" */
public class IBMP_VLANVLANEndpointProviderHelper {
   private String mUserName = null;

   // HMC command caller
   private LshwresEthLparCaller ethLshwresLparCaller = null;

   // attributes for lshwres command output
   private Set attrs = null;

   /** constructor
    * @param userName  user name for creating HMC command caller */
   public IBMP_VLANVLANEndpointProviderHelper(String userName) {
      setUserName(userName);
      attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("lpar_name");
      attrs.add("slot_num");
      attrs.add("state");
      attrs.add("port_vlan_id");
      attrs.add("addl_vlan_ids");
   }

   /** set user name for creating HMC command caller
    * @param userName  user name for creating HMC command caller */
   public void setUserName(String userName) {
      mUserName = userName;
   }

   /** enumerate instances (with data)
    * @return a list of instances */
   public List enumInstances() {
      // Both enumerations return the same fully built instances, since names and instances carry
      // the same keys here.
      return enumInstanceNames();
   }

   /** enumerate instance names (names only)
    * @return a list of names */
   public List enumInstanceNames() {
      Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:enum");
      List vlanVlanEndptLparInsts = new LinkedList();
      // get all CECs managed by this manager
      IBMP_CEC_CSInterface cecCSIntf = new IBMP_CEC_CSInterface(mUserName);
      List cecInsts = cecCSIntf.enumInstances();
      for (Iterator itCec=cecInsts.iterator(); itCec.hasNext();) {
         IBMP_CEC_CSInstance cec = (IBMP_CEC_CSInstance) itCec.next();
         String cecMtms = cec.getMTMS();

         // get Ethernet port info
         ethLshwresLparCaller = new LshwresEthLparCaller();
         ethLshwresLparCaller.setUsername(mUserName);
         ethLshwresLparCaller.setManagedSystem(cecMtms);
         ethLshwresLparCaller.setAttributes(attrs);
         ethLshwresLparCaller.run();
         int rc = ethLshwresLparCaller.getReturnCode();
         if (rc != 0) {
            Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper: command failed. cec mtms="+cecMtms+" rc="+rc);
            continue;
         }
         Log.logSysOut("IBMP_VLANVLANEndpointInstance: cec="+cecMtms);
         Vector addlVlanIds = new Vector();
         List ethBeanList = ethLshwresLparCaller.getEthBeanList();
         for (Iterator iter = ethBeanList.iterator(); iter.hasNext();) {
            LshwresEthLparBean bean = (LshwresEthLparBean)iter.next();
            UnsignedInt16 lparId = bean.getLparId();
            UnsignedInt16 slotNum = bean.getSlotNum();
            UnsignedInt16 pVlanId = bean.getPortVlanId();
            // This is reassigned for each bean, so the additional IDs always belong to the current
            // adapter; the Vector created above is never used.
            addlVlanIds = bean.getAddlVlanIds();

            Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper: LshwresEthLparBean="+bean);
            // Additional VLAN IDs are only reported for adapters that also have a port VLAN ID.
            if (pVlanId != null) {
               // create an instance for the virtual switch VLAN
               IBMP_VLANVLANEndpointInstance vlanVlanEndptLparInst = makeInstance(cecMtms, pVlanId, lparId, slotNum, pVlanId);
               vlanVlanEndptLparInsts.add(vlanVlanEndptLparInst);
               Log.logSysOut("IBMP_VLANVLANEndpointInstance: vvInst="+vlanVlanEndptLparInst);

               // create an instance for each additional VLAN
               if (addlVlanIds != null) {
                  for (Iterator iterVlanId=addlVlanIds.iterator(); iterVlanId.hasNext();) {
                     UnsignedInt16 addlVlanId = (UnsignedInt16) iterVlanId.next();
                     // Each additional ID gives a collection of that ID with the same endpoint,
                     // named after the port VLAN ID. For example, port VLAN 3 with additional VLANs
                     // 10 and 20 on slot 0 gives VLANs 3, 10 and 20, each with member "...VLAN_3".
                     vlanVlanEndptLparInst = makeInstance(cecMtms, addlVlanId, lparId, slotNum, pVlanId);
                     vlanVlanEndptLparInsts.add(vlanVlanEndptLparInst);
                     Log.logSysOut("IBMP_VLANVLANEndpointInstance: addtional vvInst="+vlanVlanEndptLparInst);
                  }
               }
            }
         }
      }

      return vlanVlanEndptLparInsts;
   }

   /** get an instance
    * @param vvlanEndptInst  IBMP_VLANVLANEndpointInstance
    * @return true if getting an instance succeeds, false otherwise */
   public boolean getInstance(IBMP_VLANVLANEndpointInstance vvlanEndptInst) {
      if (!(vvlanEndptInst instanceof IBMP_VLANVLANEndpointInstance)) {
         Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:getInstance():invalid class for getInstance");
         return false;
      }
      // get references
      IBMP_NetworkVLANInstance vlanInst = (IBMP_NetworkVLANInstance) vvlanEndptInst.getCollection();
      IBMP_VLANEndpointInstance vlanEndptInst = (IBMP_VLANEndpointInstance) vvlanEndptInst.getMember();
      String vlanEndptName = vlanEndptInst.getName();
      String sysName = vlanEndptInst.getSystemName();
      String mtms = ProviderUtils.getMtmsFromSystemName(sysName);
      String lparId = ProviderUtils.getLparIdFromSystemName(sysName);
      // The endpoint name carries the port VLAN ID; the collection carries the port VLAN ID or one
      // of the additional ones.
      UnsignedInt16 pVlanId = IBMP_VLANEndpointProviderHelper.getPortVlanIdFromVLANEndpointName(vlanEndptName);
      UnsignedInt16 vlanId = IBMP_NetworkVLANProviderHelper.getVlanIdFromInstanceId(vlanInst.getInstanceID());

      // get Ethernet port info
      ethLshwresLparCaller = new LshwresEthLparCaller();
      ethLshwresLparCaller.setUsername(mUserName);
      ethLshwresLparCaller.setManagedSystem(mtms);
      ethLshwresLparCaller.setAttributes(attrs);
      ethLshwresLparCaller.run();
      int rc = ethLshwresLparCaller.getReturnCode();

      if (rc != 0) {
         Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:getInstance(): "+vvlanEndptInst+" doesn't exist");
         return false;
      } else {
         // check port info
         List ethBeanList = ethLshwresLparCaller.getEthBeanList();
         for (Iterator iter = ethBeanList.iterator(); iter.hasNext();) {
            LshwresEthLparBean bean = (LshwresEthLparBean)iter.next();
            // This calls toString on the ID directly, so a bean without an LPAR ID throws
            // NullPointerException, unlike the String.valueOf in the endpoint helper.
            String beanLparId = bean.getLparId().toString();
            UnsignedInt16 beanPVlanId = bean.getPortVlanId();
            // The endpoint name is compared with the port VLAN ID; the collection's VLAN ID then
            // with the port VLAN ID or the additional ones.
            if (beanLparId.equals(lparId) &&
                pVlanId.equals(beanPVlanId)) {
               // check VLAN ID
               if (beanPVlanId.equals(vlanId)) {
                  Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:getInstance(): vvInst found="+vvlanEndptInst);
                  return true;
               } else {
                  Vector addlVlanIds = bean.getAddlVlanIds();
                  if (addlVlanIds != null && addlVlanIds.contains(vlanId)) {
                     Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:getInstance(): vvInst found ="+vvlanEndptInst);
                     return true;
                  }
               }
            }
         }
         return false;
      }
   }

   /** enumerate associators
    * @param assocName      association class name
    * @param pathName       object path
    * @param resultClass    object instance
    * @param role           role of the associator's input object
    * @param resultRole     role of the associator returned output object
    * @param propertyList   List
    * @return the list of objects fulfilling the criteria */
   public List associators(CIMObjectPath assocName,
                              CIMObjectPath pathName,
                              String resultClass,
                              String role,
                              String resultRole,
                              String[] propertyList)
      throws org.pegasus.jmpi.CIMException {
      return associatorNames(assocName, pathName, resultClass, role, resultRole);
   }

   /** enumerate associator names
    * @param assocName      association class name
    * @param pathName       object path
    * @param resultClass    object instance
    * @param role           role of the associator's input object
    * @param resultRole     role of the associator returned output object
    * @return the list of objects fulfilling the criteria */
   public List associatorNames(CIMObjectPath assocName,
                               CIMObjectPath pathName,
                               String resultClass,
                               String role,
                               String resultRole)
      throws org.pegasus.jmpi.CIMException {
      Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:assoc");

      Log.logSysOut("assocName="+assocName);
      Log.logSysOut("pathName="+pathName);
      Log.logSysOut("resultClass="+resultClass);
      Log.logSysOut("role="+role);
      Log.logSysOut("resultRole="+resultRole);

      // An empty or null filter means the filter is not applied; each flag is cleared only when
      // its argument has text.
      boolean ignoreRC = true;
      boolean ignoreRole = true;
      boolean ignoreResultRole = true;

      if (resultClass != null && resultClass.length() != 0) {
         ignoreRC = false;
      }

      if (role != null && role.length() != 0) {
         ignoreRole = false;
      }

      if (resultRole != null && resultRole.length() != 0) {
         ignoreResultRole = false;
      }

      List retList = null;
      String assocClass = assocName.getObjectName();
      if (assocClass.equalsIgnoreCase("IBMP_VLANVLANEndpoint")) {
         String inputClassName = pathName.getObjectName();
         if (inputClassName.equalsIgnoreCase("IBMP_NetworkVLAN")) {
            // get input instance
            IBMP_NetworkVLANInstance vlanInst = new IBMP_NetworkVLANInstance(pathName);

            // The NetworkVLAN is the Collection end, so the query is served only if the requested
            // role is Collection and the result role is Member.
            if ((ignoreRC || IBMP_VLANEndpointInstance.isa(resultClass)) &&
                (ignoreRole || role.equalsIgnoreCase("Collection")) &&
                (ignoreResultRole || resultRole.equalsIgnoreCase("Member"))) {
               // find vlan endpoints for the vlan
               List vlanVlanEndptInsts = enumInstanceNames();
               for (Iterator iter=vlanVlanEndptInsts.iterator(); iter.hasNext();) {
                  IBMP_VLANVLANEndpointInstance vvlanEndptInst = (IBMP_VLANVLANEndpointInstance) iter.next();
                  IBMP_NetworkVLANInstance tmpVlanInst = (IBMP_NetworkVLANInstance) vvlanEndptInst.getCollection();
                  IBMP_VLANEndpointInstance vlanEndptInst = (IBMP_VLANEndpointInstance) vvlanEndptInst.getMember();
                  // The InstanceID is matched without regard to case, in the form
                  // "IBM:<vlanId>*<mtms>" built by makeInstance.
                  if (tmpVlanInst.getInstanceID().equalsIgnoreCase(vlanInst.getInstanceID())) {
                     // save the result
                     if (retList == null) {
                        retList = new ArrayList();
                     }
                     // An endpoint appears once for each additional VLAN it belongs to, so the
                     // result can hold duplicates across VLANs.
                     retList.add(vlanEndptInst);
                  }
               }
            }
         // find vlan instances for the endpoint instance
         } else if (inputClassName.equalsIgnoreCase("IBMP_VLANEndpoint")) {
            // get input instance attributes
            IBMP_VLANEndpointInstance vlanEndptInst = new IBMP_VLANEndpointInstance(pathName);

            // The endpoint is the Member end, so the role checks are the reverse of the branch
            // above.
            if ((ignoreRC || IBMP_NetworkVLANInstance.isa(resultClass)) &&
                (ignoreRole || role.equalsIgnoreCase("Member")) &&
                (ignoreResultRole || resultRole.equalsIgnoreCase("Collection"))) {

               // find vlan instances for the vlan endpoint
               List vlanVlanEndptInsts = enumInstanceNames();
               for (Iterator iter=vlanVlanEndptInsts.iterator(); iter.hasNext();) {
                  IBMP_VLANVLANEndpointInstance vvlanEndptInst = (IBMP_VLANVLANEndpointInstance) iter.next();
                  IBMP_NetworkVLANInstance vlanInst = (IBMP_NetworkVLANInstance) vvlanEndptInst.getCollection();
                  IBMP_VLANEndpointInstance tmpVlanEndptInst = (IBMP_VLANEndpointInstance) vvlanEndptInst.getMember();
                  // Name and SystemName are compared, since the same slot and VLAN occur in
                  // other LPARs and CECs.
                  if (tmpVlanEndptInst.getName().equalsIgnoreCase(vlanEndptInst.getName()) &&
                      tmpVlanEndptInst.getSystemName().equalsIgnoreCase(vlanEndptInst.getSystemName())) {
                     // save the result
                     if (retList == null) {
                        retList = new ArrayList();
                     }
                     retList.add(vlanInst);
                  }
               }
            }
         } else {
            Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:assoc: invalid object name." );
         }
      } else {
         Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:assoc: invalid association name." );
      }
      // This returns null rather than an empty list when nothing matches or the class or
      // association name is not recognised.
      return retList;
   }

   /** enumerate references
    * @param assocName      association class name
    * @param pathName       object path
    * @param role           role of the input object
    * @param propertyList   List
    * @return the list of objects fulfilling the criteria */
   public List references(CIMObjectPath assocName,
                              CIMObjectPath pathName,
                              String role,
                              String[] propertyList)
      throws org.pegasus.jmpi.CIMException {
      return referenceNames(assocName, pathName, role);
   }

   /** enumerate reference names
    * @param assocName      association class name
    * @param pathName       object path
    * @param role           role of the input object
    * @return the list of objects fulfilling the criteria */
   public List referenceNames(CIMObjectPath assocName,
                              CIMObjectPath pathName,
                              String role)
      throws org.pegasus.jmpi.CIMException {
      Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:ref");
      Log.logSysOut("assocName="+assocName);
      Log.logSysOut("pathName="+pathName);
      Log.logSysOut("role="+role);

      boolean ignoreRole = true;

      if (role != null && role.length() != 0) {
         ignoreRole = false;
      }

      List retList = null;
      String assocClass = assocName.getObjectName();
      if (assocClass.equalsIgnoreCase("IBMP_VLANVLANEndpoint")) {
         String inputClassName = pathName.getObjectName();
         if (inputClassName.equalsIgnoreCase("IBMP_NetworkVLAN")) {
            // get input instance
            IBMP_NetworkVLANInstance vlanInst = new IBMP_NetworkVLANInstance(pathName);
            if (ignoreRole || role.equalsIgnoreCase("Collection")) {
               // find vlan vlan endpoint instances for the vlan
               List vlanVlanEndptInsts = enumInstanceNames();
               for (Iterator iter=vlanVlanEndptInsts.iterator(); iter.hasNext();) {
                  IBMP_VLANVLANEndpointInstance vvlanEndptInst = (IBMP_VLANVLANEndpointInstance) iter.next();
                  IBMP_NetworkVLANInstance tmpVlanInst = (IBMP_NetworkVLANInstance) vvlanEndptInst.getCollection();
                  IBMP_VLANEndpointInstance vlanEndptInst = (IBMP_VLANEndpointInstance) vvlanEndptInst.getMember();
                  if (tmpVlanInst.getInstanceID().equalsIgnoreCase(vlanInst.getInstanceID())) {
                     // save the result
                     if (retList == null) {
                        retList = new ArrayList();
                     }
                     retList.add(vvlanEndptInst);
                  }
               }
            }
         } else if (inputClassName.equalsIgnoreCase("IBMP_VLANEndpoint")) {
            // get input instance attributes
            IBMP_VLANEndpointInstance vlanEndptInst = new IBMP_VLANEndpointInstance(pathName);
            if (ignoreRole || role.equalsIgnoreCase("Member")) {
               // find vlan vlan endpoint instances for the vlan endpoint
               List vlanVlanEndptInsts = enumInstanceNames();
               for (Iterator iter=vlanVlanEndptInsts.iterator(); iter.hasNext();) {
                  IBMP_VLANVLANEndpointInstance vvlanEndptInst = (IBMP_VLANVLANEndpointInstance) iter.next();
                  IBMP_NetworkVLANInstance vlanInst = (IBMP_NetworkVLANInstance) vvlanEndptInst.getCollection();
                  IBMP_VLANEndpointInstance tmpVlanEndptInst = (IBMP_VLANEndpointInstance) vvlanEndptInst.getMember();
                  if (tmpVlanEndptInst.getName().equalsIgnoreCase(vlanEndptInst.getName()) &&
                      tmpVlanEndptInst.getSystemName().equalsIgnoreCase(vlanEndptInst.getSystemName())) {
                     // save the result
                     if (retList == null) {
                        retList = new ArrayList();
                     }
                     retList.add(vvlanEndptInst);
                  }
               }
            }
         } else {
            Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:ref invalid object name." );
         }
      } else {
         Log.logSysOut("IBMP_VLANVLANEndpointProviderHelper:ref invalid association name." );
      }
      // As with associatorNames, null means no match or an unrecognised name.
      return retList;
   }

   /** make a vlan vlan endpoint instance
    * @param cecMtms cec Mtms
    * @param vlanId  vlan id
    * @param lparId  lpar id
    * @param slotNum slot number
    * @param pVlanId port vlan id, which names the endpoint
    * @return vlan vlan endpoint instance */
   private IBMP_VLANVLANEndpointInstance makeInstance(String cecMtms,
                                                         UnsignedInt16 vlanId,
                                                         UnsignedInt16 lparId,
                                                         UnsignedInt16 slotNum,
                                                         UnsignedInt16 pVlanId)
   {
      // create an instance for the virtual switch VLAN
      IBMP_NetworkVLANInstance vlanInst =
         new IBMP_NetworkVLANInstance("IBM:"+vlanId+"*"+cecMtms);

      // The key layout must match the endpoint helper's enumeration so that members line up with
      // the IBMP_VLANEndpoint instances.
      IBMP_VLANEndpointInstance vlanEndptInst =
         new IBMP_VLANEndpointInstance("IBMP_CEC_CS",
                                       String.valueOf(lparId)+"*"+cecMtms,
                                       "IBMP_VLANEndpoint",
                                       "EthernetPort_"+slotNum+"*VLAN_"+pVlanId);
      // create VLAN & VLAN endpoint instance
      IBMP_VLANVLANEndpointInstance vlanVlanEndptLparInst =
         new IBMP_VLANVLANEndpointInstance(vlanInst, vlanEndptInst);
      return vlanVlanEndptLparInst;
   }

}
