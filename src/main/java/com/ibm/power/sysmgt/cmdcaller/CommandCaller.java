/*
 * Base contract for all callers: setters for the user, filters and managed system, run() to
 * execute, and readers for the return code, error list and authorization-error flag.
 */
package com.ibm.power.sysmgt.cmdcaller;

import java.util.List;

public interface CommandCaller
{
  public void setUsername( String user );

  public void addFilter( CommandFilter filter );
  public void removeFilters();

  public void setManagedSystem( String name );

  public void run();

  public int getReturnCode();
  
  public List getErrorList();

  public boolean isAuthorizationError();

}
