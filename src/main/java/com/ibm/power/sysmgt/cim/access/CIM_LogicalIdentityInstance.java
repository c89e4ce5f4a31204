/*
 * Represents an association that ties two managed elements together as the same underlying entity,
 * holding each end as an InstanceInterface. Both object-path builders turn each end into its own
 * object path and add it as a reference key. updateCIMInstance writes only the non-null ends that
 * pass the optional name filter. Unlike the device classes, it has no superclass to delegate to,
 * and isa matches only its own name.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;


/**
 *  LogicalIdentity is an association that indicates that two
 * ManagedElements represent the same underlying entity. Since
 * this association is locally defined in a management domain,
 * it is a strong relationship - i.e., the IsSameAs property is
 * TRUE.
 *
 * <p>
 * This class is not derived from.
 * <p>
 */
public class CIM_LogicalIdentityInstance implements InstanceInterface {

	/**
	 * Private and never reassigned, so isAssociation always returns true for this class.
	 */
	private boolean mIsAssociation = true;

	public boolean isAssociation() {
		return mIsAssociation;
	}

    public static final String CLASSNAME = "CIM_LogicalIdentity";

// CIM properties
    public static final String KEY_SYSTEMELEMENT = "SystemElement";
    public static final String KEY_SAMEELEMENT = "SameElement";


// key attributes
    private InstanceInterface mSystemElement;
    /**
     * The two ends are the only keys; they are set by the constructors and have no setters.
     */
    private InstanceInterface mSameElement;

    /**
     *  Constructor. Sets the two referenced elements.
     */

    public CIM_LogicalIdentityInstance(InstanceInterface systemElement, InstanceInterface sameElement) {
        mSystemElement = systemElement;
        mSameElement = sameElement;
    }


    public CIM_LogicalIdentityInstance(CIMObjectPath cop) {
        // Each key value is cast to InstanceInterface, so a key value of another type would fail
        // here with a ClassCastException.
        mSystemElement = (InstanceInterface) InstanceUtils.getKeyValue(cop, KEY_SYSTEMELEMENT);
        mSameElement = (InstanceInterface) InstanceUtils.getKeyValue(cop, KEY_SAMEELEMENT);
    }

    public CIMObjectPath toCIMObjectPath(String ns) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
        // Both ends must be non-null here, because toCIMObjectPath is called on them directly;
        // both ends resolve their paths in the same namespace as the association.
        cop.addKey(KEY_SYSTEMELEMENT, new CIMValue(getSystemElement().toCIMObjectPath(ns)));
        cop.addKey(KEY_SAMEELEMENT, new CIMValue(getSameElement().toCIMObjectPath(ns)));
        return cop;
    }

    /**
     *  Builds the object path with each referenced element resolved
     * in its own namespace.
     */

    public CIMObjectPath toCIMObjectPath(String ns, String systemElementNS, String sameElementNS) throws CIMException {
        CIMObjectPath cop = new CIMObjectPath(CLASSNAME, ns);
        // Each end is resolved in its own namespace, while the association path itself uses ns.
        cop.addKey(KEY_SYSTEMELEMENT, new CIMValue(getSystemElement().toCIMObjectPath(systemElementNS)));
        cop.addKey(KEY_SAMEELEMENT, new CIMValue(getSameElement().toCIMObjectPath(sameElementNS)));
        return cop;
    }

    public String toString() {
        try {
            CIMInstance ci = toCIMInstance("root/ibmsd", null);
            return ci.toString();
        } catch (CIMException ce) {
            ce.printStackTrace();
            return null;
        }
    }

    /**
     * There is no super call, since the class only implements InstanceInterface; each end is
     * written as an object-path reference in ns, and a null end is skipped rather than
     * dereferenced.
     */
    protected void updateCIMInstance(CIMInstance ci, String ns, String[] propertyNames) throws CIMException {
// for ease of handling
        List pnList = null;
        if (propertyNames != null) {
            pnList = Arrays.asList(propertyNames);
        }

// key values
        if ((mSystemElement != null) && ((propertyNames == null) || (pnList.contains(KEY_SYSTEMELEMENT) == true))) {
            ci.setProperty(KEY_SYSTEMELEMENT, new CIMValue(mSystemElement.toCIMObjectPath(ns)));
        }
        if ((mSameElement != null) && ((propertyNames == null) || (pnList.contains(KEY_SAMEELEMENT) == true))) {
            ci.setProperty(KEY_SAMEELEMENT, new CIMValue(mSameElement.toCIMObjectPath(ns)));
        }
    }

    public CIMInstance toCIMInstance(String ns, String[] propertyNames) throws CIMException {
        CIMInstance ci = new CIMInstance(CLASSNAME);
        updateCIMInstance(ci, ns, propertyNames);
        return ci;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Matches only CIM_LogicalIdentity, ignoring case, and returns false for every other name
     * because no parent class is consulted.
     */
    public static boolean isa(String cn) {
        if (CLASSNAME.equalsIgnoreCase(cn)) {
            return true;
        }
        return false;
    }

    public InstanceInterface getSystemElement() {
        return mSystemElement;
    }

    public InstanceInterface getSameElement() {
        return mSameElement;
    }

    public static void printProps() {
        System.out.println("    SystemElement " + " CIM_ManagedElement" + " REF " + " <=========key");
        System.out.println("    SameElement " + " CIM_ManagedElement" + " REF " + " <=========key");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_LogicalIdentity {");
        printProps();
        System.out.println("}");
    }
}
