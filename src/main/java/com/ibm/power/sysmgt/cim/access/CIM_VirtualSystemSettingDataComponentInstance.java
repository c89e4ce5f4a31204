package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * The CIM class that represent an instance of CIM_VirtualSystemSettingDataComponent.
 */
public class CIM_VirtualSystemSettingDataComponentInstance extends CIM_ComponentInstance {
	//class name
	public final static String CLASSNAME = "CIM_VirtualSystemSettingDataComponent";

	/**
	 * Constructor to build instances with a key.
	 */
	public CIM_VirtualSystemSettingDataComponentInstance(InstanceInterface groupComp, InstanceInterface partComp) {
		//keys
		super(groupComp, partComp);
	}

	/**
	 * Constructor to build instances with a CIMObjectPath.
	 */
	public CIM_VirtualSystemSettingDataComponentInstance(CIMObjectPath cop) {
		//keys
		super(cop);
	}

	/**
	 * Build a CIMObjectPath for this instance.
	 * @return CIMObjectPath
	 * @exception CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		// Both references are resolved in the association's own namespace; a null component causes
		// a NullPointerException here.
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(namespace)));
		return cop;
	}

	/**
	 * Build a CIMObjectPath for this instance.
	 * @return CIMObjectPath
	 * @exception CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String namespace, String grpCompNamespace, String partCompNamespace)
		throws CIMException {
		// Lets the group and part components sit in namespaces that differ from the association's
		// own.
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(grpCompNamespace)));
		cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partCompNamespace)));
		return cop;
	}

	/**
	 * The String version for this instance.
	 * @return String
	 */
	public String toString() {
		CIMInstance cim;
		String s = null;
		try {
			// The namespace is fixed at root/ibmsd, and on failure the result is null.
			cim = toCIMInstance("root/ibmsd", null);
			s = cim.toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Only the superclass contributes properties; pl is computed but unused.
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList) throws CIMException {
		super.updateCIMInstance(ci, namespace, propList);
		
		List pl = null;
		if(propList != null) {
			pl = Arrays.asList(propList);
		}

//keys handled 
	}

	/**
	 * Build a CIMInstance for this instance.
	 * @return CIMInstance
	 * @exception CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList) throws CIMException {
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, propList);
		return(ci);
	}

	/**
	 * The name of the represented class.
	 * @return String
	 */
	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Check if the passed in input class is 
	 * related to the represented class based on
	 * is-a testing.
	 * @return boolean
	 */
	public static boolean isa(String className) {
		// Ignores case, then falls back to CIM_ComponentInstance.isa.
		if( CLASSNAME.equalsIgnoreCase(className) ) {
			return(true);
		}
		return(CIM_ComponentInstance.isa(className));
	}


	/**
	 * Both ends are typed as generic managed-element references, and both are keys.
	 */
	public static void printProps() {
		//CIM_VirtualSystemSettingDataComponent props
		System.out.println("    GroupComponent  CIM_ManagedElement REF  <=========key");
		System.out.println("    PartComponent  CIM_ManagedElement REF  <=========key");
	}

	public static void main(String[] args) {
		System.out.println("class CIM_VirtualSystemSettingDataComponent {");
		CIM_VirtualSystemSettingDataComponentInstance.printProps();
		System.out.println("}");
	}
}
