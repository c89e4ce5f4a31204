/*
 * Creates callers through static methods that each construct a fresh concrete instance and return
 * it typed as its interface, so client code depends only on the interfaces in this package.
 * Nothing is cached or shared between calls. Most concrete classes come from
 * com.ibm.ios.lpm.cmdcaller; MkpassthrucmdCaller is not imported, so it resolves from this
 * package.
 */
package com.ibm.power.sysmgt.cmdcaller;

import com.ibm.ios.lpm.cmdcaller.ChsyscfgCaller;
import com.ibm.ios.lpm.cmdcaller.ChsysstateCaller;
import com.ibm.ios.lpm.cmdcaller.LshwresMemLparCaller;
import com.ibm.ios.lpm.cmdcaller.LshwresMemSysCaller;
import com.ibm.ios.lpm.cmdcaller.LshwresProcLparCaller;
import com.ibm.ios.lpm.cmdcaller.LshwresProcSysCaller;
import com.ibm.ios.lpm.cmdcaller.LsrefcodeLparCaller;
import com.ibm.ios.lpm.cmdcaller.LsrefcodeSysCaller;
import com.ibm.ios.lpm.cmdcaller.LssvceventsCaller;
import com.ibm.ios.lpm.cmdcaller.LssyscfgLparCaller;
import com.ibm.ios.lpm.cmdcaller.LssyscfgSysCaller;
import com.ibm.ios.lpm.cmdcaller.LssysconnCaller;

public class CommandCallerFactory
{

  public static LsrefcodeSysCallerIfc newLsrefcodeSysCaller()
  {
    return(new LsrefcodeSysCaller());
  }

  public static LsrefcodeLparCallerIfc newLsrefcodeLparCaller()
  {
    return(new LsrefcodeLparCaller());  
  }
  
  public static LssyscfgSysCallerIfc newLssyscfgSysCaller()
  {
    return new LssyscfgSysCaller();    
  }
  
  public static LssyscfgLparCallerIfc newLssyscfgLparCaller()
  {
    return new LssyscfgLparCaller();        
  }
  
  public static LssysconnCallerIfc newLssysconnCaller()
  {
    return new LssysconnCaller();    
  }
  
  public static ChsysstateCallerIfc newChsysstateCaller()
  {
    return new ChsysstateCaller();    
  }
  
  /**
   * The processor and memory system callers share LshwresSysCallerIfc, so the returned type does
   * not show which kind was built; the factory method chosen decides it.
   */
  public static LshwresSysCallerIfc newLshwresProcSysCaller()
  {
    return new LshwresProcSysCaller();    
  }
  
  public static LshwresSysCallerIfc newLshwresMemSysCaller()
  {
    return new LshwresMemSysCaller();    
  }
  
  /**
   * The processor and memory partition callers likewise both return LshwresLparCallerIfc, whose
   * ATTR_ constants cover both kinds of attribute.
   */
  public static LshwresLparCallerIfc newLshwresProcLparCaller()
  {
    return new LshwresProcLparCaller();    
  }

  public static LshwresLparCallerIfc newLshwresMemLparCaller()
  {
    return new LshwresMemLparCaller();    
  }
  
  public static LssvceventsCallerIfc newLssvceventsCaller()
  {
    return new LssvceventsCaller();        
  }
  
  public static ChsyscfgCallerIfc newChsyscfgCaller()
  {
    return new ChsyscfgCaller();            
  }
  
  public static MkpassthrucmdCallerIfc newMkpassthrucmdCaller()
  {
    return new MkpassthrucmdCaller();                
  }
}
