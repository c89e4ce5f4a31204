/*
 * Serves the IBM_ElementCapabilities association, which links each power management capabilities
 * instance to every HMC, CEC and LPAR computer system. Enumeration builds the full cross product
 * of capabilities and systems. getInstance checks both ends by handing each to the interface that
 * owns its class. The associator and reference entry points all funnel into getList, whose two
 * flags choose between returning the far-end objects or association objects, and between names and
 * full instances. Each delegated interface is created fresh with the same user name.
 */
package com.ibm.power.sysmgt.cim.access;

import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A class that represents an IBM Element Capabilities
 *
 * This represents the Capabilities for an ComputerSystem.
 */
public class IBM_ElementCapabilitiesInterface
{
    /**
     * User name passed to every capabilities and computer system interface created here.
     */
    private final String  mUserName;

    public IBM_ElementCapabilitiesInterface( String userName )
    {
        mUserName = userName;
    }

    public List enumInstanceNames()
    {

        LinkedList elementRefs = new LinkedList();

        // Every capabilities entry is paired with every system; for example, 2 capabilities, 1
        // HMC, 3 CECs and 5 LPARs give 2 × 9 = 18 associations.
        List capabilitiesList = new IBM_PowerManagementCapabilitiesInterface( mUserName ).enumInstanceNames();
        for( Iterator iter = capabilitiesList.iterator(); iter.hasNext(); )
        {
            IBM_PowerManagementCapabilitiesInstance capabilities = (IBM_PowerManagementCapabilitiesInstance)iter.next();

            List el1 = new LinkedList();
            // The three system lists are enumerated again for each capabilities entry, so their
            // commands rerun once per capabilities instance.
            el1.addAll( new IBMP_HMCInterface( mUserName ).enumInstanceNames() );
            el1.addAll( new IBMP_CEC_CSInterface( mUserName ).enumInstanceNames() );
            el1.addAll( new IBMP_LPAR_CSInterface( mUserName ).enumInstanceNames() );
            for( Iterator iter2 = el1.iterator(); iter2.hasNext(); )
            {
                // Each HMC, CEC and LPAR entry is cast to IBM_ComputerSystemInstance, so all three
                // interfaces must return that type.
                IBM_ComputerSystemInstance el = (IBM_ComputerSystemInstance)iter2.next();

                IBM_ElementCapabilitiesInstance ec = makeInstance( el, capabilities );
                elementRefs.add( ec );
            }
        }

        return elementRefs;
    }

    /**
     * Builds the same pairs as enumInstanceNames and passes each through fillInstance, which sets
     * no properties, so both methods yield equivalent objects.
     */
    public List enumInstances()
    {
        LinkedList elementRefs = new LinkedList();

        List capabilitiesList = new IBM_PowerManagementCapabilitiesInterface( mUserName ).enumInstanceNames();
        for( Iterator iter = capabilitiesList.iterator(); iter.hasNext(); )
        {
            IBM_PowerManagementCapabilitiesInstance capabilities = (IBM_PowerManagementCapabilitiesInstance)iter.next();

            List el1 = new LinkedList();
            el1.addAll( new IBMP_HMCInterface( mUserName ).enumInstanceNames() );
            el1.addAll( new IBMP_CEC_CSInterface( mUserName ).enumInstanceNames() );
            el1.addAll( new IBMP_LPAR_CSInterface( mUserName ).enumInstanceNames() );
            for( Iterator iter2 = el1.iterator(); iter2.hasNext(); )
            {
                IBM_ComputerSystemInstance el = (IBM_ComputerSystemInstance)iter2.next();

                IBM_ElementCapabilitiesInstance ec = makeInstance( el, capabilities );
                fillInstance( ec );
                elementRefs.add( ec );
            }
        }

        return elementRefs;
    }

    public boolean getInstance( IBM_ElementCapabilitiesInstance elemCapabilitiesInst )
    {
        boolean rc = true;

        //verify the capabilities instance
        boolean capabilitiesFound =
            ( new IBM_PowerManagementCapabilitiesInterface( mUserName ).
                getInstance( (IBM_PowerManagementCapabilitiesInstance)elemCapabilitiesInst.getCapabilities() )
            );
        if( capabilitiesFound != true )
        {
            Log.logSysOut( "IBM_ElementCapabilitiesInterface: getInstance(): failed to get IBM_PowerManagementCapabilitiesInstance\n" );
            rc = false;
        }
        else
        {
            //verify the managed element
            String elemType = elemCapabilitiesInst.getManagedElement().getClassName();
            if( "IBMP_HMC".equalsIgnoreCase( elemType ) )
            {
                rc = new IBMP_HMCInterface( mUserName ).getInstance( (IBMP_HMCInstance)elemCapabilitiesInst.getManagedElement() );
            }
            else
            {
                if( "IBMP_CEC_CS".equalsIgnoreCase( elemType ) )
                {
                    rc = new IBMP_CEC_CSInterface( mUserName ).getInstance( (IBMP_CEC_CSInstance)elemCapabilitiesInst.getManagedElement() );
                }
                else
                {
                    if( "IBMP_LPAR_CS".equalsIgnoreCase( elemType ) )
                    {
                        rc = new IBMP_LPAR_CSInterface( mUserName ).getInstance( (IBMP_LPAR_CSInstance)elemCapabilitiesInst.getManagedElement() );
                    }
                    else
                    {
                        Log.logSysOut( "IBM_ElementCapabilitiesInterface: getInstance(): failed to get ManagedElement=" + elemType + "\n" );
                        rc = false;
                    }
                }
            }
        }

        return rc;
    }

    // =======================================================================
    //
    //             I M P L E M E N T A T I O N   S U P P O R T
    //
    // =======================================================================

    public List associatorNames( InstanceInterface instOp,
        String role,
        String resultClass,
        String resultRole )
    {
        // Neither flag is set, so only the far-end objects are returned, from the name listings.
        return getList( instOp,
            role,
            resultClass,
            resultRole,
            false,
            false );
    }

    public List associators( InstanceInterface instOp,
        String role,
        String resultClass,
        String resultRole )
    {
        // Returns far-end objects and, on the capabilities side, full instances from
        // enumInstances.
        return getList( instOp,
            role,
            resultClass,
            resultRole,
            false,
            true );
    }

    public List referenceNames( InstanceInterface instOp,
        String role )
    {
        // Result class and result role do not apply to references, so they are passed as null; the
        // association objects themselves are returned.
        return getList( instOp,
            role,
            null,
            null,
            true,
            false );
    }

    public List references( InstanceInterface instOp,
        String role )
    {
        // Association objects are returned and also passed through fillInstance.
        return getList( instOp,
            role,
            null,
            null,
            true,
            true );
    }

    // =======================================================================
    //
    //                       S U P P O R T   R O U T I N E S
    //
    // =======================================================================

    private IBM_ElementCapabilitiesInstance makeInstance(
        IBM_ComputerSystemInstance cs,
        IBM_PowerManagementCapabilitiesInstance capabilities )
    {
        return new IBM_ElementCapabilitiesInstance( cs, capabilities );
    }

    private void fillInstance( IBM_ElementCapabilitiesInstance inst )
    {
    }

    /*
     *  getList()
     */
    private List getList( InstanceInterface instOp,
        String role,
        String resultClass,
        String resultRole,
        boolean getReference,
        boolean getInstance )
    {
        // instOp must be non-null because its class name is read here, before any check.
        Log.logSysOut( "IBM_ElementCapabilitiesInterface: getList():\n" +
            "instOp Classname = " + instOp.getClassName() + "\n" +
            "role = " + role + "\n" +
            "resultClass = " + resultClass + "\n" +
            "resultRole = " + resultRole + "\n" +
            "getReference = " + getReference + "\n" +
            "getInstance = " + getInstance + "\n" );

        LinkedList retList = new LinkedList();

        // reject invalid combinations of role and resultRole
        if( !ProviderUtils.checkRoleCombinations( role, resultRole, "Capabilities", "ManagedElement" ) )
        {
            // On an invalid role combination the empty list is returned with nothing enumerated.
            Log.logSysOut( "IBM_ElementCapabilitiesInterface: invalid combination of roles" );
            return retList;
        }

        // Computed once and reused by the three system-class checks below.
        boolean bRClassNullOrEmpty = ProviderUtils.emptyOrNull( resultClass );

        // From the capabilities side, HMC, CEC and LPAR systems are returned, as enumInstanceNames
        // and enumInstances include them.
        if( ( "IBM_PowerManagementCapabilities".equalsIgnoreCase( instOp.getClassName() ) ) &&
            ( ProviderUtils.checkRoles( role, resultRole, "Capabilities", "ManagedElement" ) ) )
        {
            List instances = new LinkedList();
            // A null or empty result class selects HMC, CEC and LPAR systems.
            if( ( IBMP_HMCInstance.isa( resultClass ) ) || ( bRClassNullOrEmpty ) )
            {
                List hmcList;
                IBMP_HMCInterface hmcif = new IBMP_HMCInterface( mUserName );
                // Full system instances are fetched only for associators. References hold only
                // paths to each end, so names are enough for them.
                if( getInstance && !getReference )
                {
                    hmcList = hmcif.enumInstances();
                }
                else
                {
                    hmcList = hmcif.enumInstanceNames();
                }
                instances.addAll( hmcList );
            }
            if( ( IBMP_CEC_CSInstance.isa( resultClass ) ) || ( bRClassNullOrEmpty ) )
            {
                List cecList;
                IBMP_CEC_CSInterface csi = new IBMP_CEC_CSInterface( mUserName );
                if( getInstance && !getReference )
                {
                    cecList = csi.enumInstances();
                }
                else
                {
                    cecList = csi.enumInstanceNames();
                }
                instances.addAll( cecList );
            }
            if( ( IBMP_LPAR_CSInstance.isa( resultClass ) ) || ( bRClassNullOrEmpty ) )
            {
                List lparList2;
                IBMP_LPAR_CSInterface lparci = new IBMP_LPAR_CSInterface( mUserName );
                if( getInstance && !getReference )
                {
                    lparList2 = lparci.enumInstances();
                }
                else
                {
                    lparList2 = lparci.enumInstanceNames();
                }
                instances.addAll( lparList2 );
            }
            // For references, each system is wrapped in an association whose capabilities end is
            // instOp itself. The cast relies on instOp having passed the class name check above.
            if( getReference )
            {
                for( Iterator iter = instances.iterator(); iter.hasNext(); )
                {
                    IBM_ComputerSystemInstance inst = (IBM_ComputerSystemInstance)iter.next();
                    IBM_PowerManagementCapabilitiesInstance capabilitiesInst = (IBM_PowerManagementCapabilitiesInstance)instOp;
                    IBM_ElementCapabilitiesInstance ec_inst = makeInstance( inst, capabilitiesInst );
                    if( getInstance )
                    {
                        fillInstance( ec_inst );
                    }
                    retList.add( ec_inst );
                }
            }
            else
            {
                // Associator calls return the systems themselves, not association objects.
                retList.addAll( instances );
            }
        }
        else
        {
            // This branch is taken for every other case, including a capabilities instOp whose
            // roles failed the check above. Any class other than the three system classes gives an
            // empty list.
            if( ( "IBMP_HMC".equalsIgnoreCase( instOp.getClassName() ) ) ||
                ( "IBMP_CEC_CS".equalsIgnoreCase( instOp.getClassName() ) ) ||
                ( "IBMP_LPAR_CS".equalsIgnoreCase( instOp.getClassName() ) ) )
            {
                // Roles are checked in reverse here because instOp is on the ManagedElement side.
                if( ProviderUtils.checkRoles( role, resultRole, "ManagedElement", "Capabilities" ) )
                {
                    // An empty or null result class, or one that isa accepts for power management
                    // capabilities, selects the capabilities list.
                    if( ProviderUtils.emptyOrNull( resultClass ) || IBM_PowerManagementCapabilitiesInstance.isa( resultClass ) )
                    {
                        List capabilitiesList;
                        IBM_PowerManagementCapabilitiesInterface capabilitiesIfc;
                        capabilitiesIfc = new IBM_PowerManagementCapabilitiesInterface( mUserName );
                        if( getInstance && !getReference )
                        {
                            capabilitiesList = capabilitiesIfc.enumInstances();
                        }
                        else
                        {
                            capabilitiesList = capabilitiesIfc.enumInstanceNames();
                        }
                        if( getReference )
                        {
                            for( Iterator iter2 = capabilitiesList.iterator(); iter2.hasNext(); )
                            {
                                IBM_PowerManagementCapabilitiesInstance inst;
                                IBM_ComputerSystemInstance csInst;
                                IBM_ElementCapabilitiesInstance ec_inst;

                                inst = (IBM_PowerManagementCapabilitiesInstance)iter2.next();
                                // The cast holds because instOp was checked to be an HMC, CEC or LPAR
                                // system.
                                csInst = (IBM_ComputerSystemInstance)instOp;
                                ec_inst = makeInstance( csInst, inst );
                                if( getInstance )
                                {
                                    fillInstance( ec_inst );
                                }
                                retList.add( ec_inst );
                            }
                        }
                        else
                        {
                            // Associator calls from a system return the capabilities objects
                            // directly.
                            retList.addAll( capabilitiesList );
                        }
                    }
                }
            }
        }

        // Empty when no branch above added anything.
        return retList;

    } // getList()


}
