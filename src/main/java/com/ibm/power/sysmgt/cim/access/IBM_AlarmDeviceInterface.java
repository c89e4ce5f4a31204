/*
 * Builds IBM_AlarmDevice instances for managed systems and their partitions. For each managed
 * system it creates one Op panel device at the system level and one for each partition that
 * lssyscfg reports. The system name of a device encodes either just the MTMS or the MTMS plus a
 * partition ID. fillInstance parses that name back and chooses between system and partition
 * reference-code lookups. The constructor creates an HmcPegasusApi handle, and that handle
 * supplies the ErrorDescription.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.hsc.api.HmcPegasusApi;
import com.ibm.hsc.common.exceptions.PIHscClientException;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.util.Log;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class IBM_AlarmDeviceInterface
{
  private static final String VAL_DEVICEID = "Op panel";
  /**
   * This zero error code is written on every instance that fillInstance processes.
   */
  private static final UnsignedInt32 VAL_LASTERRORCODE = new UnsignedInt32(0L);

  private static final String VAL_DESCRIPTION = "A class that represents an IBM alarm device.";

  private static final Boolean VAL_VISIBLEALARM = new Boolean(true);
  private final String mUserName;
  /**
   * Stays null if construction throws in the constructor. fillInstance then skips the
   * reference-code lookup and leaves ErrorDescription untouched.
   */
  private HmcPegasusApi hmcapihndlr = null;

  public IBM_AlarmDeviceInterface(String userName)
  {
    mUserName = userName;

    // Throwable is caught so that a failure to create the handle still leaves a usable object that
    // can at least enumerate device names.
    try {
      hmcapihndlr = new HmcPegasusApi();
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      Log.logSysOut(e.toString());
      Log.log(e);
    }
  }

  public List enumInstanceNames()
  {
    return enumInstanceNames(null);
  }

  /**
   * A null cec means every managed system from IBMP_CEC_CSInterface is used; otherwise only the
   * given one is. The system-level device is added before the lssyscfg call, so it stays in the
   * result even when that command fails and its partitions are skipped. For example, two systems,
   * where the first has three partitions and the second's lssyscfg fails, give 1 + 3 + 1 = 5
   * names.
   */
  public List enumInstanceNames(IBMP_CEC_CSInstance cec)
  {
    List rv = new LinkedList();
    IBM_AlarmDeviceInstance ada = null;
    List csList;
    if (cec == null) {
      IBMP_CEC_CSInterface csInterface = new IBMP_CEC_CSInterface(mUserName);
      csList = csInterface.enumInstanceNames();
    } else {
      csList = new Vector(1);
      csList.add(cec);
    }
    Iterator csIt = csList.iterator();
    while (csIt.hasNext()) {
      IBMP_CEC_CSInstance csi = (IBMP_CEC_CSInstance)csIt.next();
      ada = makeInstance(csi);
      rv.add(ada);
      String mtms = csi.getMTMS();

      LssyscfgLparCallerIfc lc = CommandCallerFactory.newLssyscfgLparCaller();
      lc.setUsername(mUserName);
      lc.setManagedSystem(mtms);
      // Only the partition ID is read from each bean, when the device's system name is built.
      Set attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("name");
      lc.setAttributes(attrs);
      lc.run();
      if (lc.getReturnCode() != 0) {
        continue;
      }
      Map lpmap = lc.getLparBeanMap();
      Iterator lit = lpmap.values().iterator();
      while (lit.hasNext()) {
        LssyscfgLparBean lpbean = (LssyscfgLparBean)lit.next();

        ada = makeInstance(mtms, lpbean);
        rv.add(ada);
      }
    }
    return rv;
  }

  public List enumInstances()
  {
    return enumInstances(null);
  }

  /**
   * Walks the same way as enumInstanceNames but fills each instance, which runs one lsrefcode
   * command and possibly one HMC API call per device. A system whose lssyscfg fails still
   * contributes its filled system-level device.
   */
  public List enumInstances(IBMP_CEC_CSInstance cec)
  {
    List rv = new LinkedList();
    IBM_AlarmDeviceInstance ada = null;
    List csList;
    if (cec == null) {
      IBMP_CEC_CSInterface csInterface = new IBMP_CEC_CSInterface(mUserName);
      csList = csInterface.enumInstanceNames();
    } else {
      csList = new Vector(1);
      csList.add(cec);
    }
    Iterator csIt = csList.iterator();
    while (csIt.hasNext()) {
      IBMP_CEC_CSInstance csi = (IBMP_CEC_CSInstance)csIt.next();
      ada = makeInstance(csi);

      fillInstance(ada);

      rv.add(ada);
      String mtms = csi.getMTMS();

      LssyscfgLparCallerIfc lc = CommandCallerFactory.newLssyscfgLparCaller();
      lc.setUsername(mUserName);
      lc.setManagedSystem(mtms);
      Set attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("lpar_env");
      attrs.add("name");
      attrs.add("state");
      lc.setAttributes(attrs);
      lc.run();
      if (lc.getReturnCode() != 0) {
        continue;
      }
      Map lpmap = lc.getLparBeanMap();
      Iterator lit = lpmap.values().iterator();
      while (lit.hasNext()) {
        LssyscfgLparBean lpbean = (LssyscfgLparBean)lit.next();

        ada = makeInstance(mtms, lpbean);
        fillInstance(ada);
        rv.add(ada);
      }
    }
    return rv;
  }

  /**
   * ael must be non-null. Any creation class name other than IBM_AlarmDevice returns false.
   * Otherwise the object is filled in place and the method returns true, even if the commands
   * inside fillInstance fail and return early.
   */
  public boolean getInstance(IBM_AlarmDeviceInstance ael)
  {
    if (!"IBM_AlarmDevice".equals(ael.getCreationClassName())) {
      return false;
    }
    String sn = ael.getSystemName();
    String lid = ProviderUtils.getLparIdFromSystemName(sn);

    fillInstance(ael);

    return true;
  }

  /**
   * For a system-level device, the scoping class is IBMP_CEC_CS and the system name is the bare
   * MTMS, so getLparIdFromSystemName later finds no partition ID.
   */
  private IBM_AlarmDeviceInstance makeInstance(IBMP_CEC_CSInstance csi) {
    return new IBM_AlarmDeviceInstance("IBMP_CEC_CS", csi.getMTMS(), "IBM_AlarmDevice", "Op panel");
  }

  /**
   * For a partition device, ProviderUtils.getMtmsLpid joins the MTMS and partition ID into the
   * system name; fillInstance later splits them apart again.
   */
  private IBM_AlarmDeviceInstance makeInstance(String mtms, LssyscfgLparBean lb) {
    return new IBM_AlarmDeviceInstance("IBMP_LPAR_CS", ProviderUtils.getMtmsLpid(mtms, lb.getLparID().toString()), "IBM_AlarmDevice", "Op panel");
  }

  private void fillInstance(IBM_AlarmDeviceInstance ael)
  {
    // The constant fields are set first, so they remain on the instance even when a later command
    // fails and the method returns early.
    ael.setLastErrorCode(VAL_LASTERRORCODE);

    ael.setDescription("A class that represents an IBM alarm device.");

    String csi = ael.getSystemName();
    String mtms = ProviderUtils.getMtmsFromSystemName(csi);
    String lid = ProviderUtils.getLparIdFromSystemName(csi);
    // No LPAR id in the system name: the device belongs to the managed system itself
    if (ProviderUtils.emptyOrNull(lid)) {
      LsrefcodeSysCallerIfc rc = CommandCallerFactory.newLsrefcodeSysCaller();

      rc.setUsername(mUserName);
      // Passes the whole system name. In this branch it carries no partition ID, as the bare-MTMS
      // form from makeInstance shows.
      rc.setManagedSystem(csi);
      Set attrs = new HashSet();
      attrs.add("refcode_num");
      attrs.add("refcode");
      rc.setAttributes(attrs);
      rc.run();
      // Stops when the command fails or lists no systems, leaving ErrorDescription unset.
      if (rc.getReturnCode() != 0 || rc.getSysBeanList().isEmpty()) {
        return;
      }
      List slist = rc.getSysBeanList();
      LsrefcodeSysBean lsys = (LsrefcodeSysBean)slist.get(0);
      Object refcode = null;
      String errorref = null;

      // errorref stays null unless the HMC call reports rc 0. When the call fails, null is still
      // written into ErrorDescription.
      if (hmcapihndlr != null) {
        try {
          Hashtable ht = (Hashtable)hmcapihndlr.getSystemRefCode(mtms, null).getRetVal();
          if (Integer.parseInt(ht.get("rc").toString()) == 0)
            errorref = (String)ht.get("refcode");
        }
        catch (PIHscClientException e)
        {
          e.printStackTrace();
          Log.logSysOut(e.toString());
          Log.log(e);
          Log.logSysOut("getSysRefCode rc = 1");
        }

        ael.setErrorDescription(errorref);
      }
    }
    else
    {
      LsrefcodeLparCallerIfc rc = CommandCallerFactory.newLsrefcodeLparCaller();

      rc.setUsername(mUserName);
      rc.setManagedSystem(mtms);
      // Restricts lsrefcode to the single partition named in the system name.
      CommandFilter cf = new CommandFilter("lpar_ids");
      cf.addFilterValue(lid);
      rc.addFilter(cf);
      Set attrs = new HashSet();
      attrs.add("lpar_id");
      attrs.add("refcode");
      rc.setAttributes(attrs);
      rc.run();
      if (rc.getReturnCode() != 0) {
        return;
      }
      Map lpmap = rc.getLparBeanMap();
      // An empty map means the partition was not reported, so the instance keeps only the constant
      // fields.
      if (lpmap.size() < 1) {
        return;
      }
      // Beans are keyed by UnsignedInt16, so the string ID is converted first; for example, "3"
      // looks up UnsignedInt16(3).
      LsrefcodeLparBean lbean = (LsrefcodeLparBean)lpmap.get(new UnsignedInt16(lid));
      if (lbean == null)
      {
        Log.logSysOut("IBM_AlarmDeviceInterface.getInstance(): lsrefcode returned an lpar, but not the one we were looking for!");
        return;
      }
      Object refcode = null;
      String errorref = null;

      // As in the system branch, the HMC API's partition reference code sets ErrorDescription, and
      // it is null unless rc equals 0.
      if (hmcapihndlr != null) {
        try {
          Hashtable ht = (Hashtable)hmcapihndlr.getLparRefCode(mtms, lid).getRetVal();
          if (Integer.parseInt(ht.get("rc").toString()) == 0)
            errorref = (String)ht.get("refcode");
        }
        catch (PIHscClientException e)
        {
          e.printStackTrace();
          Log.logSysOut(e.toString());
          Log.log(e);
          Log.logSysOut("getLparRefCode rc = 1");
        }
        ael.setErrorDescription(errorref);
      }
    }
  }
}
