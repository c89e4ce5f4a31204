/*
 * Plain mutable holder for system-wide memory figures: six amounts in 64-bit unsigned wrappers
 * plus a region size in a 16-bit one. Each setter stores the reference without checks, every field
 * is null until set, and toString lists all seven values.
 */
package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt64;

public class LshwresMemSysBean
{
  /**
   * Amounts here use UnsignedInt64, which is wider than the UnsignedInt32 memory fields of
   * LshwresMemLparBean, so a value copied from this bean to that one must fit the narrower type.
   */
  private UnsignedInt64 mConfigurableSysMem;
  private UnsignedInt64 mCurrAvailSysMem;
  private UnsignedInt64 mPendAvailSysMem;
  private UnsignedInt64 mInstalledSysMem;
  private UnsignedInt64 mDeconfigSysMem;
  private UnsignedInt64 mSysFirmwareMem;

  /**
   * The region size is the only field that does not use UnsignedInt64.
   */
  private UnsignedInt16 mMemRegionSize;

  public LshwresMemSysBean()
  {
  }

  public UnsignedInt64 getSysFirmwareMem()
  {
    return mSysFirmwareMem;
  }
  public void setSysFirmwareMem( UnsignedInt64 mSysFirmwareMem )
  {
    this.mSysFirmwareMem = mSysFirmwareMem;
  }

  public UnsignedInt16 getMemRegionSize()
  {
    return mMemRegionSize;
  }
  public void setMemRegionSize(UnsignedInt16 jValue)
  {
    mMemRegionSize = jValue;
  }

  public UnsignedInt64 getDeconfigSysMem()
  {
    return mDeconfigSysMem;
  }
  public void setDeconfigSysMem( UnsignedInt64 mDeconfigSysMem )
  {
    this.mDeconfigSysMem = mDeconfigSysMem;
  }

  public UnsignedInt64 getInstalledSysMem()
  {
    return mInstalledSysMem;
  }
  public void setInstalledSysMem( UnsignedInt64 mInstalledSysMem )
  {
    this.mInstalledSysMem = mInstalledSysMem;
  }

  public UnsignedInt64 getPendAvailSysMem()
  {
    return mPendAvailSysMem;
  }
  public void setPendAvailSysMem( UnsignedInt64 mPendAvailSysMem )
  {
    this.mPendAvailSysMem = mPendAvailSysMem;
  }

  /**
   * The available amount has current and pending variants, matching the curr_avail_sys_mem and
   * pend_avail_sys_mem names in LshwresLparCallerIfc.
   */
  public void setCurrAvailSysMem( UnsignedInt64 value )
  {
    mCurrAvailSysMem = value;
  }
  public UnsignedInt64 getCurrAvailSysMem()
  {
    return( mCurrAvailSysMem );
  }

  public void setConfigurableSysMem( UnsignedInt64 value )
  {
    mConfigurableSysMem = value;
  }
  public UnsignedInt64 getConfigurableSysMem()
  {
    return( mConfigurableSysMem );
  }

  /**
   * Output follows the field declaration order rather than the getter order, and a null field
   * prints as "null".
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append( "LshwresMemSysBean:\n[\n" );

    buf.append( "  ConfigurableSysMem = " ).append( mConfigurableSysMem ).append( "\n" );
    buf.append( "  CurrAvailSysMem = " ).append( mCurrAvailSysMem ).append( "\n" );
    buf.append( "  PendAvailSysMem = " ).append( mPendAvailSysMem ).append( "\n" );
    buf.append( "  InstalledSysMem = " ).append( mInstalledSysMem ).append( "\n" );
    buf.append( "  DeconfigSysMem = " ).append( mDeconfigSysMem ).append( "\n" );

    buf.append( "  SysFirmwareMem = " ).append( mSysFirmwareMem ).append( "\n" );
    buf.append( "  MemRegionSize = " ).append( mMemRegionSize ).append( "\n" );
    buf.append( "]" );
    return( buf.toString() );
  }

}
