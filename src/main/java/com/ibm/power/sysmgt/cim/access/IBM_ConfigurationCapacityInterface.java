/*
 * Models the IBM_ConfigurationCapacity instances, one per managed system, named by the system's
 * MTMS string and always created with object type 1. With no system name, an lssyscfg command
 * lists every system's type model and serial number, and the MTMS is built from those two values.
 * The full-instance paths then run one lshwres processor query per system. Its configurable system
 * processor units become the MaximumCapacity. Increment and Description are fixed values written
 * by fillInstance. No state is shared between calls except the user name that every command runs
 * under.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt32;
import org.pegasus.jmpi.UnsignedInt64;

/**
 * A class that represents an IBM Configuration Capacity.
 */
public class IBM_ConfigurationCapacityInterface
{
    /**
     * Object type given to every instance at creation, alongside the system name.
     */
    private static final UnsignedInt16  VAL_OBJECTTYPE_ONE  = new UnsignedInt16(
        1);

    /**
     * Increment written into every filled instance; it is the same for all systems.
     */
    private static final UnsignedInt32  VAL_INCREMENT       = new UnsignedInt32(
        1L);

    private static final String         VAL_DESCRIPTION     = "A class that represents an IBM Configuration Capacity.";

    /**
     * Login name set on every command caller this class creates.
     */
    private final String mUserName;

    public IBM_ConfigurationCapacityInterface( String userName )
    {
        mUserName = userName;
    }

    public List enumInstanceNames()
    {
        // A null system name selects the path that lists all managed systems.
        return enumInstanceNames( null );
    }

    public List enumInstanceNames( String systemName )
    {
        LinkedList rv = new LinkedList();
        LssyscfgSysCallerIfc lssyscfgSysCaller;

        // When a system name is given, no command runs and the instance is built without checking
        // that the system exists.
        if( systemName != null )
        {
            rv.add( makeInstance( systemName ) );
        }
        else
        {
            // get all the systems
            lssyscfgSysCaller = CommandCallerFactory
                .newLssyscfgSysCaller();
            lssyscfgSysCaller.setUsername( mUserName );
            Set attributes = new HashSet();
            attributes.add( "type_model" );
            attributes.add( "serial_num" );
            lssyscfgSysCaller.setAttributes( attributes );
            lssyscfgSysCaller.run();
            // A nonzero return code yields an empty list, because nothing has been added yet.
            if( lssyscfgSysCaller.getReturnCode() != 0 )
            {
                return rv;  // failed
            }

            // get each system name and MTMS
            List beanList = lssyscfgSysCaller.getSysBeanList();
            Iterator iter = beanList.iterator();
            while( iter.hasNext() )
            {
                LssyscfgSysBean bean = (LssyscfgSysBean)iter.next();
                // The MTMS built from type model and serial number is used both as the instance
                // name and, in enumInstances, as the managed system for lshwres.
                systemName = ProviderUtils.getMtms( bean.getTypeModel(),
                    bean.getSerialNum() );
                rv.add( makeInstance( systemName ) );
            }
        }
        return rv;
    }

    public List enumInstances()
    {
        return enumInstances( null );
    }

    /**
     * Same system listing as enumInstanceNames, plus one lshwres query per system, so N systems
     * cost 1 + N command runs.
     */
    public List enumInstances( String systemName )
    {
        LinkedList rv = new LinkedList();
        LssyscfgSysCallerIfc lssyscfgSysCaller;
        LshwresSysCallerIfc lshwresProcSysCaller;
        IBM_ConfigurationCapacityInstance instance = null;

        if( systemName != null )
        {
            // If the lookup fails, maxCapacity is null and the instance is still added, with
            // MaximumCapacity set to null.
            UnsignedInt64 maxCapacity = getConfigurableSysProcUnits( mUserName, systemName );
            instance = makeInstance( systemName );
            fillInstance( instance, maxCapacity );
            rv.add( instance );
        }
        else
        {
            // get all the systems
            lssyscfgSysCaller = CommandCallerFactory
                .newLssyscfgSysCaller();
            lssyscfgSysCaller.setUsername( mUserName );
            Set attributes = new HashSet();
            attributes.add( "type_model" );
            attributes.add( "serial_num" );
            lssyscfgSysCaller.setAttributes( attributes );
            lssyscfgSysCaller.run();
            if( lssyscfgSysCaller.getReturnCode() != 0 )
            {
                return rv;  // failed
            }

            // get max procUnit value for each system
            lshwresProcSysCaller = CommandCallerFactory.newLshwresProcSysCaller();
            List beanList = lssyscfgSysCaller.getSysBeanList();
            Iterator iter = beanList.iterator();
            while( iter.hasNext()  )
            {
                LssyscfgSysBean bean = (LssyscfgSysBean)iter.next();
                systemName = ProviderUtils.getMtms( bean.getTypeModel(),
                    bean.getSerialNum() );
                UnsignedInt64 maxCapacity = getConfigurableSysProcUnits( mUserName, systemName );
                instance = makeInstance( systemName );
                fillInstance( instance, maxCapacity );
                rv.add( instance );
            }
        }
        return rv;
    }

    /**
     * Runs lshwres for one managed system, asking only for configurable_sys_proc_units, and reads
     * just the first bean. It returns null on a nonzero return code or an empty bean list, and
     * callers pass that null straight to fillInstance.
     */
    private UnsignedInt64 getConfigurableSysProcUnits( String userName, String managedSystem )
    {
        LshwresSysCallerIfc lshwresProcSysCaller = CommandCallerFactory.newLshwresProcSysCaller();
        lshwresProcSysCaller.setUsername( mUserName );
        lshwresProcSysCaller.setManagedSystem( managedSystem );
        Set sysAttrs = new HashSet();
        sysAttrs.add( "configurable_sys_proc_units" );
        lshwresProcSysCaller.setAttributes( sysAttrs );

        lshwresProcSysCaller.run();

        if( lshwresProcSysCaller.getReturnCode() != 0 )
        {
            return null;  // failed
        }

        List beanList = lshwresProcSysCaller.getSysBeanList();
        if( beanList.size() < 1 )
        {
            return null;
        }
        LshwresProcSysBean procBean = (LshwresProcSysBean)beanList.get(0);
        // The value is narrowed to int and then written as a decimal string, the form passed to
        // the UnsignedInt64 constructor here.
        int nCfgrbleProcUnits = (int)procBean.getConfigurableSysProcUnits();
        return new UnsignedInt64(Integer.toString(nCfgrbleProcUnits));
    }

    public boolean getInstance( IBM_ConfigurationCapacityInstance instance )
    {
        //  verify CIMObjectPath refers to this class or subclass
        if( !"IBM_ConfigurationCapacity".equals( instance.getClassName() ) )
        {
            return false;
        }

        // get max procUnit value for system
        LshwresSysCallerIfc lshwresProcSysCaller = CommandCallerFactory.newLshwresProcSysCaller();
        lshwresProcSysCaller.setUsername( mUserName );
        // The instance's Name, the MTMS key, is the managed system queried.
        lshwresProcSysCaller.setManagedSystem( instance.getName() );
        Set sysAttrs = new HashSet();
        sysAttrs.add( "configurable_sys_proc_units" );
        lshwresProcSysCaller.setAttributes( sysAttrs );

        lshwresProcSysCaller.run();

        if( lshwresProcSysCaller.getReturnCode() != 0 )
        {
            return false;  // failed
        }

        List beanList = lshwresProcSysCaller.getSysBeanList();
        if( beanList.size() < 1 )
        {
            return false;
        }
        LshwresProcSysBean procBean = (LshwresProcSysBean)beanList.get( 0 );
        int nCfgrbleProcUnits = (int)procBean.getConfigurableSysProcUnits();
        UnsignedInt64 maxCapacity = new UnsignedInt64( Integer.toString( nCfgrbleProcUnits ) );
        // On success the caller's instance is filled in place; the boolean only reports whether
        // the lookup worked.
        fillInstance( instance, maxCapacity );
        return true;
    }

    private IBM_ConfigurationCapacityInstance makeInstance( String systemName )
    {
        IBM_ConfigurationCapacityInstance instance;

        instance = new IBM_ConfigurationCapacityInstance( systemName, VAL_OBJECTTYPE_ONE );
        return instance;
    }

    /**
     * Overwrites Increment, Description and MaximumCapacity on the given instance; a null capacity
     * is stored as is.
     */
    private void fillInstance( IBM_ConfigurationCapacityInstance instance,
        UnsignedInt64 capacity )
    {
        instance.setIncrement( VAL_INCREMENT );
        instance.setDescription( VAL_DESCRIPTION );
        instance.setMaximumCapacity( capacity );
    }
}
