/*
 * Models one IBMP_VirtualProcRASettingData instance, identified only by its InstanceID key, and
 * adds one optional string property, ProcessingMode, to what the superclass already holds.
 * toCIMInstance creates an empty instance of this class and passes it to updateCIMInstance, which
 * lets the superclass write its properties before adding ProcessingMode under the same property
 * filter. A caller sets the mode through setProcessingMode before converting, or it is left out.
 * printProps and main print a text outline of the properties to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VirtualProcRASettingDataInstance extends CIM_ResourceAllocationSettingDataInstance {
	public static final String CLASSNAME = "IBMP_VirtualProcRASettingData";

	public static final String PROP_PROCESSINGMODE = "ProcessingMode";
	/**
	 * Stays null until setProcessingMode is called, and a null value keeps ProcessingMode out of
	 * the built instance.
	 */
	private String mProcessingMode;

 public IBMP_VirtualProcRASettingDataInstance(String instanceid) {
		super(instanceid);
	}

	public IBMP_VirtualProcRASettingDataInstance(CIMObjectPath cop) {
		super(cop);
	}

	/**
	 * The path carries only the InstanceID key, so two objects with the same InstanceID give equal
	 * paths whatever their ProcessingMode.
	 */
	public CIMObjectPath toCIMObjectPath(String _namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, _namespace);
		cop.addKey("InstanceID", new CIMValue(getInstanceID()));
		return cop;
	}

	public String toString() {
		try {
			// Renders every property in root/ibmsd, so ProcessingMode appears whenever it is set;
			// on a CIMException the stack trace is printed and null is returned.
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected void updateCIMInstance(CIMInstance targetinst, String _namespace, String[] _propertylist) throws CIMException {
		// The superclass writes its own properties first, under the same filter, before
		// ProcessingMode is considered.
		super.updateCIMInstance(targetinst, _namespace, _propertylist);

		List _properties = null;
		if (_propertylist != null)
			_properties = Arrays.asList(_propertylist);

		// The property is written only when a mode is set and either no filter was given or the
		// filter holds "ProcessingMode" exactly, since List.contains uses equals and is
		// case-sensitive. The null check on _propertylist comes first, so _properties is only read
		// when it was built. Example: filter null and mode set writes it; filter {"InstanceID"}
		// skips it; filter {"processingmode"} also skips it.
		if (mProcessingMode != null &&
				(_propertylist == null || _properties.contains(PROP_PROCESSINGMODE)))
			targetinst.setProperty(
					PROP_PROCESSINGMODE,
					new CIMValue(mProcessingMode));
	}

	public CIMInstance toCIMInstance(String _namespace, String[] _propertylist) throws CIMException {
		CIMInstance inst = new CIMInstance(CLASSNAME);
		updateCIMInstance(inst, _namespace, _propertylist);
		return inst;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	public static boolean isa(String classname) {
		// The name check ignores case; any other name is handed to the superclass check, so
		// ancestor class names also return true.
		if (CLASSNAME.equalsIgnoreCase(classname))
			return true;
		if (CIM_ResourceAllocationSettingDataInstance.isa(classname))
			return true;
		return false;
	}

	public String getProcessingMode() {
		return mProcessingMode;
	}

	/**
	 * The value is stored as given, including null, which keeps the property out of later
	 * conversions.
	 */
	public void setProcessingMode(String mProcessingMode) {
		this.mProcessingMode = mProcessingMode;
	}

	public static void printProps() {
		System.out.println("    " + "ProcessingMode" + "  " + "string");
		System.out.println("    " + "ResourceType" + "  " + "uint16");
		System.out.println("    " + "OtherResourceType" + "  " + "string");
		System.out.println("    " + "ResourceSubType" + "  " + "string");
		System.out.println("    " + "PoolID" + "  " + "string");
		System.out.println("    " + "IsVirtualized" + "  " + "boolean");
		System.out.println("    " + "HostResource" + "  " + "string[ ]");
		System.out.println("    " + "AllocationUnits" + "  " + "string");
		System.out.println("    " + "Reservation" + "  " + "uint64");
		System.out.println("    " + "Limit" + "  " + "uint64");
		System.out.println("    " + "Weight" + "  " + "uint32");
		System.out.println("    " + "VirtualQuantity" + "  " + "uint64");
		System.out.println("    " + "AutomaticAllocation" + "  " + "boolean");
		System.out.println("    " + "AutomaticDeallocation" + "  " + "boolean");
		System.out.println("    " + "InstanceID" + "  " + "string" + "  <=========key");
		System.out.println("    " + "ElementName" + "  " + "string");
		System.out.println("    " + "Caption" + "  " + "string");
		System.out.println("    " + "Description" + "  " + "string");
	}

	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}

}
