package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * The CIM class that represent an instance of CIM_SystemPackaging.
 */
public class CIM_SystemPackagingInstance extends CIM_DependencyInstance {
	//class name
	public final static String CLASSNAME = "CIM_SystemPackaging";

	/**
	 * Constructor to build instances with a key.
	 */
	public CIM_SystemPackagingInstance(InstanceInterface antecedent, InstanceInterface dependent) {
		//keys
		super(antecedent, dependent);
	}

	/**
	 * Constructor to build instances with a CIMObjectPath.
	 */
	public CIM_SystemPackagingInstance(CIMObjectPath cop) {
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
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		// Each reference key is the path of the related instance built in the same namespace as
		// this association; a null antecedent or dependent fails here.
		cop.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(namespace)));
		cop.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(namespace)));
		return cop;
	}

	/**
	 * Variant for when the two ends live in different namespaces: the association path uses
	 * namespace, and each reference uses its own.
	 */
	public CIMObjectPath toCIMObjectPath(String namespace, String autNamespace, String depNamespace)
		throws CIMException {
		CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
		cop.addKey("Antecedent", new CIMValue(getAntecedent().toCIMObjectPath(autNamespace)));
		cop.addKey("Dependent", new CIMValue(getDependent().toCIMObjectPath(depNamespace)));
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
			// Returns null, after printing the stack trace, if building the instance fails.
			cim = toCIMInstance("root/ibmsd", null);
			s = cim.toString();
		} catch (CIMException e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Adds nothing beyond the superclass; the two references are already set there, so pl is built
	 * but never read.
	 */
	protected void updateCIMInstance(CIMInstance ci, String namespace, String[] propList) throws CIMException {
		super.updateCIMInstance(ci, namespace, propList);

		List pl = null;
		if(propList != null) {
			pl = Arrays.asList(propList);
		}

//keys handled 
	}

	/**
	 * Build a CIMInstance for this instance.
	 * @return CIMInstance
	 * @exception CIMException 
	 */
	public CIMInstance toCIMInstance(String namespace, String[] propList) throws CIMException {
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
		// Case-insensitive match on this class name, otherwise deferred to
		// CIM_DependencyInstance.isa.
		if( CLASSNAME.equalsIgnoreCase(className) ) {
			return(true);
		}
		return(CIM_DependencyInstance.isa(className));
	}


	/**
	 * Both reference properties are keys; the antecedent points to a physical element and the
	 * dependent to a system.
	 */
	public static void printProps() {
		//CIM_SystemPackaging props
		System.out.println("    Antecedent  CIM_PhysicalElement REF  <=========key");
		System.out.println("    Dependent  CIM_System REF  <=========key");
	}

	public static void main(String[] args) {
		System.out.println("class CIM_SystemPackaging {");
		CIM_SystemPackagingInstance.printProps();
		System.out.println("}");
	}
}
