package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * <code>IBM_SystemDeviceInstance</code> class provides access to the
 * methods used by other packages to access/manipulate the CIM instance
 * attributes and its methods.
 */
public class IBM_SystemDeviceInstance extends CIM_SystemDeviceInstance {
  /**
   * Classname
   */
  public static final String CLASSNAME = "IBM_SystemDevice";


  /**
   * Constructor for an Instance.
   *
   * @param groupComponentInst the CIM_System instance
   * @param partComponentInst the CIM_LogicalDevice instance
   */
  public IBM_SystemDeviceInstance(
      InstanceInterface groupComponentInst,
      InstanceInterface partComponentInst) {
    super(groupComponentInst, partComponentInst);
  }


  /**
   * Constructor for an CIMObjectPath.
   *
   * @param path  the CIMObjectPath based on namespace=NAME_SPACE
   */
  public IBM_SystemDeviceInstance(CIMObjectPath path) {
    super(path);
  }


  /**
   * Convert the IBM_SystemDeviceInstance into CIMObjectPath.
   *
   * @param namespace  the namespace to be used
   * @return the CIMObjectPath
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(String namespace)
          throws CIMException {

    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
    cop.addKey("GroupComponent", 
            new CIMValue(getGroupComponent().toCIMObjectPath(namespace)));
    cop.addKey("PartComponent", 
            new CIMValue(getPartComponent().toCIMObjectPath(namespace)));
    return cop;
  }

  
  /**
   * Method to display the values of the IBM_SystemDevice properties.
   */
  public String toString() {
    try {
      /*
       * Always call with NAME_SPACE for debug purpose.
       */
      return toCIMInstance(NAME_SPACE, null).toString();
    } catch (CIMException e) {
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
    super.updateCIMInstance(cimInstance, namespace, properties);
  
    // To optimize queries, one can go many levels deep, trying to 
    // collect/map all the desired properties that will satisfy this query.
    List requestedProps = null;
    if (properties != null) {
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
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_SystemDeviceInstance.isa(className);
  }
  
  
  /**
   * Method to print all the properties that can be set for the
   * IBM_SystemDevice.
   */
  public static void printProps() {
    System.out.println("    " + "GroupComponent" + "  " + "CIM_System" +
        " REF  <=========key");
    System.out.println("    " + "PartComponent" + "  " + "CIM_LogicalDevice" +
            " REF  <=========key");

  } // end printProps()

  /**
   * List the properties of class IBM_SystemDevice.
   * 
   * @param args ignored
   */
  public static void main(String[] args) {
    System.out.println("class IBM_SystemDevice {");
    printProps();
    System.out.println("}");

  }

}
