/*
 * Models one CIM_VLANEndpoint as a Java object: the four identifying keys live in the protocol
 * endpoint parent, and this class adds seven optional endpoint-mode, trunk-encapsulation and GVRP
 * properties. toCIMObjectPath builds a path from the keys alone. toCIMInstance creates an empty
 * CIM_VLANEndpoint instance and hands it to updateCIMInstance. That method first lets the parent
 * fill its part, then copies each set property, optionally filtered by a property list. printProps
 * and main print a plain-text outline of the class, with its own and inherited properties, to
 * standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * The CIM class that represent an instance of CIM_VLANEndpoint.
 */
public class CIM_VLANEndpointInstance extends CIM_ProtocolEndpointInstance {
	//class name
	public final static String CLASSNAME = "CIM_VLANEndpoint";
	//props
	public final static String PROP_DESIREDENDPOINTMODE = "DesiredEndpointMode";
	/**
	 * These names serve both as the CIMInstance property names and as the strings matched against
	 * propList, so a caller's list must use exactly this spelling and case, because List.contains
	 * compares with equals.
	 */
	public final static String PROP_OTHERENDPOINTMODE = "OtherEndpointMode";
	public final static String PROP_OPERATIONALENDPOINTMODE = "OperationalEndpointMode";
	public final static String PROP_DESIREDVLANTRUNKENCAPSULATION = "DesiredVLANTrunkEncapsulation";
	public final static String PROP_OTHERTRUNKENCAPSULATION = "OtherTrunkEncapsulation";
	public final static String PROP_OPERATIONALVLANTRUNKENCAPSULATION = "OperationalVLANTrunkEncapsulation";
	public final static String PROP_GVRPSTATUS = "GVRPStatus";

	//props vars
	private UnsignedInt16 mDesiredEndpointMode;
	/**
	 * Null means unset: updateCIMInstance skips a null field, so the property is left out of the
	 * built instance rather than written as an empty value.
	 */
	private String mOtherEndpointMode;
	private UnsignedInt16 mOperationalEndpointMode;
	private UnsignedInt16 mDesiredVLANTrunkEncapsulation;
	private String mOtherTrunkEncapsulation;
	private UnsignedInt16 mOperationalVLANTrunkEncapsulation;
	private UnsignedInt16 mGVRPStatus;

	/**
	 * Constructor to build instances with a key.
	 */
	public CIM_VLANEndpointInstance(String sysCreationClassName, String sysName, String creationClassName, String name) {
		// Only the keys are set here; all seven properties start null and stay out of
		// toCIMInstance output until their setters are called.
		super(sysCreationClassName, sysName, creationClassName, name);
	}

	/**
	 * Constructor to build instances with a CIMObjectPath.
	 */
	public CIM_VLANEndpointInstance(CIMObjectPath cop) {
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
		// The path carries only the four keys, so two objects with equal keys but different
		// property values yield equal paths.
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		// System keys come first, then the endpoint's own CreationClassName and Name; all four are
		// read through getters inherited from the parent.
		cop.addKey("SystemCreationClassName", new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("Name", new CIMValue(getName()));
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
			// A fixed namespace and a null property list are used, so every non-null property
			// shows up; on CIMException the stack trace is printed and null is returned instead of
			// a string.
			cim = toCIMInstance("root/ibmsd", null);
			s = cim.toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return s;
	}

	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList) throws CIMException {
		// The parent runs first with the same namespace and filter, so inherited properties are
		// placed before this class adds its own.
		super.updateCIMInstance(ci, namespace, propList);
		
		// pl exists only when a list was given; each test below checks propList == null before
		// pl.contains, so pl is never dereferenced while null.
		List pl = null;
		if(propList != null) {
			// Example: propList {"GVRPStatus"} writes only GVRPStatus, and only if mGVRPStatus is
			// non-null; an empty array writes none of the seven; null writes every non-null one.
			pl = Arrays.asList(propList);
		}

		// props
		if(mDesiredEndpointMode != null && (propList == null || pl.contains(PROP_DESIREDENDPOINTMODE)) )
			ci.setProperty(PROP_DESIREDENDPOINTMODE, new CIMValue(mDesiredEndpointMode));
		if(mOtherEndpointMode != null && (propList == null || pl.contains(PROP_OTHERENDPOINTMODE)) )
			ci.setProperty(PROP_OTHERENDPOINTMODE, new CIMValue(mOtherEndpointMode));
		if(mOperationalEndpointMode != null && (propList == null || pl.contains(PROP_OPERATIONALENDPOINTMODE)) )
			ci.setProperty(PROP_OPERATIONALENDPOINTMODE, new CIMValue(mOperationalEndpointMode));
		if(mDesiredVLANTrunkEncapsulation != null && (propList == null || pl.contains(PROP_DESIREDVLANTRUNKENCAPSULATION)) )
			ci.setProperty(PROP_DESIREDVLANTRUNKENCAPSULATION, new CIMValue(mDesiredVLANTrunkEncapsulation));
		if(mOtherTrunkEncapsulation != null && (propList == null || pl.contains(PROP_OTHERTRUNKENCAPSULATION)) )
			ci.setProperty(PROP_OTHERTRUNKENCAPSULATION, new CIMValue(mOtherTrunkEncapsulation));
		if(mOperationalVLANTrunkEncapsulation != null && (propList == null || pl.contains(PROP_OPERATIONALVLANTRUNKENCAPSULATION)) )
			ci.setProperty(PROP_OPERATIONALVLANTRUNKENCAPSULATION, new CIMValue(mOperationalVLANTrunkEncapsulation));
		if(mGVRPStatus != null && (propList == null || pl.contains(PROP_GVRPSTATUS)) )
			ci.setProperty(PROP_GVRPSTATUS, new CIMValue(mGVRPStatus));
	}

	/**
	 * Build a CIMInstance for this instance.
	 * @return CIMInstance
	 * @exception CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList) throws CIMException {
		// The instance is created empty under this class's name, and all property filling goes
		// through updateCIMInstance, which subclasses can override to add more.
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
		// The match ignores case, so "cim_vlanendpoint" returns true; otherwise the check moves up
		// to the parent, so any name an ancestor accepts also returns true.
		if( CLASSNAME.equalsIgnoreCase(className) ) {
			return(true);
		}
		return(CIM_ProtocolEndpointInstance.isa(className));
	}

	/**
	 * Get the DesiredEndpointMode.
	 * 
	 * @return UnsignedInt16
	 */
	public UnsignedInt16 getDesiredEndpointMode() {
		return mDesiredEndpointMode;
	}
    
	/**
	 * Set the DesiredEndpointMode.
	 */
	public void setDesiredEndpointMode(UnsignedInt16 m) {
		// The argument is stored as given; passing null removes DesiredEndpointMode from later
		// toCIMInstance results. The other setters behave the same way.
		mDesiredEndpointMode = m;
	}
    
	/**
	 * Get the OtherEndpointMode.
	 * 
	 * @return String
	 */
	public String getOtherEndpointMode() {
		return mOtherEndpointMode;
	}
    
	/**
	 * Set the OtherEndpointMode.
	 */
	public void setOtherEndpointMode(String m) {
		mOtherEndpointMode = m;
	}
    
	/**
	 * Get the OperationalEndpointMode.
	 * 
	 * @return UnsignedInt16
	 */
	public UnsignedInt16 getOperationalEndpointMode() {
		return mOperationalEndpointMode;
	}
    
	/**
	 * Set the OperationalEndpointMode.
	 */
	public void setOperationalEndpointMode(UnsignedInt16 m) {
		mOperationalEndpointMode = m;
	}
    
	/**
	 * Get the DesiredVLANTrunkEncapsulation.
	 * 
	 * @return UnsignedInt16
	 */
	public UnsignedInt16 getDesiredVLANTrunkEncapsulation() {
		return mDesiredVLANTrunkEncapsulation;
	}
    
	/**
	 * Set the DesiredVLANTrunkEncapsulation.
	 */
	public void setDesiredVLANTrunkEncapsulation(UnsignedInt16 m) {
		mDesiredVLANTrunkEncapsulation = m;
	}
    
	/**
	 * Get the OtherTrunkEncapsulation.
	 * 
	 * @return String
	 */
	public String getOtherTrunkEncapsulation() {
		return mOtherTrunkEncapsulation;
	}
    
	/**
	 * Set the OtherTrunkEncapsulation.
	 */
	public void setOtherTrunkEncapsulation(String m) {
		mOtherTrunkEncapsulation = m;
	}
    
	/**
	 * Get the OperationalVLANTrunkEncapsulation.
	 * 
	 * @return UnsignedInt16
	 */
	public UnsignedInt16 getOperationalVLANTrunkEncapsulation() {
		return mOperationalVLANTrunkEncapsulation;
	}
    
	/**
	 * Set the OperationalVLANTrunkEncapsulation.
	 */
	public void setOperationalVLANTrunkEncapsulation(UnsignedInt16 m) {
		mOperationalVLANTrunkEncapsulation = m;
	}
    
	/**
	 * Get the GVRPStatus.
	 * 
	 * @return UnsignedInt16
	 */
	public UnsignedInt16 getGVRPStatus() {
		return mGVRPStatus;
	}
    
	/**
	 * Set the GVRPStatus.
	 */
	public void setGVRPStatus(UnsignedInt16 m) {
		mGVRPStatus = m;
	}


	/**
	 * The listed types and key markers are fixed text, not read from the parent classes, so the
	 * inherited lines must be edited by hand if an ancestor changes.
	 */
	public static void printProps() {
		//CIM_VLANEndpoint props
		System.out.println("    " + PROP_DESIREDENDPOINTMODE + "  uint16");
		System.out.println("    " + PROP_OTHERENDPOINTMODE + "  string");
		System.out.println("    " + PROP_OPERATIONALENDPOINTMODE + "  uint16");
		System.out.println("    " + PROP_DESIREDVLANTRUNKENCAPSULATION + "  uint16");
		System.out.println("    " + PROP_OTHERTRUNKENCAPSULATION + "  string");
		System.out.println("    " + PROP_OPERATIONALVLANTRUNKENCAPSULATION + "  uint16");
		System.out.println("    " + PROP_GVRPSTATUS + "  uint16");

		//inherited props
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
	 * Command-line arguments are ignored; the output is the printProps lines wrapped in a class
	 * header and closing brace.
	 */
	public static void main(String[] args) {
		System.out.println("class CIM_VLANEndpoint {");
		CIM_VLANEndpointInstance.printProps();
		System.out.println("}");
	}
}
