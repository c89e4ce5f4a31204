package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.UnsignedInt16;

/**
 * Shared enumeration of Ethernet adapters per partition via InstanceProviderUtils.getEthBeans;
 * subclasses turn beans into instances or names.
 */
public abstract class EthernetProviderHelper
{
	protected HashSet mAttrs;
	private String mUserName;
	/**
	 * Fixed values for subclasses to put in port and protocol type properties.
	 */
	protected static final UnsignedInt16 VAL_PORTTYPE = new UnsignedInt16("2");
	protected static final UnsignedInt16 VAL_PROTOCOLTYPE = new UnsignedInt16("14");

	public EthernetProviderHelper(String userName)
	{
		mUserName = userName;
		setAttrs();
	}

	/**
	 * Leaves the user name null until setUserName is called; enumeration and lookups pass it on as
	 * is.
	 */
	public EthernetProviderHelper()
	{
		setAttrs();
	}

	public void setUserName(String userName)
	{
		mUserName = userName;
	}

	public List enumInstanceNames()
	{
		return enumInstanceNames(null);
	}

	public List enumInstanceNames(IBMP_CEC_CSInstance parent)
	{
		return _enumerate(parent, false);
	}

	public List enumInstances()
	{
		return enumInstances(null);
	}

	public List enumInstances(IBMP_CEC_CSInstance parent)
	{
		return _enumerate(parent, true);
	}
	
	/**
	 * Protected and called from the constructors, so a subclass may override it to request more
	 * fields.
	 */
	protected void setAttrs()
	{
		mAttrs = new HashSet();
		mAttrs.add("lpar_id");
		mAttrs.add("lpar_name");
		mAttrs.add("slot_num");
	}

	/**
	 * Returns either instances or instance names based on the 
	 * includeInstances flag.
	 * @param parent - the system to enumerate, or null for all systems
	 * @param includeInstances - flag indicating instances should be returned
	 * @return the filled list of instances or instance names
	 */
	protected List _enumerate(IBMP_CEC_CSInstance parent, boolean includeInstances)
	{
		List powerLan = new ArrayList();
		Iterator iter = null;
		List instanceList = null;
		// A null parent means every managed system known to IBMP_CEC_CSInterface; otherwise only
		// that system.
		if (parent == null)
		{
			IBMP_CEC_CSInterface csProv = new IBMP_CEC_CSInterface(mUserName);
			instanceList = csProv.enumInstances();
		}	
		else
		{
			instanceList = new ArrayList(1);
			instanceList.add(parent);
		}
		iter = instanceList.iterator();

		while (iter.hasNext())
		{
			IBMP_CEC_CSInstance cecInstance = (IBMP_CEC_CSInstance)iter.next();
			String mtms = cecInstance.getMTMS();
		
			List beans = InstanceProviderUtils.getEthBeans(mtms, mUserName, mAttrs, null);
	
			// A null bean list for a system skips it silently, leaving the other systems' results.
			if (beans != null)
			{
				if (includeInstances)
					powerLan.addAll(makeInstances(mtms, beans));
				else
					powerLan.addAll(makeInstanceNames(mtms, beans));
			}
		}
		return powerLan;
	}
	
	/**
	 * Get the bean that matches the system name and slot number
	 * @param systemName - string of the system name 
	 * @param slotNum - string of the slotNum 
	 * @param attrs - attributes to query
	 * @return - the LshwresEthLparBean that matches system and slot
	 */
	protected LshwresEthLparBean getEthBean(String systemName, String slotNum, HashSet attrs)
	{
		LshwresEthLparBean retBean = null;
		String mtms = ProviderUtils.getMtmsFromSystemName(systemName);
		String lparId = ProviderUtils.getLparIdFromSystemName(systemName);
	
		List beans = InstanceProviderUtils.getEthBeans(mtms, mUserName, attrs, null);
	
		if (beans != null)
		{
			Iterator ite = beans.iterator();
			LshwresEthLparBean bean;
	
			while (ite.hasNext())
			{
				bean = (LshwresEthLparBean) ite.next();
	
				if (bean.getSlotNum().toString().equals(slotNum))
				{
					// Both slot and partition must match, since slot numbers repeat across
					// partitions of one system.
					if (lparId.equals(bean.getLparId().toString()))
					{
						retBean = bean;
						break;
					}
				}
			}
		}
		return retBean;
	}

	protected abstract boolean getInstance(Object obj);

	protected abstract List makeInstances(String mtms, List beans);

	protected abstract List makeInstanceNames(String mtms, List beans);
}
