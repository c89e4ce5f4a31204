/*
 * Represents an IBM_ComputerSystemPackage association whose two keys are references: the
 * Antecedent (the physical package) and the Dependent (the computer system). Both ends are held by
 * the superclass as InstanceInterface objects. toCIMObjectPath turns each end into its own object
 * path and stores that path as a key value. toCIMInstance and updateCIMInstance build the instance
 * through the superclass, which fills all properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBM_ComputerSystemPackageInstance extends
        CIM_ComputerSystemPackageInstance
{
    public IBM_ComputerSystemPackageInstance(InstanceInterface aAntecedent, InstanceInterface aDependent)
    {
        super(aAntecedent, aDependent);
    }

    public IBM_ComputerSystemPackageInstance(CIMObjectPath aCIMOP)
    {
        super(aCIMOP);
    }

    public CIMObjectPath toCIMObjectPath(String aNamespace)
            throws CIMException
    {
        CIMObjectPath tCIMOP = new CIMObjectPath(CLASSNAME, aNamespace);

        // Both reference paths use the association's own namespace; use the three-argument variant
        // when the ends live elsewhere.
        tCIMOP.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(aNamespace)));
        tCIMOP.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(aNamespace)));

        return tCIMOP;
    }

    public CIMObjectPath toCIMObjectPath(String aNamespace, String aAntecedentNamespace, String aDependentNamespace)
			throws CIMException
	{
		CIMObjectPath tCIMOP = new CIMObjectPath(CLASSNAME, aNamespace);

		// Each end gets its own namespace, so the package and the system may sit in different
		// namespaces from each other and from the association.
		tCIMOP.addKey("Antecedent", new CIMValue(getAntecedent()
				.toCIMObjectPath(aAntecedentNamespace)));
		tCIMOP.addKey("Dependent", new CIMValue(getDependent()
				.toCIMObjectPath(aDependentNamespace)));

		return tCIMOP;
	}


    public String toString()
    {
        try
        {
            // Renders with every property under "root/ibmsd"; a CIMException is printed and turns
            // into a null result.
            return toCIMInstance("root/ibmsd", null)
                    .toString();
        }
        catch (CIMException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void updateCIMInstance(CIMInstance aCIMI, String aNamespace, String[] aProperties)
            throws CIMException
    {
        // The class has no properties of its own, so the superclass fills the whole instance.
        super.updateCIMInstance(aCIMI, aNamespace, aProperties);
        
        List tPropertyList = null;
        if (aProperties != null)
            tPropertyList = Arrays.asList(aProperties);

    }

    // Inquiries
    public CIMInstance toCIMInstance(String aNamespace, String[] aProperties)
            throws CIMException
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
        // The name is matched ignoring case, and the check then falls through to the superclass
        // chain.
        if (CLASSNAME.equalsIgnoreCase(aClassName))
            return true;
        return CIM_ComputerSystemPackageInstance.isa(aClassName);
    }

    /**
     * A fixed text listing that is not derived from the code's keys.
     */
    public static void printProps()
    {
        System.out.println("    Antecedent  CIM_PhysicalPackage REF  <=========key");
        System.out.println("    Dependent  CIM_ComputerSystem REF  <=========key");
        System.out.println("    PlatformGUID  string");
    }

    public static void main(String[] args)
    {
        System.out.println("class " + CLASSNAME + " {");
        printProps();
        System.out.println("}");
    }

    public static final String CLASSNAME = "IBM_ComputerSystemPackage";
}
