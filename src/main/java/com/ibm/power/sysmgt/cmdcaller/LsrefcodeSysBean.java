package com.ibm.power.sysmgt.cmdcaller;

import org.pegasus.jmpi.UnsignedInt32;

/**
 * The <code>LsrefcodeSysBean</code> defines the <code>lsrefcode</code> 
 * command system bean.
 * 
 */
public class LsrefcodeSysBean 
{
    /** The reference code number for the LPAR where the error occurred. */
	private UnsignedInt32 mRefcodeNum;
    /** The reference code for the LPAR where the error occurred. */
	private String mRefcode;
    
	
	/**
	 * Get the reference code number for the LPAR.
	 * 
	 * @return the refcodeNum
	 */
	public UnsignedInt32 getRefcodeNum() 
	{
		return mRefcodeNum;
	}
	
	/**
	 * Set the reference code number of the LPAR.
	 * 
	 * @param refcodeNum the refcodeNum to set
	 */
	public void setRefcodeNum(UnsignedInt32 refcodeNum) 
	{
		this.mRefcodeNum = refcodeNum;
	}
	
	/**
	 * Get the reference code for the LPAR.
	 * 
	 * @return the refcode
	 */
	public String getRefcode() 
	{
		return mRefcode;
	}
	
	/**
	 * Set the reference code for the LPAR.
	 * 
	 * @param refcode the refcode to set
	 */
	public void setRefcode(String refcode) 
	{
		this.mRefcode = refcode;
	}
	
	/**
	 * Returns the textual representation of the this class.
	 * 
	 * @return the textual representation of this class.
	 */
	public String toString()
	{
		// Fields that were never set print as the text "null", because StringBuffer.append(Object)
		// writes "null" for a null reference.
		StringBuffer sb = new StringBuffer();
		sb.append("LsrefcodeSysBean:\n[\n");
		// The number is appended through UnsignedInt32's own string form, so the output shows
		// whatever that class prints.
		sb.append("  Refcode_num = ").append(mRefcodeNum).append("\n");
		sb.append("  Refcode = ").append(mRefcode).append("\n");
		sb.append("]");
		return sb.toString();
	}	
	
}
