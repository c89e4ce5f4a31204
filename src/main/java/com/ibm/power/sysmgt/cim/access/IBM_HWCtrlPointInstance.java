/*
 * Models a CIM IBM_HWCtrlPoint instance, which adds ConnectionState and NetworkAddress to the
 * computer system properties it inherits. toCIMInstance creates an empty CIMInstance of this class
 * and hands it to updateCIMInstance. updateCIMInstance lets the parent fill the inherited
 * properties before adding these two, filtered by the requested property list. toCIMObjectPath
 * builds the key from UUID, CreationClassName and Name. printProps and main print the class
 * layout.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class IBM_HWCtrlPointInstance extends IBM_ComputerSystemInstance {
    public static final String CLASSNAME = "IBM_HWCtrlPoint";
    public static final String PROP_CONNECTIONSTATE = "ConnectionState";
    public static final String PROP_NETWORKADDRESS = "NetworkAddress";
    public static final String METH_CREATECONTROLLEDSYSTEMS = "createControlledSystems";
    public static final String[] METH_PROPERTY_NAMES_CREATECONTROLLEDSYSTEMS = new String[0];
    /**
     * Null means unset, and an unset field is left out of the CIM instance.
     */
    private UnsignedInt16 mConnectionState;
    private String mNetworkAddress;

    public IBM_HWCtrlPointInstance(String st, String st1, String st2) {
	super(st, st1, st2);
    }

    public IBM_HWCtrlPointInstance(CIMObjectPath cop) {
	super(cop);
    }

    /**
     * The key set matches the three properties flagged as keys in printProps. Each key value is
     * read from the inherited getters.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
	CIMObjectPath cop = new CIMObjectPath("IBM_HWCtrlPoint", namespace);
	cop.addKey("UUID", new CIMValue(getUUID()));
	cop.addKey("CreationClassName", new CIMValue(getCreationClassName()));
	cop.addKey("Name", new CIMValue(getName()));
	return cop;
    }

    /**
     * Renders the instance in the "root/ibmsd" namespace with all properties set. On CIMException
     * it prints the stack trace and returns null.
     */
    public String toString() {
	try {
	    CIMInstance cinst = toCIMInstance("root/ibmsd", null);
	    String st = cinst.toString();
	    return st;
	} catch (CIMException cimex) {
	    cimex.printStackTrace();
	}
	return null;
    }

    /**
     * The parent runs first so inherited properties are set before this class's own. A null props
     * list means every set property is written. Otherwise only the listed names are written,
     * matched exactly and case-sensitively by List.contains. Example: props {"NetworkAddress"}
     * with both fields set writes NetworkAddress but not ConnectionState.
     */
    protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] props)
        throws CIMException {
	super.updateCIMInstance(cinst, namespace, props);

	List propList = null;
	if (props != null)
	    propList = Arrays.asList(props);
	if (mConnectionState != null && (props == null || propList.contains("ConnectionState"))) {
	    cinst.setProperty("ConnectionState", new CIMValue(mConnectionState));
	}
	if (mNetworkAddress != null && (props == null || propList.contains("NetworkAddress"))) {
	    cinst.setProperty("NetworkAddress", new CIMValue(mNetworkAddress));
	}
    }

    public CIMInstance toCIMInstance(String namespace, String[] props) throws CIMException {
	CIMInstance cinst = new CIMInstance("IBM_HWCtrlPoint");
	updateCIMInstance(cinst, namespace, props);
	return cinst;
    }

    public String getClassName() {
	return "IBM_HWCtrlPoint";
    }

    /**
     * Accepts this class name in any case, such as "ibm_hwctrlpoint", or any name the parent class
     * accepts.
     */
    public static boolean isa(String st) {
	if ("IBM_HWCtrlPoint".equalsIgnoreCase(st))
	    return true;
	return IBM_ComputerSystemInstance.isa(st);
    }

    public UnsignedInt16 getConnectionState() {
	return mConnectionState;
    }

    public void setConnectionState(UnsignedInt16 ui) {
	mConnectionState = ui;
    }

    public String getNetworkAddress() {
	return mNetworkAddress;
    }

    public void setNetworkAddress(String st) {
	mNetworkAddress = st;
    }

    /**
     * Prints each property with its CIM type, marking the key properties with an arrow.
     */
    public static void printProps() {
	System.out.println("    ConnectionState  uint16");
	System.out.println("    NetworkAddress  string");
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

    public static void main(String[] args) {
	System.out.println("class IBM_HWCtrlPoint {");
	printProps();
	System.out.println("}");
    }
}
