package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.IBMP_CEC_CSInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitRASettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBMP_ProcUnitSettingDataInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInstance;
import com.ibm.power.sysmgt.cim.access.IBM_ProcessorInterface;
import com.ibm.power.sysmgt.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * This class defines a helper class for the IBMP_ProcUnitSettingData provider.
 * It provides methods for enumerating, get instance., etc for the ProcUnit
 * setting data instance.
 * 
 */

public class IBMP_ProcUnitSettingDataProviderHelper
{

    /**
     * IsDefault is always set to this value and IsCurrent to the one below, by fillInstance, on
     * every instance this helper builds; neither is read from the system.
     */
    private final UnsignedInt16 VAL_ISDEFAULT = new UnsignedInt16("1");

    private final UnsignedInt16 VAL_ISCURRENT = new UnsignedInt16("0");

    /**
     * Stays null when the no-argument constructor is used, until setUserName is called.
     */
    private String mUserName = null;

    private String mNamespace = null;

    /* access helpers */
    private IBM_ProcessorInterface          procIfc       = null;
    /**
     * Created together with procIfc from the same user name; both stay null until a user name is
     * supplied, so every lookup needs the one-argument constructor or setUserName first.
     */
    private IBMP_ProcUnitRASettingDataProviderHelper procUnitRAHelper  = null;

    /* associated instance reps. */
    private IBMP_ProcUnitSettingDataInstance          procUnitESDInstance  = null;
    /**
     * These fields are shared scratch state overwritten by makeInstancesFromCOP and _enumerate, so
     * one helper object cannot serve two calls at once. Methods that declare locals of the same
     * name use the locals instead.
     */
    private IBMP_ProcUnitRASettingDataInstance        procUnitRAInstance   = null;
    private IBM_ProcessorInstance     procInstance = null;

    /**
     * This method constructs an IBMP_ProcUnitSettingDataProviderHelper object.
     * 
     * @param userName
     *            The user id to use
     */
    public IBMP_ProcUnitSettingDataProviderHelper(String userName)
    {
        mUserName = userName;
        procIfc = new IBM_ProcessorInterface(mUserName);
        procUnitRAHelper = new IBMP_ProcUnitRASettingDataProviderHelper(mUserName);
    }

    /**
     * This method constructs an IBMP_ProcUnitSettingDataProviderHelper object.
     * The application must later call the setUserName() method.
     */
    public IBMP_ProcUnitSettingDataProviderHelper()
    {
        // procIfc and procUnitRAHelper stay null here; calling any lookup before setUserName ends
        // in a NullPointerException.
        return;
    }

    /**
     * This method sets the user name used by the access helpers.
     * 
     * @param userName
     *            The user id to use
     */
    public void setUserName(String userName)
    {
        mUserName = userName;
        // Both access helpers are rebuilt so that later lookups run under the new user name.
        procIfc = new IBM_ProcessorInterface(mUserName);
        procUnitRAHelper = new IBMP_ProcUnitRASettingDataProviderHelper(mUserName);
    }

    /**
     * This method sets the namespace to be used when creating instances.
     * 
     * @param namespace
     *            The namespace to use
     */
    public void setNamespace(String namespace)
    {
        mNamespace = namespace;
    }

    /**
     * This method gets the namespace to be used when creating instances.
     * 
     * @return namespace The namespace to use
     */
    public String getNamespace()
    {
        return mNamespace;
    }

    /**
     * This method returns the list of instance names for IBMP_ProcUnitSettingData.
     * 
     * @return List of CIMObjectPaths The List of instance names
     * @throws CIMException
     */
    public List enumInstanceNames() throws CIMException
    {
        // A null CS instance is passed through to the RA helper as the unrestricted case.
        return enumInstanceNames(null);
    }

    /**
     * This method returns the list of instance names for IBMP_ProcUnitSettingData for a given CS instance
     * 
     * @returns List of CIMObjectPaths The List of instance names
     * @throws CIMException
     */
    public List enumInstanceNames(IBMP_CEC_CSInstance csInstance) throws CIMException
    {
        List procSetList = new ArrayList();
        // Instance names only need the key properties, so the fill flag is false; _enumerate
        // currently fills every instance anyway.
        List procInstances = _enumerate(csInstance, false);
        IBMP_ProcUnitSettingDataInstance procUnitESDInstance = null;
        for (Iterator iter = procInstances.iterator(); iter.hasNext();)
        {
            procUnitESDInstance = (IBMP_ProcUnitSettingDataInstance) iter.next();
            // mNamespace may still be null if setNamespace was never called.
            procSetList.add(procUnitESDInstance.toCIMObjectPath(mNamespace));
        }

        return procSetList;
    }

    /**
     * This method returns the enumeration of all instances for IBMP_ProcUnitSettingData.
     * 
     * @param props
     *            The list of class properties
     * @return List of CIMInstances The List of instance objects
     * @throws CIMException
     */
    public List enumInstances(String[] props) throws CIMException
    {
        return enumInstances(null, props);
    }

    /**
     * This method returns the enumeration of all instances for IBMP_ProcUnitSettingData for a given CS instance.
     * 
     * @param props
     *            The list of class properties
     * @return List of CIMInstances The List of instance objects
     * @throws CIMException
     */
    public List enumInstances(IBMP_CEC_CSInstance csInstance, String[] props) throws CIMException
    {
        List procSetList = new ArrayList();
        // Unlike enumInstanceNames, this requests filled instances, since full instances carry
        // IsDefault and IsCurrent.
        List procInstances = _enumerate(csInstance, true);
        IBMP_ProcUnitSettingDataInstance procUnitESDInstance = null;
        for (Iterator iter = procInstances.iterator(); iter.hasNext();)
        {
            procUnitESDInstance = (IBMP_ProcUnitSettingDataInstance) iter.next();
            procSetList.add(procUnitESDInstance.toCIMInstance(mNamespace, props));
        }

        return procSetList;
    }

    /**
     * This method returns a specific instance of IBMP_ProcUnitSettingData.
     * 
     * @param procUnitESDInstance A representation of IBMP_ProcUnitSettingData
     * @return boolean true if successful
     */
    public boolean getInstance(IBMP_ProcUnitSettingDataInstance procUnitESDInstance)
    {
        boolean result = false;
        // This test is false only when the argument is null, so a null argument is logged and
        // reported as failure rather than throwing.
        if (procUnitESDInstance instanceof IBMP_ProcUnitSettingDataInstance)
        {
            // Both the processor and its RA setting data must resolve; the RA lookup is skipped
            // when the processor lookup fails.
            if ((procIfc.getInstance((IBM_ProcessorInstance) procUnitESDInstance.getManagedElement()))
                && (procUnitRAHelper.getInstance((IBMP_ProcUnitRASettingDataInstance) 
                                                    procUnitESDInstance.getSettingData())))
            {
                fillInstance(procUnitESDInstance);
                result = true;
            }
            else
            {
                Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper:getInstance():invalid IBM_ProcUnit or"
                                + " IBM_ProcUnitRASettingData instances");
            }
        }
        else
        {
            Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper:getInstance():invalid instance");
            result = false;
        }
        return result;
    }

    /**
     * This method returns the associators for the given object.
     * 
     * @param obj
     *            The path of the source object
     * @param assocClass
     *            The associations class
     * @param resultClass
     *            The result class
     * @param role
     *            The role to navigate
     * @param props
     *            The set of properties for the result class
     * @return List The list of associator objects
     * @throws CIMException
     */
    public List getAssociators(CIMObjectPath obj, String assocClass, String resultClass,
                               String role, String[] props) throws CIMException
    {
        List assocList = new ArrayList();
        List refs = null;
        CIMObjectPath cop = null;
        IBM_ProcessorInstance procInstance = null;
        IBMP_ProcUnitRASettingDataInstance procUnitRAInstance = null;

        /* get instances from where this COP is referenced */
        refs = makeInstancesFromCOP(obj, true);
        // A null list means the source path was rejected (CEC system, failed lookup or unknown
        // class); null is returned to the caller rather than an empty list.
        if (refs == null)
        {
            Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.getAssociators() : "
                                + "no references returned....");
            return null;
        }

        /* invoke the AssociationProviderUtils method and iterate through paths */
        List assocPathList = AssociationProviderUtils.getAssociatorObjectPaths(
                                                    refs, obj, assocClass, resultClass, role, true);
        for (Iterator iter = assocPathList.iterator(); iter.hasNext();)
        {
            cop = (CIMObjectPath) iter.next();
            // Only the two classes that make up this setting data are resolved; any other path is
            // logged and skipped, so the result may be shorter than the path list.
            if (cop.getObjectName().equals("IBM_Processor"))
            {
                procInstance = new IBM_ProcessorInstance(cop);

                /* get CIM instance representing this ProcUnit association */
                if (procIfc.getInstance(procInstance))
                {
                    // A null property list asks for all properties of the associated instance.
                    assocList.add(procInstance.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.getAssociators():  "
                                    + "Error in getting IBM_ProcUnitInstance");
                }
            }
            else if (cop.getObjectName().equals("IBMP_ProcUnitRASettingData"))
            {
                procUnitRAInstance = new IBMP_ProcUnitRASettingDataInstance(cop);

                /* get CIM instance representing this ProcUnit association */
                if (procUnitRAHelper.getInstance(procUnitRAInstance))
                {
                    assocList.add(procUnitRAInstance.toCIMInstance(mNamespace, null));
                }
                else
                {
                    Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.getAssociators():  "
                        + "Error in getting IBMP_ProcUnitRASettingDataInstance");
                }
            }
            else
            {
                Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.getAssociators():  "
                                + "Invalid associator path.");
            }
        }
       
        return assocList;
    }

    /**
     * This method takes a COP as input and returns a list with the comprising instance object
     * 
     * @param cop
     *            The CIM object path
     * @param assoc
     *            A flag to determine whether object path or instances are requested
     * @return List The list of enclosing instance objects
     * @throws CIMException
     */
    public List makeInstancesFromCOP(CIMObjectPath cop, boolean assoc) throws CIMException
    {
        List refs = new ArrayList();
        // Cleared first so that a failure below leaves no instance from an earlier call in the
        // field.
        procUnitESDInstance = null;

        // The namespace of the incoming path is used here, not mNamespace.
        String nameSpace = cop.getNameSpace();
        if (cop.getObjectName().equals("IBM_Processor"))
        {
            procInstance = new IBM_ProcessorInstance(cop);
            String LParHostName = procInstance.getSystemName();
            /* this association is not supported for CEC systems */
            if (InstanceProviderUtils.isCEC(LParHostName))
            {
                Log
                    .logSysOut("IBMP_ProcUnitSettingDataProviderHelper.maketInstancesFromCOP : "
                                    + "IBM_Processor instance is a CEC . No instances returned ....");
                return null;
            }
            /* build the IBMP_ProcUnitRASettingData instance for this system */
            procUnitRAInstance = new IBMP_ProcUnitRASettingDataInstance("IBM:" + LParHostName);
            if (!procUnitRAHelper.getInstance(procUnitRAInstance))
            {
                Log
                    .logSysOut("IBMP_ProcUnitSettingDataProviderHelper.makeInstancesFromCOP(): "
                                    + "Unable to get  IBMP_ProcUnitRASettingDataInstance for  IBM_Processor\n"
                                    + cop);
                return null;
            }

            procUnitESDInstance = new IBMP_ProcUnitSettingDataInstance(procInstance,
                                                                  procUnitRAInstance);
        }
        else if (cop.getObjectName().equals("IBMP_ProcUnitRASettingData"))
        {
            /* build the objectpath to IBMP_ProcUnitRASettingData */
            procUnitRAInstance = new IBMP_ProcUnitRASettingDataInstance(cop);
            if (!procUnitRAHelper.getInstance(procUnitRAInstance))
            {
                Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.makeInstancesFromCOP():  "
                                + "Error in getting IBMP_ProcUnitRASettingDataInstance  from \n"
                                + cop);                
                return null;
            }
            /* simulate IBM_Processor instance  */
            String lparName = InstanceProviderUtils.getSystemNameFromInstanceID(procUnitRAInstance
                .getInstanceID());
            // The processor is built from the LPAR name alone, in the same form _enumerate uses,
            // without asking the processor interface whether it exists.
            procInstance = new IBM_ProcessorInstance("IBMP_LPAR_CS",
                                                     lparName,
                                                     "IBM_Processor",
                                                     lparName);
            procUnitESDInstance = new IBMP_ProcUnitSettingDataInstance(procInstance,
                                                                 procUnitRAInstance);
        }
        else
        {
            Log.logSysOut("IBMP_ProcUnitSettingDataProviderHelper.makeInstancesFromCOP():  "
                            + "Invalid cop path.");
            return null;
        }
        // assoc true yields only the object path, enough for association navigation; otherwise a
        // filled full instance is returned.
        if (assoc)
        {
            refs.add(procUnitESDInstance.toCIMObjectPath(nameSpace));
        }
        else
        {
            fillInstance(procUnitESDInstance);
            refs.add(procUnitESDInstance.toCIMInstance(nameSpace, null));
        }
        return refs;
    }

    /**
     * This method returns all instances of ProcUnitSetting data.
     *
     * @param csInstance The CS instance to restrict the enumeration to, or null
     * @return List The List of IBMP_ProcUnitSettingData instances
     */
    private List _enumerate(IBMP_CEC_CSInstance csInstance, boolean fill)
    {
        List procUnitESDList = new ArrayList();
        // Each RA setting data instance yields exactly one ProcUnit setting data instance, so an
        // empty RA list yields an empty result.
        List procUnitRAInstList = procUnitRAHelper.enumInstanceNames(csInstance);
        for (Iterator iter = procUnitRAInstList.iterator(); iter.hasNext();)
        {
            procUnitRAInstance = (IBMP_ProcUnitRASettingDataInstance) iter.next();
            String lparName = procUnitRAInstance.getInstanceID();
            // Drops everything up to the first colon, e.g. "IBM:lpar1" gives "lpar1"; without a
            // colon indexOf returns -1 and the whole ID is kept.
            lparName = lparName.substring(lparName.indexOf(':') + 1);
            procInstance = new IBM_ProcessorInstance("IBMP_LPAR_CS",
                                                     lparName,
                                                     "IBM_Processor",
                                                     lparName);

            /* create an IBMP_ProcUnitSettingData instance */
            procUnitESDInstance = new IBMP_ProcUnitSettingDataInstance(procInstance, procUnitRAInstance);
            fillInstance(procUnitESDInstance);
            procUnitESDList.add(procUnitESDInstance);
        }

        return procUnitESDList;
    }

    /**
     * This method sets the static property values of the given instance.
     *
     * @param procUnitESDInstance The IBMP_ProcUnitSettingData instance to fill
     */
    private void fillInstance(IBMP_ProcUnitSettingDataInstance procUnitESDInstance)
    {
        procUnitESDInstance.setIsDefault(VAL_ISDEFAULT);
        procUnitESDInstance.setIsCurrent(VAL_ISCURRENT);
    }

}
