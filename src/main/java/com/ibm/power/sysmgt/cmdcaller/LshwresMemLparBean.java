/*
 * Plain mutable holder for one partition's memory figures: an id and a name, plus minimum, value
 * and maximum amounts for the current and pending states and minimum and value for the run state.
 * Setters store the given reference with no checks, and every field stays null until set. Two
 * extra accessor pairs reach the run fields under M-prefixed names.
 */
package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;

public class LshwresMemLparBean
{
  /**
   * The partition id uses a 16-bit unsigned wrapper while all memory amounts use 32-bit ones, so
   * memory values are bounded by the UnsignedInt32 range.
   */
  private UnsignedInt16 mLparId;

  private String mLparName;

  private UnsignedInt32 mCurrMinMem;
  private UnsignedInt32 mCurrMem;
  private UnsignedInt32 mCurrMaxMem;

  private UnsignedInt32 mPendMinMem;
  private UnsignedInt32 mPendMem;
  private UnsignedInt32 mPendMaxMem;

  /**
   * The run state keeps no maximum, unlike the curr and pend states.
   */
  private UnsignedInt32 mRunMinMem;
  private UnsignedInt32 mRunMem;

  public LshwresMemLparBean()
  {
  }

  public UnsignedInt16 getLparId()
  {
    return mLparId;
  }
  public void setLparId( UnsignedInt16 mLparId )
  {
    this.mLparId = mLparId;
  }

  public String getLparName()
  {
    return mLparName;
  }
  public void setLparName( String mLparName )
  {
    this.mLparName = mLparName;
  }

  public UnsignedInt32 getCurrMinMem()
  {
    return mCurrMinMem;
  }
  public void setCurrMinMem( UnsignedInt32 mCurrMinMem )
  {
    this.mCurrMinMem = mCurrMinMem;
  }

  public UnsignedInt32 getCurrMem()
  {
    return mCurrMem;
  }
  public void setCurrMem(UnsignedInt32 mCurrMem )
  {
    this.mCurrMem = mCurrMem;
  }

  public UnsignedInt32 getCurrMaxMem()
  {
    return mCurrMaxMem;
  }
  public void setCurrMaxMem( UnsignedInt32 mCurrMaxMem )
  {
    this.mCurrMaxMem = mCurrMaxMem;
  }

  public UnsignedInt32 getPendMinMem()
  {
    return mPendMinMem;
  }
  public void setPendMinMem( UnsignedInt32 mPendMinMem )
  {
    this.mPendMinMem = mPendMinMem;
  }

  public UnsignedInt32 getPendMem()
  {
    return mPendMem;
  }
  public void setPendMem( UnsignedInt32 mPendMem )
  {
    this.mPendMem = mPendMem;
  }

  public UnsignedInt32 getPendMaxMem()
  {
    return mPendMaxMem;
  }
  public void setPendMaxMem( UnsignedInt32 mPendMaxMem )
  {
    this.mPendMaxMem = mPendMaxMem;
  }

  public UnsignedInt32 getRunMinMem()
  {
    return mRunMinMem;
  }
  public void setRunMinMem( UnsignedInt32 mRunMinMem )
  {
    this.mRunMinMem = mRunMinMem;
  }

  public UnsignedInt32 getRunMem()
  {
    return mRunMem;
  }
  public void setRunMem( UnsignedInt32 mRunMem )
  {
    this.mRunMem = mRunMem;
  }

  /**
   * Unset fields print as null because StringBuffer.append(Object) writes "null" for a null
   * reference; the name is printed before the id, the reverse of the field order.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append( "LshwresMemLparBean:\n[\n" );
    buf.append( "  LparName = " ).append( mLparName ).append( "\n" );
    buf.append( "  LparId = " ).append( mLparId ).append( "\n" );

    buf.append( "  CurrMinMem = " ).append( mCurrMinMem ).append( "\n" );
    buf.append( "  CurrMem = " ).append( mCurrMem ).append( "\n" );
    buf.append( "  CurrMaxMem = " ).append( mCurrMaxMem ).append( "\n" );

    buf.append( "  PendMinMem = " ).append( mPendMinMem ).append( "\n" );
    buf.append( "  PendMem = " ).append( mPendMem ).append( "\n" );
    buf.append( "  PendMaxMem = " ).append( mPendMaxMem ).append( "\n" );

    buf.append( "  RunMinMem = " ).append( mRunMinMem ).append( "\n" );
    buf.append( "  RunMem = " ).append( mRunMem ).append( "\n" );
    buf.append( "]" );
    return( buf.toString() );
  }


	/**
	 * getMRunMem and setMRunMem read and write the same mRunMem field as getRunMem and setRunMem,
	 * so a value set through either pair is seen by both.
	 */
	public UnsignedInt32 getMRunMem()
	{
		return mRunMem;
	}

	public void setMRunMem(UnsignedInt32 runMem)
	{
		mRunMem = runMem;
	}

	/**
	 * The same aliasing holds here: getMRunMinMem and setMRunMinMem share mRunMinMem with
	 * getRunMinMem and setRunMinMem.
	 */
	public UnsignedInt32 getMRunMinMem()
	{
		return mRunMinMem;
	}

	public void setMRunMinMem(UnsignedInt32 runMinMem)
	{
		mRunMinMem = runMinMem;
	}
}
