/*
 * Models the CIM_ComputerSystemPackage association that ties a physical package (Antecedent) to a
 * computer system (Dependent). The parent association class keeps both ends, and this class adds
 * one optional PlatformGUID string. Paths embed both ends as references built by calling
 * toCIMObjectPath on each end. toCIMInstance fills a new CIMInstance through updateCIMInstance:
 * first the parent's step, then the local PlatformGUID step.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * Specifies that a computer system is 'packaged' in a physical container such as a card or 
 * enclosure.
 */
public class CIM_ComputerSystemPackageInstance extends CIM_SystemPackagingInstance {

    /**
     * Class name
     */
	public static final String CLASSNAME = "CIM_ComputerSystemPackage";
	
    public static final String PROP_PLATFORMGUID = "PlatformGUID";
                    
    private String mPlatformGUID;
	
    public CIM_ComputerSystemPackageInstance(InstanceInterface antecedent, InstanceInterface dependent) {
        // Both ends go to the parent; PlatformGUID starts null.
        super(antecedent,dependent);
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_ComputerSystemPackageInstance(CIMObjectPath objectPath) {
        super(objectPath);
    }

    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		// Both ends must be non-null, or the chained call throws NullPointerException. The key
		// names Antecedent and Dependent are written as literals.
		op.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
		op.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(namespace)));
		return op;
    }

    /**
     * Builds each end's reference in its own namespace, while the association path itself uses
     * namespace.
     */
    public CIMObjectPath toCIMObjectPath(String namespace, String antecedentNamespace, String dependentNamespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		op.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(antecedentNamespace)));
		op.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(dependentNamespace)));
		return op;
    }

    public String toString() {
        try {
            return toCIMInstance("root/ibmsd",null).toString();
        } catch (CIMException e) {
        	e.printStackTrace();
        }
        return null;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] properties) throws CIMException {
        // The parent writes its properties under the same filter first.
        super.updateCIMInstance(instance, namespace, properties);
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
    	}

        // PlatformGUID is added only when set and when the filter is null or contains exactly
        // "PlatformGUID".
        if (mPlatformGUID != null && (properties == null || propList.contains(PROP_PLATFORMGUID))) {
            instance.setProperty(PROP_PLATFORMGUID,new CIMValue(mPlatformGUID));
        }
    }

    public CIMInstance toCIMInstance(String namespace, String[] properties) throws CIMException {
        CIMInstance instance = new CIMInstance(CLASSNAME);
        updateCIMInstance(instance,namespace,properties);
        return instance;
    }

    public String getClassName() {
        return CLASSNAME;
    }

    /**
     * Matches this name ignoring case, otherwise defers to the CIM_SystemPackaging chain.
     */
    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        return CIM_SystemPackagingInstance.isa(pClassName);
    }

    public String getPlatformGUID() {
        return mPlatformGUID;
    }

    public void setPlatformGUID(String pPlatformGUID) {
        mPlatformGUID = pPlatformGUID;
    }

    /**
     * Lists both reference keys with their target classes, plus PlatformGUID.
     */
    public static void printProps() {
        System.out.println("    Antecedent  CIM_PhysicalPackage REF  <=========key");
        System.out.println("    Dependent  CIM_ComputerSystem REF  <=========key");
        System.out.println("    PlatformGUID  string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_ComputerSystemPackage {");
        printProps();
        System.out.println("}");
    }
}
