/*
 * Defines the state-change caller, a CommandCaller configured through setters with a resource
 * code, an operation code, a partition id, optional flags, a boot mode and profile names.
 */
package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt16;

public interface ChsysstateCallerIfc extends CommandCaller
{
  /**
   * These resource codes are numbered differently from ChsyscfgCallerIfc, where RES_SYS is 1 and
   * RES_LPAR is 2, so a value taken from one interface must not be passed to the other.
   */
  public final static int RES_LPAR       = 1;
  public final static int RES_SYS        = 2;
  public final static int RES_SYSPROF    = 3;

  public final static int OP_ON          = 1;
  public final static int OP_SHUTDOWN    = 2;
  public final static int OP_OSSHUTDOWN  = 3;
  public final static int OP_DUMPRESTART = 4;
  public final static int OP_CHKEY       = 5;
  public final static int OP_ONSTANDBY   = 6;
  public final static int OP_ONSYSPROF   = 7;
  public final static int OP_REBUILD     = 8;
  public final static int OP_OFF         = 9;

  /**
   * Boot mode codes start at 1 like the other code groups; only a setter is declared, so the
   * chosen mode cannot be read back through this interface.
   */
  public final static int BM_NORM        = 1;
  public final static int BM_DD          = 2;
  public final static int BM_DS          = 3;
  public final static int BM_OF          = 4;
  public final static int BM_SMS         = 5;

  public boolean isImmed();
  public void setImmed( boolean value );

  public UnsignedInt16 getLparId();
  public void setLparId( UnsignedInt16 id );

  public int getOperation();
  public void setOperation( int operation );

  public int getResource();
  public void setResource( int resource );

  public boolean isRestart();
  public void setRestart( boolean value );

  public void setBootMode( int mode );
  public void setLparProfile( String name );
  public void setSysProfName( String name );
  public void setStopOnError( boolean value );
  public void setValidateSysProfile( boolean value );
}
