/*
 * Defines the configuration-change caller: a CommandCaller that also carries a configuration data
 * string and a resource kind chosen from the RES_ codes.
 */
package com.ibm.power.sysmgt.cmdcaller;

public interface ChsyscfgCallerIfc extends CommandCaller
{
  public final static int RES_SYS   = 1;
  public final static int RES_LPAR  = 2;
  public final static int RES_PROF  = 3;

  public int getResource();
  public void setResource( int resource );

  public void setConfigurationData( String data );
  public String getConfigurationData();

}
