package com.ibm.power.sysmgt.cmdcaller;

/**
 * getResponse returns null until a run has produced output.
 */
public interface MkpassthrucmdCallerIfc extends CommandCaller
{
    /**
     * Set the command string.
     *
     * @param pCmd The command string.
     */
    public void setCmd(String pCmd);

    /**
     * gets the response
     *
     * @return response
     */
    public String getResponse();
}
