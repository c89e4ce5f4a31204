package com.ibm.power.sysmgt.cim.access;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;

/**
 * <code>InstanceInterface</code> interface provides access to the
 * methods used by other packages to access/manipulate the CIM instance
 * attributes and its methods.
 * <p>
 * Any method that is common to all CIM object classes and is needed to be
 * accessed by other packages is declared here.  All the implementation
 * classes implement these methods.
 * <p>
 * For any common method declared in a class, it is much easier to handle
 * elements of that class via the InstanceInterface (coded in one
 * place, generalizable) rather than cast the object and coding specific
 * calls (coded in multiple places, tough to maintain).
 *
 */
public interface InstanceInterface {

  /**
   * Namespace to use
   */
  String NAME_SPACE = "root/ibmsd";
  
  /**
   * Returns the classname.
   *
   * @return the classname
   */
  String getClassName();

  /**
   * Converts the instance into CIMObjectPath passing the nameSpace.
   *
   * @param nameSpace  the namespace to be used
   * @return the CIMObjectPath
   * @throws CIMException
   */
  CIMObjectPath toCIMObjectPath(String nameSpace) throws CIMException;


  /**
   * Converts this instance into a CIMInstance including the CIMProperty's
   * specified in the string array.
   *
   * @param nameSpace  the namespace to be used
   * @param propertyList  properties to be used
   * @return the CIMInstance
   * @throws CIMException
   */
  CIMInstance toCIMInstance(
      String nameSpace, String[] propertyList)
      throws CIMException;
  
  /**
   * Proxy to the instance's toString().
   *
   * @return a <code>String</code> representation of the instance
   */
  String toString();
}
