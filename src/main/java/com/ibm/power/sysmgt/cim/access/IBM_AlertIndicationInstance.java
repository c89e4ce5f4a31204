package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/***************************************************************
 * <em>Purpose:</em><br>
 * This class represents a symbolic definition for the class IBM_AlertIndication
 *               in order to use it with the Java Methods for CIM Programming (JMPI)
 *               interface and the ibm power sysmgt CIM API.<br>
 ***************************************************************/

public class IBM_AlertIndicationInstance extends CIM_AlertIndicationInstance
{
	/**
	 * defines the name of the CIM class represented by the class.
	 */
	static final public String CLASSNAME = "IBM_AlertIndication";

	/**
	 * defines a symbolic constant for the CIM property <em>UniqueSystemID</em>.
	 */
	static final public String PROP_UNIQUESYSTEMID= "UniqueSystemID";

	/**
	 * defines a symbolic constant for the CIM property <em>Type</em>.
	 */
	static final public String PROP_TYPE= "Type";

	/**
	 * defines a symbolic constant for the CIM property <em>Model</em>.
	 */
	static final public String PROP_MODEL= "Model";

	/**
	 * defines a symbolic constant for the CIM property <em>SerialNumber</em>.
	 */
	static final public String PROP_SERIALNUMBER= "SerialNumber";

	/**
	 * defines a symbolic constant for the CIM property <em>LPARID</em>.
	 */
	static final public String PROP_LPARID= "LPARID";

	/**
	 * defines a symbolic constant for the CIM property <em>UUID</em>.
	 */
	static final public String PROP_UUID= "UUID";

	/**
	 * defines a symbolic constant for the CIM property <em>SenderUUID</em>.
	 */
	static final public String PROP_SENDERUUID= "SenderUUID";

	/**
	 * variable for the instances handling of propety <em>UniqueSystemID</em>.
	 */
	private String mUniqueSystemID;

	/**
	 * variable for the instances handling of propety <em>Type</em>.
	 */
	private String mType;

	/**
	 * variable for the instances handling of propety <em>Model</em>.
	 */
	private String mModel;

	/**
	 * variable for the instances handling of propety <em>SerialNumber</em>.
	 */
	private String mSerialNumber;

	/**
	 * variable for the instances handling of propety <em>LPARID</em>.
	 */
	private String mLPARID;

	/**
	 * variable for the instances handling of propety <em>UUID</em>.
	 */
	private String mUUID;

	/**
	 * variable for the instances handling of propety <em>SenderUUID</em>.
	 */
	private String mSenderUUID;

	/** 
	 * creates an instance of this class.
	 */
	public IBM_AlertIndicationInstance()
	{
		// Fields start null, and updateCIMInstance skips every null field, so a fresh instance
		// adds none of this class's own properties.
		super();
	}

	/**
	 * creates an instance of this class. The given <em>CIMObjectPath</em> is not used.
	 * @param path instance of an CIMObjectPath object.
	 */
	public IBM_AlertIndicationInstance(org.pegasus.jmpi.CIMObjectPath path)
	{
	}

	/**
	 * creates an instance of <em>CIMObjectPath</em> of the interface <em>JMPI</em>
	 * from the data of this object.
	 * @param namespace name of the namespace to be used for the object path.
	 * @return instance of an CIMObjectPath object containing all the key values.
	 * @throws CIMException in case of an error accessing the CIM server.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace)
		throws CIMException
	{
		// This class defines no key properties, so the path carries only the class name and
		// namespace; two alerts give equal paths whatever their field values.
		return(new CIMObjectPath(CLASSNAME, namespace));
	}

	/**
	 * transforms the data of this object into a human readable string.
	 * @return string containing the data of this object in a human readable format.
	 */
	public String toString()
	{
		try {
			// The namespace is fixed here only so the instance can be built for printing; propList
			// null means every non-null property is included.
			return(toCIMInstance("root/ibmsd", null).toString());
		} catch(CIMException ce) {
			// A CIMException is printed to the error stream and not rethrown, so toString returns
			// null instead of failing.
			ce.printStackTrace();
		}

		return(null);
	}

	/**
	 * updates the properties of a CIMInstance object. This method will update the data of
	 * the CIMInstance that is given as a parameter to the method by the data entries 
	 * that are represented by this object. <br>
	 * @param ci the CIMInstance to be updated.
	 * @param namespace namespace to be used for any object paths.
	 * @param propList The list of properties to be filled. Only the properties that are
	 * listed by name will get updated. All other properties will remain unchanged. If null,
	 * all CIM object properties that are available within the object are used. Properties 
	 * that are not available within the object are not used.
	 * @throws CIMException
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList)
		throws CIMException
	{
		// The superclass fills its properties first; any of them with the same name as one below
		// would then be overwritten here.
		super.updateCIMInstance(ci, namespace, propList);
		List props = null;

		if (propList != null) {
			// Arrays.asList wraps the array as a view, so lookups below use equals and are
			// case-sensitive, unlike isa.
			props = Arrays.asList(propList);
		}

		// Each property is written only when its field is non-null and, with a list given, the
		// exact name is in it. A null field leaves whatever value ci already holds, so null never
		// clears a property.
		if (mUniqueSystemID != null && (propList == null || props.contains(PROP_UNIQUESYSTEMID))) {
			ci.setProperty(PROP_UNIQUESYSTEMID, new CIMValue(mUniqueSystemID));
		}
		if (mType != null && (propList == null || props.contains(PROP_TYPE))) {
			ci.setProperty(PROP_TYPE, new CIMValue(mType));
		}
		if (mModel != null && (propList == null || props.contains(PROP_MODEL))) {
			ci.setProperty(PROP_MODEL, new CIMValue(mModel));
		}
		if (mSerialNumber != null && (propList == null || props.contains(PROP_SERIALNUMBER))) {
			ci.setProperty(PROP_SERIALNUMBER, new CIMValue(mSerialNumber));
		}
		if (mLPARID != null && (propList == null || props.contains(PROP_LPARID))) {
			ci.setProperty(PROP_LPARID, new CIMValue(mLPARID));
		}
		if (mUUID != null && (propList == null || props.contains(PROP_UUID))) {
			ci.setProperty(PROP_UUID, new CIMValue(mUUID));
		}
		if (mSenderUUID != null && (propList == null || props.contains(PROP_SENDERUUID))) {
			ci.setProperty(PROP_SENDERUUID, new CIMValue(mSenderUUID));
		}
	}

	/**
	 * creates a CIMInstance object containing the data of this object.
	 * @param namespace namespace to be used for that object.
	 * @param propList The list of properties to be filled. If null, all CIM object properties
	 * that are available within the object are used. Properties that are not available within
	 * the object are not used.
	 * @return CIMInstance object containing the data of this object.
	 * @throws CIMException
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList)
		throws CIMException
	{
		// A new instance starts empty, so it ends up holding only the properties the update step
		// sets.
		CIMInstance ci = new CIMInstance(CLASSNAME);
		updateCIMInstance(ci, namespace, propList);

		return(ci);
	}

	/**
	 * returns the name of the CIM class represented by this object as a string.
	 * @return the name of the class represented by this object.
	 */
	public String getClassName()
	{
		return(CLASSNAME);
	}

	/**
	 * determines if this object is assignable to the CIM class for which the
	 * className parameter is the name. This occurs if:<ul>
	 * <li> the classes are the same class
	 * <li> this class is a subclass of the class for which className is the name.
	 * </ul>
	 * @param className name of the CIM class for which compatibility is to be tested.
	 * @return true if this object is assignable; otherwise false.
	 */
	public static boolean isa(String className)
	{
		// Class names are compared ignoring case, and any name that doesn't match here is passed
		// up to the parent check, so ancestor names also return true.
		if (CLASSNAME.equalsIgnoreCase(className)) {
			return(true);
		} else {
			return(CIM_AlertIndicationInstance.isa(className));
		}
	}

	/**
	 * returns the value of the CIM property <em>UniqueSystemID</em> for this object.
	 * @return the value of the instances property <em>UniqueSystemID</em>.
	 */
	public String getUniqueSystemID()
	{
		return(mUniqueSystemID);
	}

	/**
	 * sets the value of the CIM property <em>UniqueSystemID</em> for this object.
	 * @param value the value to be set for the instances property <em>UniqueSystemID</em>.
	 */
	public void setUniqueSystemID(String value)
	{
		mUniqueSystemID = value;
	}

	/**
	 * returns the value of the CIM property <em>Type</em> for this object.
	 * @return the value of the instances property <em>Type</em>.
	 */
	public String getType()
	{
		return(mType);
	}

	/**
	 * sets the value of the CIM property <em>Type</em> for this object.
	 * @param value the value to be set for the instances property <em>Type</em>.
	 */
	public void setType(String value)
	{
		mType = value;
	}

	/**
	 * returns the value of the CIM property <em>Model</em> for this object.
	 * @return the value of the instances property <em>Model</em>.
	 */
	public String getModel()
	{
		return(mModel);
	}

	/**
	 * sets the value of the CIM property <em>Model</em> for this object.
	 * @param value the value to be set for the instances property <em>Model</em>.
	 */
	public void setModel(String value)
	{
		mModel = value;
	}

	/**
	 * returns the value of the CIM property <em>SerialNumber</em> for this object.
	 * @return the value of the instances property <em>SerialNumber</em>.
	 */
	public String getSerialNumber()
	{
		return(mSerialNumber);
	}

	/**
	 * sets the value of the CIM property <em>SerialNumber</em> for this object.
	 * @param value the value to be set for the instances property <em>SerialNumber</em>.
	 */
	public void setSerialNumber(String value)
	{
		mSerialNumber = value;
	}

	/**
	 * returns the value of the CIM property <em>LPARID</em> for this object.
	 * @return the value of the instances property <em>LPARID</em>.
	 */
	public String getLPARID()
	{
		return(mLPARID);
	}

	/**
	 * sets the value of the CIM property <em>LPARID</em> for this object.
	 * @param value the value to be set for the instances property <em>LPARID</em>.
	 */
	public void setLPARID(String value)
	{
		mLPARID = value;
	}

	/**
	 * returns the value of the CIM property <em>UUID</em> for this object.
	 * @return the value of the instances property <em>UUID</em>.
	 */
	public String getUUID()
	{
		return(mUUID);
	}

	/**
	 * sets the value of the CIM property <em>UUID</em> for this object.
	 * @param value the value to be set for the instances property <em>UUID</em>.
	 */
	public void setUUID(String value)
	{
		mUUID = value;
	}

	/**
	 * returns the value of the CIM property <em>SenderUUID</em> for this object.
	 * @return the value of the instances property <em>SenderUUID</em>.
	 */
	public String getSenderUUID()
	{
		return(mSenderUUID);
	}

	/**
	 * sets the value of the CIM property <em>SenderUUID</em> for this object.
	 * @param value the value to be set for the instances property <em>SenderUUID</em>.
	 */
	public void setSenderUUID(String value)
	{
		mSenderUUID = value;
	}

	/**
	 * outputs information about all properties of this CIM object.
	 */
	static public void printProps()
	{
		// This list is fixed text and is not derived from the fields; when properties here or in
		// the parent change, it has to be edited by hand to stay in step.
		System.out.println("    UniqueSystemID"+"  string");
		System.out.println("    Type"+"  string");
		System.out.println("    Model"+"  string");
		System.out.println("    SerialNumber"+"  string");
		System.out.println("    LPARID"+"  string");
		System.out.println("    UUID"+"  string");
		System.out.println("    SenderUUID"+"  string");
		System.out.println("    Description"+"  string");
		System.out.println("    AlertingManagedElement"+"  string");
		System.out.println("    AlertingElementFormat"+"  uint16");
		System.out.println("    OtherAlertingElementFormat"+"  string");
		System.out.println("    AlertType"+"  uint16");
		System.out.println("    OtherAlertType"+"  string");
		System.out.println("    PerceivedSeverity"+"  uint16");
		System.out.println("    ProbableCause"+"  uint16");
		System.out.println("    ProbableCauseDescription"+"  string");
		System.out.println("    Trending"+"  uint16");
		System.out.println("    RecommendedActions"+"  string[ ]");
		System.out.println("    EventID"+"  string");
		System.out.println("    EventTime"+"  datetime");
		System.out.println("    SystemCreationClassName"+"  string");
		System.out.println("    SystemName"+"  string");
		System.out.println("    ProviderName"+"  string");
		System.out.println("    IndicationIdentifier"+"  string");
		System.out.println("    CorrelatedIndications"+"  string[ ]");
		System.out.println("    IndicationTime"+"  datetime");
		System.out.println("    OtherSeverity"+"  string");
	}

	/**
	 * prints the definition of this CIM class with all its properties.
	 * @param arg not used.
	 */
	static public void main(String[] arg)
	{
		System.out.println("class IBM_AlertIndication {");
		printProps();
		System.out.println("}");
	}
}

/***************
 * End of File *
 ***************/
