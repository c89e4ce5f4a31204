/*
 * Represents an IBM_ConfigurationCapacity CIM instance keyed by Name and ObjectType. All of its
 * properties are kept and filled by CIM_ConfigurationCapacityInstance. The object is built from
 * the two key values or from an object path. toCIMObjectPath writes both keys. toCIMInstance
 * creates an instance of CLASSNAME and lets the superclass fill it through updateCIMInstance.
 * printProps and main print a text listing of the class.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class IBM_ConfigurationCapacityInstance extends
        CIM_ConfigurationCapacityInstance
{
    /**
     * ObjectType is an unsigned 16-bit key and, together with Name, identifies one capacity
     * record.
     */
    public IBM_ConfigurationCapacityInstance(String aName, UnsignedInt16 aObjectType)
    {
        super(aName, aObjectType);
    }

	public IBM_ConfigurationCapacityInstance (CIMObjectPath aCIMOP)
	{
		super(aCIMOP);
	}

    public CIMObjectPath toCIMObjectPath(String aNamespace)
            throws CIMException
    {
        CIMObjectPath tCIMOP = new CIMObjectPath(CLASSNAME, aNamespace);

        tCIMOP.addKey("Name", new CIMValue(getName()));
        // Both keys are needed; a path carrying only Name would not identify a single instance.
        tCIMOP.addKey("ObjectType", new CIMValue(getObjectType()));

        return tCIMOP;
    }

    public String toString()
    {
        try
        {
            // Renders with every property under "root/ibmsd"; on a CIMException it prints the
            // stack trace and returns null.
            return toCIMInstance("root/ibmsd", null)
                    .toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance aCIMI,
            String aNamespace, String[] aProperties) throws CIMException
    {
        // No class-specific properties are added, so the property filter is applied only by the
        // superclass.
        super.updateCIMInstance(aCIMI, aNamespace, aProperties);

        List tPropertyList = null;
        if (aProperties != null)
        {
            tPropertyList = Arrays.asList(aProperties);
        }

    }

    // Inquiries
    public CIMInstance toCIMInstance(String aNamespace,
            String[] aProperties) throws CIMException
    {
        CIMInstance tCIMI = new CIMInstance(CLASSNAME);
        updateCIMInstance(tCIMI, aNamespace, aProperties);
        return tCIMI;
    }

    public String getClassName()
    {
        return CLASSNAME;
    }

    public static boolean isa(String aClassName)
    {
        // The name is matched ignoring case, then checked up the superclass chain.
        if (CLASSNAME.equalsIgnoreCase(aClassName))
            return true;
        return CIM_ConfigurationCapacityInstance.isa(aClassName);
    }

    /**
     * Fixed listing: MinimumCapacity and MaximumCapacity are shown as uint64, while Increment is
     * uint32.
     */
    public static void printProps()
    {
        System.out.println("    Name  string  <=========key");
        System.out.println("    ObjectType  uint16  <=========key");
        System.out.println("    OtherTypeDescription  string");
        System.out.println("    MinimumCapacity  uint64");
        System.out.println("    MaximumCapacity  uint64");
        System.out.println("    Increment  uint32");
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }

    public static void main(String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

    public static final String CLASSNAME = "IBM_ConfigurationCapacity";
}
