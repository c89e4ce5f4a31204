package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

/**
 * IBM_TaggedCollection is the association between IBM_HWCtrlPoint and
 * IBMP_ComputerSystem.
 */
public class IBM_TaggedCollectionInstance implements InstanceInterface {

  /**
   * Always true; this class is only ever an association.
   */
  private boolean mIsAssociation = true;

  /**
   * Classname
   */
  public static final String CLASSNAME = "IBM_TaggedCollection";

  /**
   * Key property
   */
  public static final String KEY_SYSTEMSPECIFICCOLLECTION = 
    "SystemSpecificCollection";

  /**
   * Key property
   */
  public static final String KEY_MEMBEROFCOLLECTION = 
    "MemberOfCollection";

  // Keys for this instance

  /**
   * Reference to the instance HMC
   */
  private InstanceInterface mSystemSpecificCollection;
  /**
   * Reference to the managed Power 5 system.
   */
  private InstanceInterface mMemberOfCollection;

  public boolean isAssociation() {
    return mIsAssociation;
  }

  /**
   * Constructor for an Instance.
   *
   * @param sys the system instance
   * @param cs the computer system instance
   */
  public IBM_TaggedCollectionInstance( 
      InstanceInterface sys,
      InstanceInterface cs) {
    // Either reference may be null; updateCIMInstance then omits that property, but
    // toCIMObjectPath would fail.
    mSystemSpecificCollection = sys;
    mMemberOfCollection = cs;
  }

  /**
   * Constructor for an CIMObjectPath.
   *
   * @param path  the CIMObjectPath based on namespace=NAME_SPACE
   */
  public IBM_TaggedCollectionInstance(CIMObjectPath path) {
    // The key values must decode to InstanceInterface objects; anything else throws
    // ClassCastException.
    mSystemSpecificCollection = (InstanceInterface) 
                  InstanceUtils.getKeyValue(path, KEY_SYSTEMSPECIFICCOLLECTION);
    mMemberOfCollection = (InstanceInterface) 
                  InstanceUtils.getKeyValue(path, KEY_MEMBEROFCOLLECTION);
  }
  
  /**
   * Creates a java object path from a given CIM name for this instance.
   *
   * @param namespace  the namespace to be used
   * @return the CIMObjectPath
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(String namespace) throws CIMException {
    // Both references must be non-null, since each key value is built from the referenced object's
    // own path.
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
    cop.addKey(KEY_SYSTEMSPECIFICCOLLECTION, 
        new CIMValue(getSystemSpecificCollection().toCIMObjectPath(namespace)));
    cop.addKey(KEY_MEMBEROFCOLLECTION,
        new CIMValue(getMemberOfCollection().toCIMObjectPath(namespace)));
    return cop;
  }
  
  /**
   * Creates a java object path from a given CIM name for this instance.
   *
   * @param namespace  the namespace to be used
   * @param namespaceSS  the namespace to be used for IBM System Spec.
   * @param namespaceMOC  the namespace to be used for IBMP Computer System.
   * @return the CIMObjectPath
   * @throws CIMException
   */
  public CIMObjectPath toCIMObjectPath(
      String namespace, String namespaceSS, String namespaceMOC) 
  throws CIMException {
    // Each referenced path may be built in a different namespace from the association itself.
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, namespace);
    cop.addKey(KEY_SYSTEMSPECIFICCOLLECTION, 
      new CIMValue(getSystemSpecificCollection().toCIMObjectPath(namespaceSS)));
    cop.addKey(KEY_MEMBEROFCOLLECTION, new CIMValue(
      getMemberOfCollection().toCIMObjectPath(namespaceMOC)));
    return cop;
  }

  /**
   * Method to display the values of the IBM_TaggedCollection properties.
   */
  public String toString() {
    // Uses the fixed namespace so the printed text is the same for every caller.
    try {
      /*
       * Always call with NAME_SPACE for debug purpose.
       */
      return toCIMInstance(NAME_SPACE, null).toString();
    } catch (CIMException e) {
      // On failure the text form is null rather than an error message.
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
    // To optimize queries, one can go many levels deep, trying to 
    // collect/map all the desired properties that will satisfy this query.
    List _Debug = null;
    // The list exists only so the contains checks below can test membership; it is built only when
    // a filter is given.
    if (properties != null) {
      _Debug = Arrays.asList(properties);
    }
    // Use supplied arrays of keys and values to update class props
    // For clients who want specific properties only, it would be easy to
    // know what client wants and fill it in here.
    // This array. properties[], is passed from the GetInstance and
    // EnumerateInstances operations, as well as "associator calls.
    

    if ( (mSystemSpecificCollection != null) &&
            (properties == null || _Debug.contains(KEY_SYSTEMSPECIFICCOLLECTION))) {
      cimInstance.setProperty(KEY_SYSTEMSPECIFICCOLLECTION, 
        new CIMValue(mSystemSpecificCollection.toCIMObjectPath(namespace)));
    }

    if ( (mMemberOfCollection != null) &&
            (properties == null || _Debug.contains(KEY_MEMBEROFCOLLECTION))) {
      cimInstance.setProperty(KEY_MEMBEROFCOLLECTION, 
        new CIMValue(mMemberOfCollection.toCIMObjectPath(namespace)));
    }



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
  public CIMInstance toCIMInstance(
          String namespace, String[] properties) throws CIMException {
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
    // Matching is case-insensitive; no parent class is consulted, so only this exact name matches.
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }

    return false;
  }

  /**
   * Gets the value of SystemSpecificCollection for a key identifier.
   * 
   * @return Returns the SystemSpecificCollection.
   */
  public InstanceInterface getSystemSpecificCollection() {
    return mSystemSpecificCollection;
  }

   /**
   * Gets the value of MemberOfCollection for a key identifier.
   * 
   * @return Returns the MemberOfCollection.
   */
  public InstanceInterface getMemberOfCollection() {
    return mMemberOfCollection;
  }

  /**
   * Method to print all the properties that can be set for the IBM_TaggedCollection
   */
  public static void printProps() {

    // Debug listing only; the type names printed here are not checked against the actual
    // references.
    System.out.println("    " + KEY_SYSTEMSPECIFICCOLLECTION + 
        "  " + "IBM_HWCtrlPoint" + " REF  <=========key");

    System.out.println("    " + KEY_MEMBEROFCOLLECTION + 
        "  " + "IBMP_ComputerSystem" + " REF  <=========key");

  } // end printProps()

  /**
   * List the properties of class IBM_TaggedCollection.
   * 
   * @param args ignored
   */
  public static void main(String[] args) {
    System.out.println("class IBM_TaggedCollection {");
    printProps();
    System.out.println("}");
  } // end main

} // end IBM_TaggedCollectionInstance class
