package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Instance wrapper for the IBMP_LANEndpoint CIM class. It adds no properties of its own, so all
 * values come from CIM_LANEndpointInstance.
 */
public class IBMP_LANEndpointInstance extends CIM_LANEndpointInstance
{
    /* Instance classname */
    public static final String CLASSNAME =
        "IBMP_LANEndpoint";


    /* INSTANCE CONSTRUCTORS */

    /**
     * Creates an IBMP_LANEndpointInstance from its key values
     */
    public IBMP_LANEndpointInstance(String SystemCreationClassName,
                                    String SystemName,
                                    String CreationClassName,
                                    String Name)
    {
        // The four keys are passed straight to the parent, which keeps them. toCIMObjectPath reads
        // them back through the getters.
        super(SystemCreationClassName,
              SystemName,
              CreationClassName,
              Name);
    }


    /**
     * Creates an IBMP_LANEndpointInstance from a CIMObjectPath
     */
    public IBMP_LANEndpointInstance(CIMObjectPath newObjectPath)
    {
        super(newObjectPath);
    }



    /* INSTANCE MUTATORS */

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
        // The path is built with this class's CLASSNAME and not the parent's, so it names
        // IBMP_LANEndpoint even though all four keys are inherited.
        CIMObjectPath For_op = new CIMObjectPath(CLASSNAME, namespace);
        For_op.addKey("SystemCreationClassName",
                          new CIMValue(getSystemCreationClassName()));
            // Key order follows the parent's key set, SystemCreationClassName, SystemName,
            // CreationClassName, Name. A null getter value is passed into CIMValue unchecked.
            For_op.addKey("SystemName",
                          new CIMValue(getSystemName()));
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
        // Stays null if toCIMInstance throws, so callers of toString must allow for a null result.
        String Ret = null;
        // The namespace is fixed at "root/ibmsd". A null property list requests every property.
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
        // Every LANEndpoint value is set by the parent. Nothing further is added here.
        super.updateCIMInstance(newInst, namespace, PropertyList);
        List requestedProps = null;
        // The list is built but never read in this class.
        if(PropertyList != null){requestedProps = java.util.Arrays.asList(PropertyList);}
    }


    /**
     * Generates a new CIMInstance object for use in an
     * IBMP_LANEndpointInterface.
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
        // The instance is created under IBMP_LANEndpoint so the parent fills a subclass-named
        // instance.
        Inst = new CIMInstance(CLASSNAME);
        updateCIMInstance(Inst, namespace, PropertyList);
        return Inst;
    }


    /* UNIVERSAL INSTANCE ACCESSORS */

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
        // Case-insensitive match on this class name. Any other name falls back to the parent's
        // isa, so ancestor class names also return true.
        if(CLASSNAME.equalsIgnoreCase(test))
        {
            Ret = true;
        }
        else
        {
            Ret = CIM_LANEndpointInstance.isa(test);
        }
        return Ret;
    }

/**
 * Prints the CIM property list with types. Keys are marked with "<=========key". The text is fixed
 * and is not read from the class.
 */
public static void printProps()
{
  System.out.println("    LANID  string");
  System.out.println("    LANType  uint16");
  System.out.println("    OtherLANType  string");
  System.out.println("    MACAddress  string");
  System.out.println("    AliasAddresses  string[ ]");
  System.out.println("    GroupAddresses  string[ ]");
  System.out.println("    MaxDataSize  uint32");
  System.out.println("    Description  string");
  System.out.println("    OperationalStatus  uint16[ ]");
  System.out.println("    EnabledState  uint16");
  System.out.println("    TimeOfLastStateChange  datetime");
  System.out.println("    Name  string  <=========key");
  System.out.println("    NameFormat  string");
  System.out.println("    ProtocolType  uint16");
  System.out.println("    ProtocolIFType  uint16");
  System.out.println("    OtherTypeDescription  string");
  System.out.println("    SystemCreationClassName  string  <=========key");
  System.out.println("    SystemName  string  <=========key");
  System.out.println("    CreationClassName  string  <=========key");
  System.out.println("    OtherEnabledState  string");
  System.out.println("    RequestedState  uint16");
  System.out.println("    EnabledDefault  uint16");
  System.out.println("    InstallDate  datetime");
  System.out.println("    StatusDescriptions  string[ ]");
  System.out.println("    Status  string");
  System.out.println("    Caption  string");
  System.out.println("    ElementName  string");
}
/**
 * Prints a MOF-like class outline to standard output.
 */
public static void main(String[] args)
{
  System.out.println("class IBMP_LANEndpoint {");
  printProps();
  System.out.println("}");
}
}


//end of file
