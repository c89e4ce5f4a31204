/*
 * Collects the properties of an alert indication through setters and builds a CIM_AlertIndication
 * CIMInstance from them. The class defines no key properties, so toCIMObjectPath yields a path
 * that carries only the class name and namespace. updateCIMInstance calls the superclass version
 * first and then writes each set and requested field. On the way, it turns the alerting element
 * into its object-path string, the action list into a Vector and the Date into a CIMDateTime.
 * toString serializes through toCIMInstance with a fixed namespace, and main prints the property
 * list.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMDateTime;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt16;

public class CIM_AlertIndicationInstance extends CIM_ProcessIndicationInstance {

	/**
	 * Used as the class name of both the built instance and the path, and matched by isa without
	 * regard to case.
	 */
	public final static String CLASSNAME = "CIM_AlertIndication";
	/**
	 * A CIM_AlertIndication is derived from CIM_ProcessIndication.

	   CIM_AlertIndication and its subclasses are used to create specific
	   CIM_AlertIndications. These indications are used to alert a management console
	   and log appropriate information, such as: Description, EventTime, and ProbableCause.
	   CIM_AlertIndication and its subclasses can similarly be used to describe
	   PerceivedSeverity, RecommendedActions, etc., various fields in error log
	   messages and generic indications.
	   <p/>
	 * This class is derived from CIM_ProcessIndication.
	 <p/>
	 * This has following properties.
	 * <li> Description
	 * <li> AlertingManagedElement
	 * <li> AlertingElementFormat
	 * <li> OtherAlertingElementFormat
	 * <li> AlertType
	 * <li> OtherAlertType
	 * <li> PerceivedSeverity
	 * <li> ProbableCause
	 * <li> ProbableCauseDescription
	 * <li> Trending
	 * <li> RecommendedActions
	 * <li> EventID
	 * <li> EventTime
	 * <li> SystemCreationClassName
	 * <li> SystemName
	 * <li> ProviderName
	 * </p><p/>
	 */

	// properties
	public final static String PROP_DESCRIPTION = "Description";
	/**
	 * Each constant is both the property name written by updateCIMInstance and the exact,
	 * case-sensitive entry a caller uses in the property list to select it.
	 */
	public final static String PROP_ALERTINGMANAGEDELEMENT = "AlertingManagedElement";
	public final static String PROP_ALERTINGELEMENTFORMAT = "AlertingElementFormat";
	public final static String PROP_OTHERALERTINGELEMENTFORMAT = "OtherAlertingElementFormat";
	public final static String PROP_ALERTTYPE = "AlertType";
	public final static String PROP_OTHERALERTTYPE = "OtherAlertType";
	public final static String PROP_PROBABLECAUSE = "ProbableCause";
	public final static String PROP_PROBABLECAUSEDESCRIPTION = "ProbableCauseDescription";
	public final static String PROP_TRENDING = "Trending";
	public final static String PROP_RECOMMENDEDACTIONS = "RecommendedActions";
	public final static String PROP_EVENTID = "EventID";
	public final static String PROP_EVENTTIME = "EventTime";
	public final static String PROP_SYSTEMCREATIONCLASSNAME = "SystemCreationClassName";
	public final static String PROP_SYSTEMNAME = "SystemName";
	public final static String PROP_PROVIDERNAME = "ProviderName";
	/**
	 * Every field is null until set, and a null field is simply left out of the built instance.
	 */
	private String                   mDescription;
	/**
	 * Holds the element object itself, not a path. Its path is computed only when the instance is
	 * built, in the namespace passed to updateCIMInstance.
	 */
	private InstanceInterface        mAlertingManagedElement;
	private UnsignedInt16            mAlertingElementFormat;
	private String                   mOtherAlertingElementFormat;
	private UnsignedInt16            mAlertType;
	private String                   mOtherAlertType;
	private UnsignedInt16            mProbableCause;
	private String                   mProbableCauseDescription;
	private UnsignedInt16            mTrending;
	/**
	 * Raw list of actions. It is copied into a new Vector at write time, and an empty list is
	 * still written as an empty value.
	 */
	private List                     mRecommendedActions;

	private String                   mEventID;
	/**
	 * Kept as a java.util.Date and converted to a CIMDateTime only when written.
	 */
	private Date                mEventTime;
	private String                   mSystemCreationClassName;
	private String                   mSystemName;
	private String                   mProviderName;

	/** Constructor.
	 */
	public CIM_AlertIndicationInstance()
	{
		super();
	}

	/** Constructor.
	 *  @param  path	the object path of the instance to be constructed
	 */
	public CIM_AlertIndicationInstance(CIMObjectPath path)
	{
		// Calls the no-argument superclass constructor and does not read the path. The object
		// starts with every field null, just as with the no-argument constructor.
		super();
	}

	/**
	 *  Get the CIMObjectPath of this instance.
	 * @throws CIMException 
	 */
	public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
		// No keys are added, so two indications of this class give equal paths for the same
		// namespace.
		CIMObjectPath objectPath = new CIMObjectPath(CLASSNAME, ns);

		return objectPath;
	}

	public String toString() {		
			try {
				// With a null property list, every set property appears. The namespace also
				// decides how AlertingManagedElement is rendered.
				return toCIMInstance("root/ibmsd", null).toString();
			} catch (CIMException e) {
				
				// The exception is printed and swallowed, and toString then returns null.
				e.printStackTrace();
				return null;
			}		

	}
	protected void updateCIMInstance( CIMInstance instance, String namespace, String[] propertyNames ) throws CIMException {
		// Superclass properties are written before the local ones below.
		super.updateCIMInstance(instance, namespace, propertyNames);
		List pn = null;
		// pn stays null when no list is given. The propertyNames == null test comes first in each
		// check below, so pn is never dereferenced then.
		if(propertyNames != null) pn = Arrays.asList(propertyNames);
		if(mDescription != null) {
			if(propertyNames == null || pn.contains(PROP_DESCRIPTION))
				instance.setProperty(PROP_DESCRIPTION, new CIMValue(mDescription));
		}
		// The property is written as the string form of the element's object path. If the
		// element's toCIMObjectPath throws a CIMException, it propagates out and none of the later
		// properties are written.
		if(mAlertingManagedElement != null) {
			if(propertyNames == null || pn.contains(PROP_ALERTINGMANAGEDELEMENT))
				instance.setProperty(PROP_ALERTINGMANAGEDELEMENT, new CIMValue(mAlertingManagedElement.toCIMObjectPath(namespace).toString()));
		}
		if(mAlertingElementFormat != null) {
			if(propertyNames == null || pn.contains(PROP_ALERTINGELEMENTFORMAT))
				instance.setProperty(PROP_ALERTINGELEMENTFORMAT, new CIMValue(mAlertingElementFormat));
		}
		if(mOtherAlertingElementFormat != null) {
			if(propertyNames == null || pn.contains(PROP_OTHERALERTINGELEMENTFORMAT))
				instance.setProperty(PROP_OTHERALERTINGELEMENTFORMAT, new CIMValue(mOtherAlertingElementFormat));
		}
		if(mAlertType != null) {
			if(propertyNames == null || pn.contains(PROP_ALERTTYPE))
				instance.setProperty(PROP_ALERTTYPE, new CIMValue(mAlertType));
		}
		if(mOtherAlertType != null) {
			if(propertyNames == null || pn.contains(PROP_OTHERALERTTYPE))
				instance.setProperty(PROP_OTHERALERTTYPE, new CIMValue(mOtherAlertType));
		}
		if(mProbableCause != null) {
			if(propertyNames == null || pn.contains(PROP_PROBABLECAUSE))
				instance.setProperty(PROP_PROBABLECAUSE, new CIMValue(mProbableCause));
		}
		if(mProbableCauseDescription != null) {
			if(propertyNames == null || pn.contains(PROP_PROBABLECAUSEDESCRIPTION))
				instance.setProperty(PROP_PROBABLECAUSEDESCRIPTION, new CIMValue(mProbableCauseDescription));
		}
		if(mTrending != null){
			if(propertyNames == null || pn.contains(PROP_TRENDING))
				instance.setProperty(PROP_TRENDING, new CIMValue(mTrending));
		}
		// A new Vector is built from the list's elements, so the instance does not share the
		// caller's list object.
		if(mRecommendedActions != null){
			if(propertyNames == null || pn.contains(PROP_RECOMMENDEDACTIONS))
				instance.setProperty(PROP_RECOMMENDEDACTIONS, new CIMValue(new Vector(mRecommendedActions)));
		}
		if(mEventID != null) {
			if(propertyNames == null || pn.contains(PROP_EVENTID))
				instance.setProperty(PROP_EVENTID, new CIMValue(mEventID));
		}
		// The Date is wrapped in a CIMDateTime, so the property carries a CIM datetime value
		// instead of a Java Date.
		if(mEventTime != null) {
			if(propertyNames == null || pn.contains(PROP_EVENTTIME))
				instance.setProperty(PROP_EVENTTIME, new CIMValue(new CIMDateTime(mEventTime)));
		}
		if(mSystemCreationClassName != null) {
			if(propertyNames == null || pn.contains(PROP_SYSTEMCREATIONCLASSNAME))
				instance.setProperty(PROP_SYSTEMCREATIONCLASSNAME, new CIMValue(mSystemCreationClassName));
		}
		if(mSystemName != null) {
			if(propertyNames == null || pn.contains(PROP_SYSTEMNAME))
				instance.setProperty(PROP_SYSTEMNAME, new CIMValue(mSystemName));
		}
		if(mProviderName != null) {
			if(propertyNames == null || pn.contains(PROP_PROVIDERNAME))
				instance.setProperty(PROP_PROVIDERNAME, new CIMValue(mProviderName));
		}
	}

	/**
	 *  Derive a CIMInstance from this instance
	 * @throws CIMException 
	 */
	public CIMInstance toCIMInstance(String ns, String[] props) throws CIMException {
		// Creates the instance with CLASSNAME and lets updateCIMInstance fill it. props follows
		// the same null-means-all rule.
		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance,ns,props);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * True for "CIM_AlertIndication" in any case, or for any name that
	 * CIM_ProcessIndicationInstance.isa accepts.
	 */
	public static boolean isa(String className) {
		if(CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_ProcessIndicationInstance.isa(className);
	}

	public String getDescription(){
		return mDescription;
	}

	public void setDescription(String co){
		mDescription = co;
	}

	/**
	 * Returns the same element object that was set. Changes to it before the next toCIMInstance
	 * call change the path string written.
	 */
	public InstanceInterface getAlertingManagedElement(){
		return mAlertingManagedElement;
	}

	public void setAlertingManagedElement(InstanceInterface co){
		mAlertingManagedElement = co;
	}

	public UnsignedInt16 getAlertingElementFormat(){
		return mAlertingElementFormat;
	}

	public void setAlertingElementFormat(UnsignedInt16 co){
		mAlertingElementFormat = co;
	}

	public String getOtherAlertingElementFormat(){
		return mOtherAlertingElementFormat;
	}

	public void setOtherAlertingElementFormat(String co){
		mOtherAlertingElementFormat = co;
	}

	public UnsignedInt16 getAlertType(){
		return mAlertType;
	}

	public void setAlertType(UnsignedInt16 co){
		mAlertType = co;
	}

	public String getOtherAlertType(){
		return mOtherAlertType;
	}

	public void setOtherAlertType(String co){
		mOtherAlertType = co;
	}

	public UnsignedInt16 getProbableCause(){
		return mProbableCause;
	}

	public void setProbableCause(UnsignedInt16 co){
		mProbableCause = co;
	}

	public String getProbableCauseDescription(){
		return mProbableCauseDescription;
	}

	public void setProbableCauseDescription(String co){
		mProbableCauseDescription = co;
	}

	public UnsignedInt16 getTrending(){
		return mTrending;
	}

	public void setTrending(UnsignedInt16 co){
		mTrending = co;
	}

	/**
	 * The list is stored and returned as given, so the caller's changes to it are seen at the next
	 * build.
	 */
	public List getRecommendedActions(){
		return mRecommendedActions;
	}

	public void setRecommendedActions(List co){
		mRecommendedActions = co;
	}

	public String getEventID(){
		return mEventID;
	}

	public void setEventID(String co) {
		mEventID = co;
	}

	/**
	 * The Date object is shared with the caller rather than copied, so changing it alters the
	 * EventTime written later.
	 */
	public Date getEventTime() {
		return mEventTime;
	}

	public void setEventTime( Date co) {
		mEventTime = co;
	}

	public String getSystemCreationClassName() {
		return mSystemCreationClassName;
	}

	public void setSystemCreationClassName(String co) {
		mSystemCreationClassName = co;
	}

	public String getSystemName() {
		return mSystemName;
	}

	public void setSystemName(String co) {
		mSystemName = co;
	}

	public String getProviderName() {
		return mProviderName;
	}

	public void setProviderName(String co) {
		mProviderName = co;
	}

	/**
	 * Prints fixed text listing this class's properties followed by inherited indication
	 * properties. It is not derived from the fields.
	 */
	static public void printProps()
	{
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
	 * Prints the property list inside a class block as a standalone schema listing.
	 */
	static public void main(String[] args) {
		System.out.println("class CIM_AlertIndication {");
		CIM_AlertIndicationInstance.printProps();
		System.out.println("}");
	}
}
