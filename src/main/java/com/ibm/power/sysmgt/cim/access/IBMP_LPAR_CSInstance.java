package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Instance wrapper for IBMP_LPAR_CS. It adds the LPARID key and three partition properties to
 * IBMP_ComputerSystemInstance.
 */
public class IBMP_LPAR_CSInstance extends IBMP_ComputerSystemInstance
{
    /* Instance classname */
    public static final String CLASSNAME =
        "IBMP_LPAR_CS";


    /* Instance key property names */
    public static final String KEY_LPARID =
        "LPARID";


    /******** IBMP_LPAR_CS properties ********/
    public static final String PROP_VIOPARTITION =
        "VIOPartition";
    /**
     * The property name strings must match the CIM class exactly, because updateCIMInstance
     * filters PropertyList against them by exact, case-sensitive equality.
     */
    public static final String PROP_PARTITIONSTATE =
        "PartitionState";
    public static final String PROP_APPLIANCETYPE =
        "ApplianceType";


    /****   IBMP_LPAR_CS intrinsic methods declarations ****/
    /*
     * Method: DumpToLoadSrc
     * Dumps to load source on device specified by the input dump option.
     *
     * Input Properties:
     *       DumpOption         0 specifies using Main Storage Dump
     *                          1 specifies using Firmware Assisted Dump
     *
     */
    public static final String METH_DUMPTOLOADSRC =
        "DumpToLoadSrc";


    /*
     * Method: OSShutdown
     * OSShutdown method is used to shutdown the OS running on the LPAR on which 
     * IBMP_ComputerSystem is modeled
     *
     * Input Properties:
     *                 forceOption(boolean) set to true to shutdown the
     *                                      operating system immediately,
     *                                      false to shut it down normally.
     *                 rebootOption(boolean) to indicate whether to restart the
     *                                       partition.
     *
     */
    public static final String METH_OSSHUTDOWN =
        "OSShutdown";


    /**
     * List of property names for the method DumpToLoadSrc
     */
    public static final String[] METH_PROPERTY_NAMES_DUMPTOLOADSRC =
          {
              "DumpOption"
          };


    /**
     * List of property names for the method OSShutdown
     */
    public static final String[] METH_PROPERTY_NAMES_OSSHUTDOWN =
          {
              "forceOption",
              "rebootOption"
          };

    /**
     * List of out property names for the method OSShutdown
     */
    public static final String METH_OUT_PROPERTY_OSSHUTDOWN_RC =
              "Rc";
    /**
     * The out-parameter names are used as map keys in IBMP_LPAR_CSInterface.OSShutdown.
     */
    public static final String METH_OUT_PROPERTY_OSSHUTDOWN_CMDRC =
              "CmdRc";
    public static final String METH_OUT_PROPERTY_OSSHUTDOWN_CMDRETMSG =
              "CmdRetMsg";
    
    /**************** INPUT DATA ******************/

    /**
     * LPAR id (or LPID)
     */
    private String mLPARID;


    /******** IBMP_LPAR_CS properties ********/

    /**
     * A boolean property indicating whether this is a VIO Partition or not.
     */
    private Boolean mVIOPartition;


    /**
     * An unsigned 8-bit property indicating the state of the
     * partition.
     */
    private UnsignedInt8 mPartitionState;


    /**
     * An unsigned 16-bit property indicating the type of the appliance.
     */
    private UnsignedInt16 mApplianceType;



    /**************** INSTANCE CONSTRUCTORS ******************/


    public IBMP_LPAR_CSInstance(String LPARID,
                                    String In_MTMS,
                                    String UUID,
                                    String CreationClassName,
                                    String Name)
    {
        // MTMS, UUID, CreationClassName and Name are kept by the parent. Only LPARID is held here.
        super(In_MTMS, UUID, CreationClassName, Name);

        // LPARID is stored as given and may be null. A null LPARID is left out of generated
        // instances.
        mLPARID = LPARID;
    }


    /**
     * Creates an IBMP_LPAR_CSInstance object from a fully qualified
     * CIMObjectPath
     *
     * @param newObjectPath A valid IBMP_LPAR_CS object path
     */
    public IBMP_LPAR_CSInstance(CIMObjectPath newObjectPath)
    {
        // The parent reads its own keys from the path. LPARID is read separately because the
        // parent does not know it.
        super(newObjectPath);
        // The cast assumes the LPARID key holds a String value.
        mLPARID = (String)InstanceUtils.
            getKeyValue(newObjectPath, KEY_LPARID);
    }



    /**************** INSTANCE MUTATORS ******************/

    /**
     * Used to generate and return the corresponding CIMObjectPath for this
     * instance, built from its key properties.
     *
     * @param namespace The namespace under which the object path will be
     *                  assigned.
     * @return The full and complete generated object path
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath(String namespace)
        throws CIMException
    {
        // The object path carries five keys, LPARID, MTMS, UUID, CreationClassName and Name, under
        // IBMP_LPAR_CS.
        CIMObjectPath For_op = new CIMObjectPath(CLASSNAME, namespace);
        For_op.addKey(KEY_LPARID, new CIMValue(getLPARID()));
        For_op.addKey("MTMS", new CIMValue(getMTMS()));
        For_op.addKey("UUID", new CIMValue(getUUID()));
        For_op.addKey("CreationClassName",
                      new CIMValue(getCreationClassName()));
        For_op.addKey("Name",
                      new CIMValue(getName()));
        return For_op;
    }


    /**
     * Generates a CIMInstance for this object in the default namespace.
     *
     * @return The stringified version of the generated CIMInstance object,
     *         or null on error.
     */
    public String toString()
    {
        // Stays null if toCIMInstance throws.
        String Ret = null;
        // The namespace is fixed at "root/ibmsd", and a null list includes all properties.
        try{Ret = toCIMInstance(
            "root/ibmsd", null).toString();}
        catch(CIMException CIEx){CIEx.printStackTrace();}
        return Ret;
    }


    /**
     * Adds the set values of this object to newInst.
     *
     * @param newInst       The instance to which values are to be added.
     * @param namespace     Instance namespace
     * @param PropertyList  The property list to which generate instance values
     *                      is to be limited. If null, all values are returned.
     * @throws CIMException
     */
    protected void updateCIMInstance(CIMInstance newInst,
                                     String namespace,
                                     String[] PropertyList)
        throws CIMException
    {
        // The parent properties are set first. The properties below are added to the same
        // instance.
        super.updateCIMInstance(newInst, namespace, PropertyList);
        List requestedProps = null;
        // requestedProps is null only when PropertyList is null. Each check below tests PropertyList ==
        // null first, so contains is never called on null.
        if(PropertyList != null){requestedProps = java.util.Arrays.asList(PropertyList);}
        // A property is written only when its field is non-null and it is either unfiltered or
        // named in the list. An empty list writes none of these.
        if(mLPARID != null && (PropertyList == null ||
            requestedProps.contains(KEY_LPARID)))
        {
            newInst.setProperty(KEY_LPARID, new CIMValue(mLPARID));
        }
        if(mVIOPartition != null && (PropertyList == null ||
            requestedProps.contains(PROP_VIOPARTITION)))
        {
            newInst.setProperty(PROP_VIOPARTITION,
                new CIMValue(mVIOPartition));
        }
        if(mPartitionState != null && (PropertyList == null ||
            requestedProps.contains(PROP_PARTITIONSTATE)))
        {
            newInst.setProperty(PROP_PARTITIONSTATE,
                new CIMValue(mPartitionState));
        }
        if(mApplianceType != null && (PropertyList == null ||
            requestedProps.contains(PROP_APPLIANCETYPE)))
        {
            newInst.setProperty(PROP_APPLIANCETYPE,
                new CIMValue(mApplianceType));
        }
    }


    /**
     * Generates a new CIMInstance object for use in an
     * IBMP_LPAR_CSInterface.
     *
     * @param namespace     Instance namespace
     * @param PropertyList  The property list to which generate instance values
     *                      is to be limited. If null, all values are returned.
     * @throws CIMException on error
     */
    public CIMInstance toCIMInstance(String namespace,
                                     String[] PropertyList)
        throws CIMException
    {
        CIMInstance Inst = null;
        // The instance is created under this class's name before the parent and subclass values
        // are filled in.
        Inst = new CIMInstance(CLASSNAME);
        updateCIMInstance(Inst, namespace, PropertyList);
        return Inst;
    }



    /**************** UNIVERSAL INSTANCE ACCESSORS ******************/

    /**
      * @return The CIM classname of this instance
      */
    public String getClassName()
    {
        return CLASSNAME;
    }


    /**
     * Used to determine if a classname string represents a class from which
     * an instance of this class can be created.
     *
     * @return True or False, as appropriate
     */
    public static boolean isa(String test)
    {
        boolean Ret = false;
        // Case-insensitive match. Otherwise the check defers to IBMP_ComputerSystemInstance.isa,
        // so ancestor names are accepted too.
        if(CLASSNAME.equalsIgnoreCase(test))
        {
            Ret = true;
        }
        else
        {
            Ret = IBMP_ComputerSystemInstance.isa(test);
        }
        return Ret;
    }


    /* IBMP MODEL CLASS ACCESSORS */

    /**
     * LPAR id accessor
     *
     * @return The LPAR id property
     */
    public String getLPARID()
    {
        return mLPARID;
    }


    /**
     * A boolean property indicating whether this is a VIO Partition or not.
     *
     * @return The value of the VIOPartition property
     */
    public Boolean getVIOPartition()
    {
        return mVIOPartition;
    }


    /**
     * A boolean property indicating whether this is a VIO Partition or not.
     *
     * @param new_VIOPartition The value of the VIOPartition property
     */
    public void setVIOPartition(Boolean new_VIOPartition)
    {
        mVIOPartition = new_VIOPartition;
    }


    /**
     * An unsigned 8-bit property indicating the state of the
     * partition.
     *
     * @return The value of the PartitionState property
     */
    public UnsignedInt8 getPartitionState()
    {
        return mPartitionState;
    }


    /**
     * An unsigned 8-bit property indicating the state of the
     * partition.
     *
     * @param new_PartitionState The value of the PartitionState property
     */
    public void setPartitionState(UnsignedInt8 new_PartitionState)
    {
        mPartitionState = new_PartitionState;
    }


    /**
     * An unsigned 16-bit property indicating the type of the appliance.
     *
     * @return The value of the ApplianceType property
     */
    public UnsignedInt16 getApplianceType()
    {
        return mApplianceType;
    }


    /**
     * An unsigned 16-bit property indicating the type of the appliance.
     *
     * @param new_ApplianceType The value of the ApplianceType property
     */
    public void setApplianceType(UnsignedInt16 new_ApplianceType)
    {
        mApplianceType = new_ApplianceType;
    }




/**
 * Prints the property list with types, keys marked. The text is fixed and is not read from the
 * class.
 */
public static void printProps()
{
  System.out.println("    LPARID  string  <=========key");
  System.out.println("    VIOPartition  boolean");
  System.out.println("    PartitionState  uint8");
  System.out.println("    ApplianceType  uint16");
  System.out.println("    MTMS  string  <=========key");
  System.out.println("    isOSContainer  boolean");
  System.out.println("    UserDefinedName  string");
  System.out.println("    UUID  string  <=========key");
  System.out.println("    NameFormat  string");
  System.out.println("    OtherIdentifyingInfo  string[ ]");
  System.out.println("    IdentifyingDescriptions  string[ ]");
  System.out.println("    Dedicated  uint16[ ]");
  System.out.println("    OtherDedicatedDescriptions  string[ ]");
  System.out.println("    ResetCapability  uint16");
  System.out.println("    PowerManagementCapabilities  uint16[ ]");
  System.out.println("    CreationClassName  string  <=========key");
  System.out.println("    Name  string  <=========key");
  System.out.println("    PrimaryOwnerName  string");
  System.out.println("    PrimaryOwnerContact  string");
  System.out.println("    Roles  string[ ]");
  System.out.println("    EnabledState  uint16");
  System.out.println("    OtherEnabledState  string");
  System.out.println("    RequestedState  uint16");
  System.out.println("    EnabledDefault  uint16");
  System.out.println("    TimeOfLastStateChange  datetime");
  System.out.println("    InstallDate  datetime");
  System.out.println("    OperationalStatus  uint16[ ]");
  System.out.println("    StatusDescriptions  string[ ]");
  System.out.println("    Status  string");
  System.out.println("    Caption  string");
  System.out.println("    Description  string");
  System.out.println("    ElementName  string");
}
/**
 * Prints a MOF-like class outline to standard output.
 */
public static void main(String[] args)
{
  System.out.println("class IBMP_LPAR_CS {");
  printProps();
  System.out.println("}");
}
}


//end of file
