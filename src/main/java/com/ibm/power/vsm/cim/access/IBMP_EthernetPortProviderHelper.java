package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_EthernetPortInstance;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;
import com.ibm.power.vsm.cmdcaller.LshwresEthLparBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <pre>
 * IBMP_EthernetPortProviderHelper is the provider class for the
 * IBMP_EthernetPort CIM class.  The IBMP_EthernetPort class represents
 * virtual ethernet adapters for a logical partition.  This class maps
 * to instances of the LshwresEthLparBean.
 * </pre>
 */
public class IBMP_EthernetPortProviderHelper extends EthernetProviderHelper
{
    /**
     * Holds the last instance looked up or built; every makeInstance call overwrites it, so after
     * a list is built it refers to the final element, or stays null when the list was empty.
     */
    private IBMP_EthernetPortInstance ethPortInstance;

    /**
     * Constructor
     * 
     * @param userName the user name
     */
    public IBMP_EthernetPortProviderHelper(final String userName)
    {
        super(userName);
    }
    
    public IBMP_EthernetPortProviderHelper()
    {
        super();
    }

    /**
     * <pre>
     * Get an IBMP_EthernetPortInstance based on a provided IBMP_EthernetPortInstance containing
     * enough information to look up the full instance.
     * </pre>
     *   
     * @param instance how the search should be conducted
     * @return true if successful.
     */
    public boolean getInstance(final Object instance)
    {
        final String methodName = "getInstance()";
        if (!(instance instanceof IBMP_EthernetPortInstance))
        {
            Log.logSysOut("IBMP_EthernetPortProviderHelper:" + methodName + ":invalid instance");
            return false;
        }
        
        // The lookup key is the device ID, read as the slot number, together with the system name;
        // makeInstance builds the device ID from the bean's slot number, so both sides must keep
        // the same format.
        ethPortInstance = (IBMP_EthernetPortInstance)instance;
        
        final String slot = ethPortInstance.getDeviceID();
        final LshwresEthLparBean bean = getEthBean(ethPortInstance.getSystemName(), slot, mAttrs);
        if (bean != null)
        {
            // The caller's object is filled in place, so on success the passed instance carries
            // the MAC address and port type.
            fillInstance(ethPortInstance, bean);
            return true;
        }
        else
        {
            // No bean matched, so the instance is left unchanged apart from being stored in
            // ethPortInstance.
            return false;
        }
    }
    
    @Override
    protected void setAttrs()
    {
        super.setAttrs();
        // The MAC address attribute must be requested here, or fillInstance would read no address
        // from the bean.
        mAttrs.add("mac_addr");
    }

    /**
     * <pre>
     * Create a list of IBMP_EthernetPortInstance based on the Ethernet beans.
     * </pre>
     * 
     * @param systemName the system name
     * @param beans the beans
     * 
     * @return the list of IBMP_EthernetPortInstance based on the Ethernet beans
     */
    @Override
    protected List makeInstanceNames(final String systemName, final List beans)
    {
        // Names only: these instances carry keys but no MAC address or port type, unlike
        // makeInstances.
        final List result = new ArrayList(beans.size());
        ethPortInstance = null;
        
        Iterator iterator = beans.listIterator();
        while (iterator.hasNext())
        {
            final LshwresEthLparBean data = (LshwresEthLparBean)iterator.next();
            ethPortInstance = makeInstance(systemName, data);
            result.add( ethPortInstance );
        }
        
        return result;
    }

    /**
     * <pre>
     * Make a list of filled IBMP_EthernetPortInstance based on the ethernet beans.
     * </pre>
     * 
     * @param systemName the system name
     * @param beans the beans
     * 
     * @return the IBMP_EthernetPortInstance instances
     */
    protected List makeInstances(final String systemName, final List beans)
    {
        final List result = new ArrayList(beans.size());
        ethPortInstance = null;
        
        for (Iterator iterator = beans.listIterator(); iterator.hasNext();)
        {
            final LshwresEthLparBean data = (LshwresEthLparBean)iterator.next();
            ethPortInstance = makeInstance(systemName, data);
            fillInstance(ethPortInstance, data);
            result.add(ethPortInstance);
        }
        
        return result;
    }

    /**
     * <pre>
     * Make an IBMP_EthernetPortInstance based on the ethernet bean.
     * This can be used by the makeInstanceNames and the makeInstances methods.
     * </pre>
     * 
     * @param systemName the system name
     * @param data the hardware resource bean
     * 
     * @return the IBMP_EthernetPortInstance instance
     */
    private final IBMP_EthernetPortInstance makeInstance(final String systemName, final LshwresEthLparBean data)
    {
        // The system name is combined with the bean's LPAR id, so the key points to the partition
        // and not to the managed system; the slot number becomes the device ID that getInstance
        // later reads back.
        return (new IBMP_EthernetPortInstance("IBMP_LPAR_CS",
                                              ProviderUtils.getMtmsLpid(systemName,
                                                                        data.getLparId().toString()),
                                                                  "IBMP_EthernetPort",
                                              data.getSlotNum().toString()));
    }

    /**
     * <pre>
     * Fill in the IBMP_EthernetPortInstance with data obtained from an LshwresEthLparBean.
     * </pre>
     * 
     * @param instance the IBMP_EthernetPortInstance instance
     * @param data the Ethernet LPAR bean
     */
    private void fillInstance(final IBMP_EthernetPortInstance instance, final LshwresEthLparBean data)
    {
        // The same MAC address is stored both as the permanent address and as the only entry of
        // the network address list.
        final List addresses = new ArrayList(1);
        addresses.add(data.getMacAddr());
        
        instance.setPermanentAddress(data.getMacAddr());
        instance.setPortType(VAL_PORTTYPE);
        instance.setNetworkAddresses(addresses);
    }
}
