package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * A Collection is a grouping of instances. While the members of a collection should have common characteristics, the
 * instances in the collection can still be uniquely identified and managed. Thus, a set of physical devices would
 * be typical members of a collection, as would a set of logical folders. A Collection should not be created from a
 * heterogeneous set of instances - for example, a set of devices that included a keyboard and storage and printing
 * media. Multiple Collections have to be defined in this instance: one for each type of device. Finally, Collections
 * are designed to provide a relatively static association. If a more fluid membership within a virtual grouping is
 * required, then CollectedCollections should be defined. 
 */
public class CIM_CollectionInstance extends CIM_ManagedElementInstance {

    /**
     * Class name
     */
	public static final String CLASSNAME = "CIM_Collection";

    /**
     * Constructor.
     */
    public CIM_CollectionInstance() {
        super();
    }

    /**
     * Constructor from a CIMObjectPath
     * @param objectPath
     */
    public CIM_CollectionInstance(CIMObjectPath objectPath) {
        // The path is ignored because this class has no key properties of its own.
        super();
    }

    /**
     * No keys are added, so every collection maps to the same bare class path in a namespace.
     */
    public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
		CIMObjectPath op = new CIMObjectPath(CLASSNAME, namespace);
		return op;
    }

    public String toString() {
        try {
            // The namespace is fixed so that toString does not need a caller's namespace; on
            // failure this returns null instead of throwing.
            return toCIMInstance("root/ibmsd",null).toString();
        } catch (CIMException e) {
        	e.printStackTrace();
        }
        return null;
    }

    protected void updateCIMInstance(CIMInstance instance, String namespace, String[] properties) throws CIMException {
        super.updateCIMInstance(instance, namespace, properties);
        // The filter list is built but nothing is set from it here; all properties come from the
        // superclass.
        List propList = null;
        if (properties!=null) {
            propList = Arrays.asList(properties);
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
     * Matching ignores case, so "cim_collection" is also accepted, as are the names accepted by
     * the parent class.
     */
    public static boolean isa(String pClassName) {
        if (CLASSNAME.equalsIgnoreCase(pClassName))
            return true;
        return CIM_ManagedElementInstance.isa(pClassName);
    }

    public static void printProps() {
        System.out.println("    Caption  string");
        System.out.println("    Description  string");
        System.out.println("    ElementName  string");
    }

    public static void main(String[] args) {
        System.out.println("class CIM_Collection {");
        printProps();
        System.out.println("}");
    }
}
