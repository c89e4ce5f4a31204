/*
 * Models the IBMP_VirtualSystemSettingDataComponent association, which ties a group component to a
 * part component, and turns it into Pegasus JMPI object paths and instances. The superclass stores
 * both endpoints. Object paths use the reference path of each endpoint as a key, and toCIMInstance
 * stamps this class name on a new instance before the superclass fills its properties.
 */
package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;

public class IBMP_VirtualSystemSettingDataComponentInstance extends CIM_VirtualSystemSettingDataComponentInstance
{
  public static final String CLASSNAME = "IBMP_VirtualSystemSettingDataComponent";

  public IBMP_VirtualSystemSettingDataComponentInstance(InstanceInterface groupComponent, InstanceInterface partComponent)
  {
    super(groupComponent, partComponent);
  }

  public IBMP_VirtualSystemSettingDataComponentInstance(CIMObjectPath path) {
    super(path);
  }

  /**
   * Builds both the GroupComponent and PartComponent reference paths in the association's own
   * namespace.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(inNamespace)));
    cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(inNamespace)));
    return cop;
  }

  /**
   * Builds each endpoint reference in its own namespace, for associations that cross namespaces;
   * the association path still uses inNamespace.
   */
  public CIMObjectPath toCIMObjectPath(String inNamespace, String groupComponentNamespace, String partComponentNamespace) throws CIMException
  {
    CIMObjectPath cop = new CIMObjectPath(CLASSNAME, inNamespace);
    cop.addKey("GroupComponent", new CIMValue(getGroupComponent().toCIMObjectPath(groupComponentNamespace)));
    cop.addKey("PartComponent", new CIMValue(getPartComponent().toCIMObjectPath(partComponentNamespace)));
    return cop;
  }

  public String toString()
  {
    // Uses the fixed namespace root/ibmsd with no property filter. If a CIMException occurs, the
    // stack trace is printed and null is returned.
    try {
      return toCIMInstance("root/ibmsd", null).toString();
    } catch (CIMException e) {
      e.printStackTrace();
    }return null;
  }

  protected void updateCIMInstance(CIMInstance ci, String inNamespace, String[] localOnly) throws CIMException
  {
    super.updateCIMInstance(ci, inNamespace, localOnly);
    List plo = null;
    if (localOnly != null) {
      plo = Arrays.asList(localOnly);
    }
  }

  /**
   * Naming the instance here rather than in the superclass makes the output report this subclass's
   * class name.
   */
  public CIMInstance toCIMInstance(String inNamespace, String[] localOnly)
    throws CIMException
  {
    CIMInstance ci = new CIMInstance(CLASSNAME);
    updateCIMInstance(ci, inNamespace, localOnly);
    return ci;
  }

  public String getClassName()
  {
    return CLASSNAME;
  }

  /**
   * Matches this class name ignoring case; otherwise it delegates to the parent's isa, so any name
   * the parent accepts is also accepted.
   */
  public static boolean isa(String className)
  {
    if (CLASSNAME.equalsIgnoreCase(className)) {
      return true;
    }
    return CIM_VirtualSystemSettingDataComponentInstance.isa(className);
  }

  /**
   * Prints a fixed description of the two key references; the text is not derived from any
   * instance.
   */
  public static void printProps()
  {
    System.out.println("    GroupComponent  CIM_ManagedElement REF  <=========key");

    System.out.println("    PartComponent  CIM_ManagedElement REF  <=========key");
  }

  public static void main(String[] args)
  {
    System.out.println("class IBMP_VirtualSystemSettingDataComponent {");
    printProps();
    System.out.println("}");
  }
}
