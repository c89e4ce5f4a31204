/*
 * Holds one IBMPSG_ComponentHealth CIM instance as plain Java fields. The four string keys are
 * fixed at construction, either passed in directly or read from a CIMObjectPath. The remaining
 * properties start out null and are filled through setters. toCIMObjectPath builds a path from the
 * keys alone. toCIMInstance makes an empty CIMInstance and hands it to updateCIMInstance, which
 * writes the parent's properties first and then each non-null field of this class, optionally
 * limited to a list of property names. printProps and main print a text outline of the class and
 * its CIM property types to standard output.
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

/**
 * A CIM instance is told apart by its four KEY_ values; the PROP_ values are only written into
 * CIMInstance objects and never into object paths.
 */
public class IBMPSG_ComponentHealthInstance extends CIM_LogicalElementInstance {

	// This class's className and keys (required to access instance on server).
	public static final String CLASSNAME = "IBMPSG_ComponentHealth";
	/**
	 * These names are used both as key names in toCIMObjectPath and as property names in
	 * updateCIMInstance, so renaming one changes both outputs.
	 */
	public static final String KEY_SYSTEMCREATIONCLASSNAME = 
			"SystemCreationClassName";
	public static final String KEY_SYSTEMNAME = "SystemName";
	public static final String KEY_PROVIDERNAME = "ProviderName";
	public static final String KEY_EVENTID = "EventID";

	// Class properties (also required to access instance on server).
	public static final String PROP_ALERTTYPE = "AlertType";
	public static final String PROP_OTHERALERTTYPE = "OtherAlertType";
	public static final String PROP_PERCEIVEDSEVERITY = "PerceivedSeverity";
	public static final String PROP_OTHERSEVERITY = "OtherSeverity";
	public static final String PROP_PROBABLECAUSE = "ProbableCause";
	public static final String PROP_PROBABLECAUSEDESCRIPTION = 
			"ProbableCauseDescription";
	public static final String PROP_TRENDING = "Trending";
	public static final String PROP_RECOMMENDEDACTIONS = "RecommendedActions";
	public static final String PROP_EVENTTIME = "EventTime";
	public static final String PROP_THRESHOLDIDENTIFIER = 
			"ThresholdIdentifier";
	public static final String PROP_THRESHOLDVALUE = "ThresholdValue";
	public static final String PROP_OBSERVEDVALUE = "ObservedValue";
	public static final String PROP_ALERTINGMANAGEDELEMENT =
			"AlertingManagedElement";
	public static final String PROP_UNIQUESYSTEMID = "UniqueSystemID";

	// Key properties.
	private String mSystemCreationClassName;
	private String mSystemName;
	private String mProviderName;
	private String mEventID;

	// Properties as Java types.
	private UnsignedInt16 mAlertType;
	private String mOtherAlertType;
	private UnsignedInt16 mPerceivedSeverity;
	private String mOtherSeverity;
	private UnsignedInt16 mProbableCause;
	private String mProbableCauseDescription;
	private UnsignedInt16 mTrending;
	private List mRecommendedActions; // contains String objects.
	/**
	 * Kept as a java.util.Date and wrapped in a CIMDateTime only when written out.
	 */
	private Date mEventTime;
	private String mThresholdIdentifier;
	private String mThresholdValue;
	private String mObservedValue;
	/**
	 * Written out as the string form of this element's object path, not as a nested instance.
	 */
	private InstanceInterface mAlertingManagedElement;
	private String mUniqueSystemID;

	/**
	 * Takes all keys.
	 */
	public IBMPSG_ComponentHealthInstance(String systemCreationClassName,
		String systemName, String providerName, String eventID) {
		// Keys are stored as given, with no checks. Every other property stays null until its
		// setter runs, so it is left out of toCIMInstance output until then.
		super();
		mSystemCreationClassName = systemCreationClassName;
		mSystemName = systemName;
		mProviderName = providerName;
		mEventID = eventID;
	}

	public IBMPSG_ComponentHealthInstance(CIMObjectPath objPath) {
		super();
		// Each key is cast to String, so a key whose value is not a String object makes this
		// constructor throw ClassCastException.
		mSystemCreationClassName = (String) 
				InstanceUtils.getKeyValue(objPath, KEY_SYSTEMCREATIONCLASSNAME);
		mSystemName = (String) InstanceUtils.getKeyValue(objPath, KEY_SYSTEMNAME);
		mProviderName = (String) InstanceUtils.getKeyValue(objPath, KEY_PROVIDERNAME);
		mEventID = (String) InstanceUtils.getKeyValue(objPath, KEY_EVENTID);
	}

	/**
	 * Only the four keys go into the path, always in the same order. Two objects with equal keys
	 * but different severities therefore give equal paths.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey(KEY_SYSTEMCREATIONCLASSNAME, new CIMValue(
				getSystemCreationClassName()));
		cop.addKey(KEY_SYSTEMNAME, new CIMValue(getSystemName()));
		cop.addKey(KEY_PROVIDERNAME, new CIMValue(getProviderName()));
		cop.addKey(KEY_EVENTID, new CIMValue(getEventID()));
		return cop;
	}

	/**
	 * Renders the full instance, with every property, in the fixed namespace "root/ibmsd". If the
	 * conversion throws a CIMException, the stack trace is printed and null is returned instead of
	 * text.
	 */
	public String toString() {
		try {
			return toCIMInstance("root/ibmsd", null).toString();
		} catch (CIMException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * When properties is null, every non-null field is written. Otherwise only fields whose exact,
	 * case-sensitive name is in the array are written. For example, {"EventID", "Trending"} with
	 * mTrending null writes only EventID from this class. A null field is never passed to
	 * setProperty, whatever the filter says.
	 */
	protected void updateCIMInstance(CIMInstance instance, String namespace, 
			String[] properties) throws CIMException {

		// Update this instance's properties into the given CIMInstance object.
		// - This method may be called from probable subclasses, as well.
		// - Update the parent before setting our own properties.
		super.updateCIMInstance(instance, namespace, properties);

		// Sequentially set the given properties.
		List props = null;
		// props exists only when properties is non-null. Each test below checks properties == null
		// before props.contains, so short-circuit evaluation keeps contains from running on a null
		// list.
		if (properties != null)
			props = Arrays.asList(properties);

		if ((mSystemCreationClassName != null)
				&& (properties == null || props.contains(
				KEY_SYSTEMCREATIONCLASSNAME))) {
			
			instance.setProperty(KEY_SYSTEMCREATIONCLASSNAME, 
					new CIMValue(mSystemCreationClassName));
		}
		if ((mSystemName != null)
				&& (properties == null || props.contains(KEY_SYSTEMNAME))) {
			
			instance.setProperty(KEY_SYSTEMNAME, new CIMValue(mSystemName));
		}
		if ((mProviderName != null)
				&& (properties == null || props.contains(KEY_PROVIDERNAME))) {
			
			instance.setProperty(KEY_PROVIDERNAME, new CIMValue(mProviderName));
		}
		if ((mEventID != null)
				&& (properties == null || props.contains(KEY_EVENTID))) {
			
			instance.setProperty(KEY_EVENTID, new CIMValue(mEventID));
		}

		if ((mAlertType != null)
				&& (properties == null || props.contains(PROP_ALERTTYPE))) {
			// UnsignedInt16 fields go straight into CIMValue, which keeps their CIM uint16 type in
			// the instance.
			instance.setProperty(PROP_ALERTTYPE, new CIMValue(mAlertType));
		}
		if ((mOtherAlertType != null)
				&& (properties == null || props.contains(PROP_OTHERALERTTYPE))) {
			
			instance.setProperty(PROP_OTHERALERTTYPE, 
					new CIMValue(mOtherAlertType));
		}
		if ((mPerceivedSeverity != null)
				&& (properties == null || props.contains(
				PROP_PERCEIVEDSEVERITY))) {
			
			instance.setProperty(PROP_PERCEIVEDSEVERITY, 
					new CIMValue(mPerceivedSeverity));
		}
		if ((mOtherSeverity != null)
				&& (properties == null || props.contains(PROP_OTHERSEVERITY))) {
			
			instance.setProperty(PROP_OTHERSEVERITY, 
					new CIMValue(mOtherSeverity));
		}
		if ((mProbableCause != null) && (properties == null
				|| props.contains(PROP_PROBABLECAUSE))) {
			
			instance.setProperty(PROP_PROBABLECAUSE, 
					new CIMValue(mProbableCause));
		}
		if ((mProbableCauseDescription != null)
				&& (properties == null || props.contains(
				PROP_PROBABLECAUSEDESCRIPTION))) {
			
			instance.setProperty(PROP_PROBABLECAUSEDESCRIPTION, 
					new CIMValue(mProbableCauseDescription));
		}
		if ((mTrending != null)
				&& (properties == null || props.contains(PROP_TRENDING))) {
			instance.setProperty(PROP_TRENDING, new CIMValue(mTrending));
		}
		if ((mRecommendedActions != null)
				&& (properties == null || props.contains(
				PROP_RECOMMENDEDACTIONS))) {
			
			// mRecommendedActions is a List; must convert to Vector.
			instance.setProperty(PROP_RECOMMENDEDACTIONS, new CIMValue(
					new Vector(mRecommendedActions)));
		}
		if ((mEventTime != null)
				&& (properties == null || props.contains(PROP_EVENTTIME))) {
			// The Date is wrapped in CIMDateTime so the property carries a CIM datetime value
			// rather than a Java object.
			instance.setProperty(PROP_EVENTTIME, 
					new CIMValue(new CIMDateTime(mEventTime)));
		}
		if ((mThresholdIdentifier != null)
				&& (properties == null || props.contains(
				PROP_THRESHOLDIDENTIFIER))) {
			
			instance.setProperty(PROP_THRESHOLDIDENTIFIER, 
					new CIMValue(mThresholdIdentifier));
		}
		if ((mThresholdValue != null)
				&& (properties == null || props.contains(PROP_THRESHOLDVALUE))) {
			
			instance.setProperty(PROP_THRESHOLDVALUE, 
					new CIMValue(mThresholdValue));
		}
		if ((mObservedValue != null)
				&& (properties == null || props.contains(PROP_OBSERVEDVALUE))) {
			
			instance.setProperty(PROP_OBSERVEDVALUE, 
					new CIMValue(mObservedValue));
		}
		if ((mAlertingManagedElement != null) && (properties == null
				|| props.contains(PROP_ALERTINGMANAGEDELEMENT))) {
			
			// The element's own toCIMObjectPath runs with the same namespace this method received,
			// and its string form is stored. A CIMException from that call propagates out of this
			// method.
			instance.setProperty(PROP_ALERTINGMANAGEDELEMENT, 
					new CIMValue(mAlertingManagedElement
							.toCIMObjectPath(namespace).toString()));
		}
		if ((mUniqueSystemID != null)
				&& (properties == null || props.contains(PROP_UNIQUESYSTEMID))) {
			
			instance.setProperty(PROP_UNIQUESYSTEMID, 
					new CIMValue(mUniqueSystemID));
		}
	}

	/**
	 * Each call builds a new CIMInstance, so repeated calls with different property filters do not
	 * affect each other. In this class, namespace is used only to build the alerting element's
	 * path.
	 */
	public CIMInstance toCIMInstance(String namespace,
		String[] properties) throws CIMException {

		CIMInstance instance = new CIMInstance(CLASSNAME);
		updateCIMInstance(instance, namespace, properties);
		return instance;
	}

	public String getClassName() {
		return CLASSNAME;
	}

	/**
	 * Matches this class name without regard to case, so "ibmpsg_componenthealth" gives true. Any
	 * other name is passed up to CIM_LogicalElementInstance.isa.
	 */
	public static boolean isa(String className) {
		if (CLASSNAME.equalsIgnoreCase(className))
			return true;
		return CIM_LogicalElementInstance.isa(className);
	}

	public String getSystemCreationClassName() {
		return mSystemCreationClassName;
	}

	public String getSystemName() {
		return mSystemName;
	}

	public String getProviderName() {
		return mProviderName;
	}

	public String getEventID() {
		return mEventID;
	}

	public UnsignedInt16 getAlertType() {
		return mAlertType;
	}

	public void setAlertType(UnsignedInt16 alertType) {
		mAlertType = alertType;
	}

	public String getOtherAlertType() {
		return mOtherAlertType;
	}

	public void setOtherAlertType(String otherAlertType) {
		mOtherAlertType = otherAlertType;
	}

	public UnsignedInt16 getPerceivedSeverity() {
		return mPerceivedSeverity;
	}

	public void setPerceivedSeverity(UnsignedInt16 perceivedSeverity) {
		mPerceivedSeverity = perceivedSeverity;
	}

	public String getOtherSeverity() {
		return mOtherSeverity;
	}

	public void setOtherSeverity(String otherSeverity) {
		mOtherSeverity = otherSeverity;
	}

	public UnsignedInt16 getProbableCause() {
		return mProbableCause;
	}

	public void setProbableCause(UnsignedInt16 probableCause) {
		mProbableCause = probableCause;
	}

	public String getProbableCauseDescription() {
		return mProbableCauseDescription;
	}

	public void setProbableCauseDescription(String probableCauseDescription) {
		mProbableCauseDescription = probableCauseDescription;
	}

	public UnsignedInt16 getTrending() {
		return mTrending;
	}

	public void setTrending(UnsignedInt16 trending) {
		mTrending = trending;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in the next
	 * toCIMInstance call.
	 */
	public List getRecommendedActions() {
		return mRecommendedActions;
	}

	/**
	 * Stores the reference without copying. The list's elements are expected to be Strings, since
	 * they become a string array property.
	 */
	public void setRecommendedActions(List recommendActions) {
		mRecommendedActions = recommendActions;
	}

	public Date getEventTime() {
		return mEventTime;
	}

	public void setEventTime(Date eventTime) {
		mEventTime = eventTime;
	}

	public String getThresholdIdentifier() {
		return mThresholdIdentifier;
	}

	public void setThresholdIdentifier(String thresholdIdentifier) {
		mThresholdIdentifier = thresholdIdentifier;
	}

	public String getThresholdValue() {
		return mThresholdValue;
	}

	public void setThresholdValue(String thresholdValue) {
		mThresholdValue = thresholdValue;
	}

	public String getObservedValue() {
		return mObservedValue;
	}

	public void setObservedValue(String observedValue) {
		mObservedValue = observedValue;
	}

	public InstanceInterface getAlertingManagedElement() {
		return mAlertingManagedElement;
	}

	public void setAlertingManagedElement(
		InstanceInterface alertingManagedElement) {
		
		mAlertingManagedElement = alertingManagedElement;
	}

	public String getUniqueSystemID() {
		return mUniqueSystemID;
	}

	public void setUniqueSystemID(String uniqueSystemID) {
		mUniqueSystemID = uniqueSystemID;
	}

	/**
	 * Key properties carry the "<=========key" marker. The last eight lines list inherited
	 * properties as literal text rather than constants, so they do not follow changes made in the
	 * parent class.
	 */
	public static void printProps() {
		System.out.println("    " + KEY_SYSTEMCREATIONCLASSNAME
				+ "  string  <=========key");
		System.out.println("    " + KEY_SYSTEMNAME
				+ "  string  <=========key");
		System.out.println("    " + KEY_PROVIDERNAME
				+ "  string  <=========key");
		System.out.println("    " + KEY_EVENTID
				+ "  string  <=========key");

		System.out.println("    " + PROP_ALERTTYPE + "  uint16");
		System.out.println("    " + PROP_OTHERALERTTYPE + "  string");
		System.out.println("    " + PROP_PERCEIVEDSEVERITY + "  uint16");
		System.out.println("    " + PROP_OTHERSEVERITY + "  string");
		System.out.println("    " + PROP_PROBABLECAUSE + "  uint16");
		System.out.println("    " + PROP_PROBABLECAUSEDESCRIPTION + "  string");
		System.out.println("    " + PROP_TRENDING + "  uint16");
		System.out.println("    " + PROP_RECOMMENDEDACTIONS + "  string[ ]");
		System.out.println("    " + PROP_EVENTTIME + "  datetime");
		System.out.println("    " + PROP_THRESHOLDIDENTIFIER + "  string");
		System.out.println("    " + PROP_THRESHOLDVALUE + "  string");
		System.out.println("    " + PROP_OBSERVEDVALUE + "  string");
		System.out.println("    " + PROP_ALERTINGMANAGEDELEMENT + "  string");
		System.out.println("    " + PROP_UNIQUESYSTEMID + "  string");

		System.out.println("    InstallDate  datetime");
		System.out.println("    Name  string");
		System.out.println("    OperationalStatus  uint16[ ]");
		System.out.println("    StatusDescriptions  string[ ]");
		System.out.println("    Status  string");
		System.out.println("    Caption  string");
		System.out.println("    Description  string");
		System.out.println("    ElementName  string");
	}

	/**
	 * Wraps the printProps output in "class IBMPSG_ComponentHealth { ... }" braces so the class
	 * can be viewed from the command line.
	 */
	public static void main(String[] args) {
		System.out.println("class " + CLASSNAME + " {");
		printProps();
		System.out.println("}");
	}
}
