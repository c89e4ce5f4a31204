package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.IBMP_VLANEndpointInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparCaller;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;

/** IBMP_VLANEndpoint is an association between IBMP_CEC_CS LPAR and its VLAN IDs.
 *  Example: IBMP_VLANEndpoint.Name=
 *           "EthernetPort_0*VLAN_3",
 *           SystemCreationClassName="IBMP_CEC_CS",
 *           SystemName="1*8230-E4A*XXXXXXX" */
public class IBMP_VLANEndpointProviderHelper {
   private String mUserName = null;

   // HMC command caller
   private LshwresEthLparCaller ethLshwresLparCaller = null;
   
   // attributes for lshwres command output
   private Set attrs = null;
   
   /** constructor
    * @param userName  user name for creating HMC command caller */
   public IBMP_VLANEndpointProviderHelper(String userName) {
      mUserName = userName;
      // These attribute names select the lshwres output columns that the beans are read from;
      // slot_num and port_vlan_id feed the endpoint name.
      attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("lpar_name");
      attrs.add("slot_num");
      attrs.add("state");
      attrs.add("port_vlan_id");
   }

   /** constructor */
   public IBMP_VLANEndpointProviderHelper() {
      attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("lpar_name");
      attrs.add("slot_num");
      attrs.add("state");
      attrs.add("port_vlan_id");
   }
   
   /** set user name for creating HMC command caller
    * @param userName  user name for creating HMC command caller */
   public void setUserName(String userName) {
      mUserName = userName;
   }

   /** enumerate instance names (names only)
    * @return a list of names */
   public List enumInstanceNames() {
      return enumInstanceNames(null);
   }

   /** enumerate instance names (names only)
    * @return a list of names */
   public List enumInstanceNames(IBMP_CEC_CSInstance cecInst) {
      return _enumerate(cecInst);
   }

   /** enumerate instances (with data)
    * @return a list of instances */
   public List enumInstances() {
      return enumInstances(null);
   }

   /** enumerate instances (with data)
    * @param cecInst  IBMP_CEC_CSInstance
    * @return a list of instances */
   public List enumInstances(IBMP_CEC_CSInstance cecInst) {
      return _enumerate(cecInst);
   }

   /** enumerate instances (with data)
    * @param cecInst  IBMP_CEC_CSInstance (null means all CECs of the current manager)
    * @return a list of instances */
   private List _enumerate(IBMP_CEC_CSInstance cecInst) {
      Log.logSysOut("IBMP_VLANEndpointProviderHelper:enum");
      List vlanEndptLparInsts = new LinkedList();
      List cecInsts = null;
      // A null CEC means every CEC of this manager, which costs one lshwres call per CEC.
      if (cecInst == null) {
         // get all CECs managed by this manager
         IBMP_CEC_CSInterface cecCSIntf = new IBMP_CEC_CSInterface(mUserName);
         cecInsts = cecCSIntf.enumInstances();
      } else {
         cecInsts = new Vector(1);
         cecInsts.add(cecInst);
      }      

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
         // A failed command for one CEC is logged and skipped, so the result can be partial and
         // never signals the failure.
         if (rc != 0) {
            Log.logSysOut("IBMP_VLANEndpointProviderHelper: command failed. cec mtms="+cecMtms+" rc="+rc);
            continue;
         }
         List ethBeanList = ethLshwresLparCaller.getEthBeanList();
         for (Iterator iter = ethBeanList.iterator(); iter.hasNext();) {
            LshwresEthLparBean bean = (LshwresEthLparBean)iter.next();
            UnsignedInt16 pVlanId = bean.getPortVlanId();
            UnsignedInt16 lparId = bean.getLparId();
            UnsignedInt16 slotNum = bean.getSlotNum();

            Log.logSysOut("IBMP_VLANEndpointProviderHelper: LshwresEthLparBean="+bean);
            // Adapters without a port VLAN ID produce no endpoint, so enumeration and getInstance
            // agree on which ports exist.
            if (pVlanId != null) {
               Log.logSysOut("IBMP_VLANEndpointProviderHelper: pVlanId="+pVlanId);
               // create an instance
               IBMP_VLANEndpointInstance vlanEndptLparInst =
                  new IBMP_VLANEndpointInstance("IBMP_CEC_CS",
                                                String.valueOf(lparId)+"*"+cecMtms,
                                                "IBMP_VLANEndpoint",
                                                "EthernetPort_"+slotNum+"*VLAN_"+pVlanId);
               vlanEndptLparInsts.add(vlanEndptLparInst);
            }
         }
      }

      return vlanEndptLparInsts;
   }

   /** get an instance
    * @param vlanEndptInst  IBMP_VLANEndpointInstance
    * @return true if getting an instance succeeds, false otherwise */
   public boolean getInstance(IBMP_VLANEndpointInstance vlanEndptInst) {
      // This test only rejects null, because the parameter type already guarantees the class.
      if (!(vlanEndptInst instanceof IBMP_VLANEndpointInstance)) {
         Log.logSysOut("IBMP_VLANEndpointProviderHelper:getInstance():invalid instance");
         return false;
      }
      String vlanEndptName = vlanEndptInst.getName();
      String sysName = vlanEndptInst.getSystemName();
      String mtms = ProviderUtils.getMtmsFromSystemName(sysName);
      String lparId = ProviderUtils.getLparIdFromSystemName(sysName);
      // This parses the name before the command runs, so a malformed name throws here rather than
      // returning false.
      UnsignedInt16 pVlanId = getPortVlanIdFromVLANEndpointName(vlanEndptName);

      // get Ethernet port info
      ethLshwresLparCaller = new LshwresEthLparCaller();
      ethLshwresLparCaller.setUsername(mUserName);
      ethLshwresLparCaller.setManagedSystem(mtms);
      ethLshwresLparCaller.setAttributes(attrs);
      ethLshwresLparCaller.run();
      int rc = ethLshwresLparCaller.getReturnCode();

      Log.logSysOut("IBMP_VLANEndpointProviderHelper:getInstance(): sysName="+sysName+" pVlanId="+pVlanId);
      if (rc != 0) {
         Log.logSysOut("IBMP_VLANEndpointProviderHelper:getInstance(): "+vlanEndptName+" doesn't exist");
         return false;
      } else {
         // check port info
         List ethBeanList = ethLshwresLparCaller.getEthBeanList();
         for (Iterator iter = ethBeanList.iterator(); iter.hasNext();) {
            LshwresEthLparBean bean = (LshwresEthLparBean)iter.next();
            Log.logSysOut("IBMP_VLANEndpointProviderHelper:getInstance(): bean="+bean);
            String beanLparId = String.valueOf(bean.getLparId());
            UnsignedInt16 beanPVlanId = bean.getPortVlanId();
            // The LPAR ID is compared as text, so it must match the String.valueOf form of the
            // bean's ID exactly, with no leading zeros.
            if (lparId.equals(beanLparId) &&
                pVlanId.equals(beanPVlanId)) {
               Log.logSysOut("IBMP_VLANEndpointProviderHelper:getInstance(): vlan found="+vlanEndptInst);
               return true;
            }
         }
         return false;
      }
   }

   /** get port VLAN ID from VLAN endpoint name
    * @param vlanEndptName  vlan endpoint name 
    * @return portVlanId */
   public static UnsignedInt16 getPortVlanIdFromVLANEndpointName(String vlanEndptName) {
      // The name must contain "VLAN_" followed only by decimal digits, e.g.
      // "EthernetPort_0*VLAN_3" yields 3; anything after the digits makes parseInt throw
      // NumberFormatException.
      String vlanPortId = "VLAN_";
      // If "VLAN_" is absent, indexOf gives -1 and adding 5 starts the substring at offset 4, so
      // the result depends on whatever text sits there.
      int vlanPos = vlanEndptName.indexOf(vlanPortId);
      vlanPos += vlanPortId.length();

      String vlanId = vlanEndptName.substring(vlanPos);
      return new UnsignedInt16(Integer.parseInt(vlanId));
   }
}
