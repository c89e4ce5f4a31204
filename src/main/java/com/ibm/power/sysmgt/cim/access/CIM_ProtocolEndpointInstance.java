/*
 * Maps a protocol-endpoint record between plain Java fields and the CIMInstance and CIMObjectPath
 * types of the Pegasus JMPI client library. Callers fill the four local properties through setters
 * and then call toCIMInstance. That method creates an empty instance and lets updateCIMInstance
 * fill it: the parent's properties first, then each non-null local property that passes the
 * optional name filter. toCIMObjectPath builds only the four-part key, and isa answers class-name
 * checks by walking up the parent chain.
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
 * Class: CIM_ProtocolEndpoint
 */
public class CIM_ProtocolEndpointInstance extends CIM_ServiceAccessPointInstance {

	/**
	 * Names both the instances and the object paths built here, and is the string isa compares
	 * against without regard to case.
	 */
	public static final String CLASSNAME = "CIM_ProtocolEndpoint";

	/**
	 * These names are written into the CIMInstance, and they are also the strings a caller must
	 * put in localOnlyPropNames, matched case-sensitively, for a property to be included.
	 */
	public static final String PROP_NAMEFORMAT = "NameFormat";
	public static final String PROP_PROTOCOLTYPE = "ProtocolType";
	public static final String PROP_PROTOCOLIFTYPE = "ProtocolIFType";
	public static final String PROP_OTHERTYPEDESCRIPTION = "OtherTypeDescription";


	/**
	 * Each field stays null until its setter is called, and a null field is left out of the
	 * generated instance rather than written as an empty value.
	 */
	private String mNameFormat;
	private UnsignedInt16 mProtocolType;
	private UnsignedInt16 mProtocolIFType;
	private String mOtherTypeDescription;


	/**
	 * The four key values go to the parent constructor; toCIMObjectPath later reads the same four
	 * keys through the inherited getters.
	 */
	public CIM_ProtocolEndpointInstance(String systemCreationClassName,
		String systemName, String creationClassName, String name) {
		super(systemCreationClassName, systemName, creationClassName, name);
	}


	public CIM_ProtocolEndpointInstance(CIMObjectPath cop) {
		super(cop);
	}


	/**
	 * Only the four keys go into the path, in the order SystemCreationClassName, SystemName,
	 * CreationClassName, Name, so the non-key properties set on this object never appear in it.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);

		cop.addKey("SystemCreationClassName", 
			new CIMValue(getSystemCreationClassName()));
		cop.addKey("SystemName", new CIMValue(getSystemName()));
		cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
		cop.addKey("Name", new CIMValue(getName()));

		return cop;
	}


	/**
	 * Renders the whole instance, with no filter, under the fixed namespace root/ibmsd; if a
	 * CIMException is thrown the stack trace is printed and null is returned instead of text.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return null;
	}


	protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] localOnlyPropNames) throws CIMException {
		// The same filter is passed up, so the parent's properties are set on cinst before the
		// local ones below.
		super.updateCIMInstance(cinst, namespace, localOnlyPropNames);

		// list stays null when there is no filter; each check tests localOnlyPropNames for null
		// first, and the short-circuit || keeps the null list from being used. An empty array
		// gives an empty list, so no local property is written.
		List list = null;
		if(localOnlyPropNames != null) {
			list = Arrays.asList(localOnlyPropNames);
		}

		// Example: with mNameFormat set and a filter of just ProtocolType, contains returns false
		// and NameFormat is skipped; with a null filter it is written.
		if (mNameFormat != null && (localOnlyPropNames == null ||
			list.contains(PROP_NAMEFORMAT))) {
			cinst.setProperty(PROP_NAMEFORMAT, new CIMValue(mNameFormat));
		}

		if (mProtocolType != null && (localOnlyPropNames == null ||
			list.contains(PROP_PROTOCOLTYPE))) {
			cinst.setProperty(PROP_PROTOCOLTYPE, new CIMValue(mProtocolType));
		}

		if (mProtocolIFType != null && (localOnlyPropNames == null ||
			list.contains(PROP_PROTOCOLIFTYPE))) {
			cinst.setProperty(PROP_PROTOCOLIFTYPE, new CIMValue(mProtocolIFType));
		}

		if (mOtherTypeDescription != null && (localOnlyPropNames == null ||
			list.contains(PROP_OTHERTYPEDESCRIPTION))) {
			cinst.setProperty(PROP_OTHERTYPEDESCRIPTION, new CIMValue(
				mOtherTypeDescription));
		}
	}


	/**
	 * A new CIMInstance is made on each call, so repeated calls share no state.
	 */
	public CIMInstance toCIMInstance(String namespace, String[] localOnlyPropNames) throws CIMException {
		CIMInstance cinst = new CIMInstance(CLASSNAME);
		updateCIMInstance(cinst, namespace, localOnlyPropNames);
		return cinst;
	}


	public String getClassName() {
		return CLASSNAME;
	}


	/**
	 * Static, so each class checks its own name and passes other names to its parent;
	 * isa("cim_protocolendpoint") is true through the case-insensitive match.
	 */
	public static boolean isa(String classname) {
		if (CLASSNAME.equalsIgnoreCase(classname)) {
			return true;
		}
		// Pass to parent class
		return CIM_ServiceAccessPointInstance.isa(classname);
	}


	public String getNameFormat() {
		return mNameFormat;
	}


	public void setNameFormat(String nameFormat) {
		mNameFormat = nameFormat;
	}


	public UnsignedInt16 getProtocolType() {
		return mProtocolType;
	}


	public void setProtocolType(UnsignedInt16 protocolType) {
		mProtocolType = protocolType;
	}


	public UnsignedInt16 getProtocolIFType() {
		return mProtocolIFType;
	}


	public void setProtocolIFType(UnsignedInt16 protocolIFType) {
		mProtocolIFType = protocolIFType;
	}


	public String getOtherTypeDescription() {
		return mOtherTypeDescription;
	}


	public void setOtherTypeDescription(String otherTypeDescription) {
		mOtherTypeDescription = otherTypeDescription;
	}


	/**
	 * Prints a fixed listing of property names with their CIM types, inherited ones included, and
	 * marks key properties with an arrow; no instance data is read.
	 */
	public static void printProps() {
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
	 * Wraps the printProps output in a class header and closing brace.
	 */
	public static void main(String args[]) {
		System.out.println("class CIM_ProtocolEndpoint {");
		printProps();
		System.out.println("}");
	}
}
