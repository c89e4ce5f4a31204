package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * <code>IBM_SystemComponentInstance</code> class provides access to the
 * methods used by other packages to access/manipulate the CIM instance
 * attributes and its methods.
 */
public class IBM_SystemComponentInstance extends CIM_SystemComponentInstance {
  /**
   * Classname
   */
  public static final String CLASSNAME = "IBM_SystemComponent";


  /**
   * Constructor for an Instance.
   *
   * @param groupComponentInst the CIM_System instance
   * @param partComponentInst the CIM_ManagedSystemElement instance
   */
  public IBM_SystemComponentInstance(
      InstanceInterface groupComponentInst,
      InstanceInterface partComponentInst) {
    // Both references are handed to the parent unchanged; this class adds no keys of its own
    // beyond the two it inherits.
    super(groupComponentInst, partComponentInst);
  }


  /**
   * Constructor for an CIMObjectPath.
   *
   * @param path  the CIMObjectPath based on namespace=NAME_SPACE
   */
  public IBM_SystemComponentInstance(CIMObjectPath path) {
    super(path);
  }


  /**
   * Convert the IBM_SystemComponentInstance into CIMObjectPath.
   *
   * @param namespace  the namespace to be used
   * @return the CIMObjectPath
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(String namespace)
      throws CIMException {
    // The key names must match the parent's reference property names exactly, since getList and
    // the role checks compare roles against these same strings.
    CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
    // Each key value is the referenced object's own path, so the group and part instances must be
    // non-null before this is called.
    path.addKey("GroupComponent", 
        new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
    path.addKey("PartComponent", 
        new CIMValue(getPartComponent().toCIMObjectPath(namespace)));
    return path;
  }
  
  /**
   * Creates a java object path from a given CIM name for this instance.
   *
   * @param namespace  the namespace to be used
   * @param namespaceForCSI  the namespace to be used for CSI.
   * @param namespaceForMSI  the namespace to be used for MSI.
   * @return the CIMObjectPath
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(
          String namespace, String namespaceForCSI, String namespaceForMSI) 
  throws CIMException {
    // Unlike the single-namespace overload, each referenced path may live in a different namespace
    // than the association itself.
    CIMObjectPath path = new CIMObjectPath(CLASSNAME, namespace);
    path.addKey("GroupComponent", 
            new CIMValue(getGroupComponent().toCIMObjectPath(namespaceForCSI)));
    path.addKey("PartComponent", 
            new CIMValue(getPartComponent().toCIMObjectPath(namespaceForMSI)));
    return path;
  }

  
  /**
   * Method to display the values of the IBM_SystemComponent properties.
   */
  public String toString() {
    try {
      /*
       * Always call with NAME_SPACE for debug purpose.
       */
      return toCIMInstance(NAME_SPACE, null).toString();
    } catch (CIMException e) {
      // A failed conversion yields null rather than text, so callers that concatenate the result
      // will see the word null.
      e.printStackTrace();
      return null;
    }
  }


  /**
   * Method to update the CIMInstance with the actual values of the object 
   * attributes.
   *
   * @param cimInstance  CIMInstance object to be updated
   * @param namespace  the namespace to be used
   * @param properties  properties of the CIMInstance
   * @throws CIMException
   */
  protected void updateCIMInstance(
      CIMInstance cimInstance,
      String namespace,
      String[] properties)
  throws CIMException {
    // The parent fills the two reference properties; this class only adds the filter hook below.
    super.updateCIMInstance(cimInstance, namespace, properties);
  
    // To optimize queries, one can go many levels deep, trying to 
    // collect/map all the desired properties that will satisfy this query.
    List requestedProps = null;
    if (properties != null) {
      // The list built here is never read; a null properties array means all properties.
      requestedProps = Arrays.asList(properties);
    }
    // Use supplied arrays of keys and values to update class props
    // For clients who want specific properties only, it would be easy to
    // know what client wants and fill it in here.
    // This array. properties[], is passed from the GetInstance and
    // EnumerateInstances operations, as well as "associator calls.

  } // end updateCimInstance()
  
  /**
   * Get the values of properties of this instance and convert it into a 
   * CIMInstance.
   *
   * @param namespace  the namespace to be used
   * @param properties  properties of the CIMInstance
   * @return CIMInstance
   * @throws CIMException
   */
  public CIMInstance toCIMInstance(String namespace, String[] properties)
      throws CIMException {
    CIMInstance cimInstance = new CIMInstance(CLASSNAME);
    // The instance is created with this class name so the parent's fill writes into an
    // IBM_SystemComponent object.
    updateCIMInstance(cimInstance, namespace, properties);
    return cimInstance;
  }

  /**
   * getClassName() method is used to get the classname of an instance.
   * @see com.ibm.power.sysmgt.cim.access.InstanceInterface#getClassName()
   *
   * @return java.lang.String
   */
  public String getClassName() {
    return CLASSNAME;
  }

  /**
   * isa() method is used to determine if the className is same as this 
   * implementation class.
   *
   * @param className  classname to compare with
   * @return boolean
   */
  public static boolean isa(String className) {
    // Matching is case-insensitive, and any name the parent class accepts also counts as a match.
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_SystemComponentInstance.isa(className);
  }
  
  /**
   * Method to print all the properties that can be set for the
   * IBM_SystemComponent.
   */
  public static void printProps() {
    // Debug listing only; the type names printed here are not checked against the real references.
    System.out.println("    " + "GroupComponent" + "  " + "CIM_System" +
        " REF  <=========key");
    System.out.println("    " + "PartComponent" + "  " + "CIM_ManagedSystemElement" +
        " REF  <=========key");

  } // end printProps()

  /**
   * List the properties of class IBM_SystemComponent.
   * 
   * @param args ignored
   */
  public static void main(String[] args) {
    System.out.println("class IBM_SystemComponent {");
    printProps();
    System.out.println("}");

  }

}
