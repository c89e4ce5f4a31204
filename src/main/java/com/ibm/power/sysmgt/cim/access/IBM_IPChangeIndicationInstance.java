/*
 * Holds the data of an IP change alert, which is the old and new addresses plus the interface name
 * and state, on top of the inherited alert indication fields. It writes that data into a CIM
 * instance of class IBM_IPChangeIndication. Callers fill the values through the setters, then
 * toCIMInstance creates the instance and has updateCIMInstance add the parent's properties before
 * these four. The object path carries only the class name and namespace, with no key properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class
IBM_IPChangeIndicationInstance extends IBM_AlertIndicationInstance
{
	// ==== Public Constants ====
public static final String CLASSNAME = "IBM_IPChangeIndication";

/**
 * These names are both the CIM property names written and the entries searched for in a caller's
 * property list, where List.contains compares them case-sensitively.
 */
public static final String PROP_OLDIPADDRESS = "OldIPaddress";
public static final String PROP_NEWIPADDRESS = "NewIPaddress";
public static final String PROP_INTERFACENAME = "InterfaceName";
public static final String PROP_INTERFACESTATE = "InterfaceState";

// ==== Private Members =====
private String   mOldIPaddress;
private String   mNewIPaddress;
private String   mInterfaceName;
/**
 * Unsigned 16-bit interface state; while it is null, the property is left out of the CIM instance.
 */
private UnsignedInt16  mInterfaceState;

// ==== Public Constructor =====
public
IBM_IPChangeIndicationInstance()
{
}

public
IBM_IPChangeIndicationInstance(CIMObjectPath op)
{
}

// ==== Public methods =====
public CIMObjectPath
toCIMObjectPath(String namespace)
	throws CIMException
{
	// No keys are added, so every instance of this class maps to the same path for a given
	// namespace.
	CIMObjectPath ret = new CIMObjectPath(CLASSNAME, namespace);
	return ret;
}

public String
toString()
{
	try
	{
		// Uses the fixed namespace "root/ibmsd" and a null property list, so every property that
		// has a value is included; a CIMException prints its stack trace, and the method returns
		// null.
		return toCIMInstance("root/ibmsd", null).toString();
	}
	catch (CIMException e)
	{
		e.printStackTrace();
	}
	return null;
}

// ==== Protected methods =====
protected void
updateCIMInstance(CIMInstance ret,
				  String namespace, String[] propertyList)
	throws CIMException
{
	// The parent properties go in first, and the filtering below applies only to the four
	// properties of this class.
	super.updateCIMInstance(ret, namespace, propertyList);
	List propList = null;
	if (propertyList != null) propList = Arrays.asList(propertyList);

	// update custom properties
	if (mOldIPaddress != null &&
		(propertyList == null || propList.contains(PROP_OLDIPADDRESS)))
	{
		ret.setProperty(PROP_OLDIPADDRESS, new CIMValue(mOldIPaddress));
	}

	if (mNewIPaddress != null &&
		(propertyList == null || propList.contains(PROP_NEWIPADDRESS)))
	{
		ret.setProperty(PROP_NEWIPADDRESS, new CIMValue(mNewIPaddress));
	}

	if (mInterfaceName != null &&
		(propertyList == null || propList.contains(PROP_INTERFACENAME)))
	{
		ret.setProperty(PROP_INTERFACENAME, new CIMValue(mInterfaceName));
	}

	if (mInterfaceState != null &&
		(propertyList == null || propList.contains(PROP_INTERFACESTATE)))
	{
		ret.setProperty(PROP_INTERFACESTATE, new CIMValue(mInterfaceState));
	}

}

public CIMInstance
toCIMInstance(String namespace, String[] propertyList) throws CIMException
{
	// Starts from an empty instance of this class, so only the properties that updateCIMInstance
	// sets appear in it.
	CIMInstance ret = new CIMInstance(CLASSNAME);
	updateCIMInstance(ret, namespace, propertyList);
	return ret;
}

// ==== Instance overrides =====
public String getClassName() { return CLASSNAME; }

// ==== Public static methods =====
public static boolean
isa(String className)
{
	// Case-insensitive match on this class name, and otherwise any name that
	// IBM_AlertIndicationInstance.isa accepts.
	if (CLASSNAME.equalsIgnoreCase(className)) return true;
	return IBM_AlertIndicationInstance.isa(className);
}

// ==== Custom Get/Set Methods =====
public String   getOldIPaddress()         { return mOldIPaddress; }
public void     setOldIPaddress(String v) { mOldIPaddress = v; }

public String   getNewIPaddress()         { return mNewIPaddress; }
public void     setNewIPaddress(String v) { mNewIPaddress = v; }

public String   getInterfaceName()        { return mInterfaceName; }
public void     setInterfaceName(String v){ mInterfaceName = v; }

public UnsignedInt16   getInterfaceState()         { return mInterfaceState; }
public void      setInterfaceState(UnsignedInt16 v) { mInterfaceState = v; }

// ==== Misc methods =====
public static void
printProps()
{
	// Prints the four properties of this class from their constants, then a fixed list of further
	// property names and types.
	System.out.println("    " + PROP_OLDIPADDRESS + "  string");
	System.out.println("    " + PROP_NEWIPADDRESS + "  string");
	System.out.println("    " + PROP_INTERFACENAME + "  string");
	System.out.println("    " + PROP_INTERFACESTATE + "  uint16");
	System.out.println("    UniqueSystemID  string");
	System.out.println("    Type  string");
	System.out.println("    Model  string");
	System.out.println("    SerialNumber  string");
	System.out.println("    LPARID  string");
	System.out.println("    UUID  string");
	System.out.println("    SenderUUID  string");
	System.out.println("    Description  string");
	System.out.println("    AlertingManagedElement  string");
	System.out.println("    AlertingElementFormat  uint16");
	System.out.println("    OtherAlertingElementFormat  string");
	System.out.println("    AlertType  uint16");
	System.out.println("    OtherAlertType  string");
	System.out.println("    PerceivedSeverity  uint16");
	System.out.println("    ProbableCause  uint16");
	System.out.println("    ProbableCauseDescription  string");
	System.out.println("    Trending  uint16");
	System.out.println("    RecommendedActions  string[ ]");
	System.out.println("    EventID  string");
	System.out.println("    EventTime  datetime");
	System.out.println("    SystemCreationClassName  string");
	System.out.println("    SystemName  string");
	System.out.println("    ProviderName  string");
	System.out.println("    IndicationIdentifier  string");
	System.out.println("    CorrelatedIndications  string[ ]");
	System.out.println("    IndicationTime  datetime");
	System.out.println("    OtherSeverity  string");
}

/**
 * Prints a class outline that wraps the property list from printProps.
 */
public static void main(String[] args)
{
	System.out.println("class " + CLASSNAME + " {");
	printProps();
	System.out.println("}");
}
 
} // IBM_IPChangeIndicationInstance
