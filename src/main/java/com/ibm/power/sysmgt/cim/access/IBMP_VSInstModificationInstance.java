/*
 * Models an instance of the CIM class named by CLASSNAME and converts it to the JMPI types
 * CIMObjectPath and CIMInstance. toCIMInstance creates an empty CIMInstance under that name and
 * passes it to updateCIMInstance, which forwards it to the superclass's update. toString follows
 * the same path with a fixed namespace. isa checks this class's name first, then defers to the
 * superclass test. printProps and main print a fixed listing of property names and CIM types,
 * starting with PreviousInstance, to standard output.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * Class IBMP_VSInstModificationInstance
 */
public class IBMP_VSInstModificationInstance extends IBM_InstModificationInstance {

	/**
	 * Used as the class name for both the object path and the built instance, and matched
	 * case-insensitively in isa.
	 */
	public final static String CLASSNAME = "IBMP_VSInstModification";

    /**
     * default constructor
     */
    public IBMP_VSInstModificationInstance() {
        super();
    }
    
    /**
     * converter constructor
     */
    public IBMP_VSInstModificationInstance(CIMObjectPath objp) {
        super();
    }

	public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
 		// The path holds only the class name and namespace; this method adds no key properties.
 		CIMObjectPath objp = new CIMObjectPath(CLASSNAME, namespace);
		return objp;
	}

    @Override
	public String toString() {
    	try {
    		// Uses a fixed namespace and a null property list; on CIMException the stack trace
    		// goes to standard error and null is returned instead of a string.
    		return toCIMInstance("root/ibmsd", null).toString();
    	} catch (CIMException e) {
    		e.printStackTrace();
    		return null;
    	}
    }

	protected void updateCIMInstance(CIMInstance cinst, String namespace, String[] props) throws CIMException {
	    // The superclass receives the same instance, namespace and props first, so its properties
	    // are set before the rest of this method runs.
	    super.updateCIMInstance(cinst, namespace, props);
	    List propsList = null;
	    // props may be null, so Arrays.asList is only reached for a non-null array.
	    if (props != null) {
	        propsList = Arrays.asList(props);
	    }
	}

	public CIMInstance toCIMInstance(String namespace, String[] props) throws CIMException {
	    CIMInstance cinst = new CIMInstance(CLASSNAME);
	    updateCIMInstance(cinst, namespace, props);
	    return cinst;
	}
    
	/**
     * @return The CIM class name of the instance
     */
    @Override
	public String getClassName() {
        return CLASSNAME;
    }
    
    /**
     * @return Returns true if the given CIM class is this class or one of its superclasses
     */
    public static boolean isa(String className) {
        // Example: "ibmp_vsinstmodification" matches here regardless of case, while a superclass
        // name falls through to IBM_InstModificationInstance.isa; a null name fails
        // equalsIgnoreCase and is also passed on.
        if (CLASSNAME.equalsIgnoreCase(className)) {
            return true;
        } else {
            if (IBM_InstModificationInstance.isa(className)) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    public static void printProps() {
        // Fixed text that does not depend on any instance's property values; this listing has one
        // more entry than the creation and deletion listings.
        System.out.println("    PreviousInstance  string");
        System.out.println("    SourceInstance  string");
        System.out.println("    SourceInstanceModelPath  string");
        System.out.println("    SourceInstanceHost  string");
        System.out.println("    IndicationIdentifier  string");
        System.out.println("    CorrelatedIndications  string[ ]");
        System.out.println("    IndicationTime  datetime");
        System.out.println("    PerceivedSeverity  uint16");
        System.out.println("    OtherSeverity  string");
        System.out.println("    IndicationFilterName  string");
    }
    
    public static void main(String args[]) {
	    // Wraps the property listing in a brace block headed by the class name; args are not read.
	    System.out.println("class IBMP_VSInstModification {");
        IBMP_VSInstModificationInstance.printProps();
    	System.out.println("}");
    }
	
}
