/*
 * Filters association objects by the references they hold. The list holds either CIMObjectPath
 * entries, whose key properties are scanned, or CIMInstance entries, whose full property lists are
 * scanned; the objectPaths flag says which. getReferences returns the association entries that
 * point at a given path. getAssociatorObjectPaths returns the paths at the other end of those
 * associations. References are compared through their string forms.
 */
package com.ibm.power.vsm.cim.access;

import com.ibm.power.sysmgt.cim.access.ProviderUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;

public class AssociationProviderUtils
{
    /**
     * Returns each entry that has a reference property whose string form equals objectPathRef
     * exactly, with case counting. If resultRole is given, that property's name must also equal
     * resultRole, ignoring case; an empty or null role matches any name.
     */
    public static List getReferences(
        List instances,
        CIMObjectPath objectPathRef,
        String resultRole,
        boolean objectPaths)
        throws CIMException
    {
        List list = new LinkedList();
        Iterator ite = instances.iterator();
        Vector allProperties = null;
        CIMObjectPath objectPath = null;
        CIMInstance cimInstance = null;
        while (ite.hasNext())
        {

            // the list holds either object paths or instances
            if (objectPaths == true)
            {
                objectPath = (CIMObjectPath) ite.next();
                allProperties = objectPath.getKeys();
            }
            else
            {
                cimInstance = (CIMInstance) ite.next();
                allProperties = cimInstance.getProperties();
            }

            int vectorSize = allProperties.size();

            for (int i = 0; i < vectorSize; i++)
            {

                CIMProperty cimProperty = null;
                cimProperty = (CIMProperty) allProperties.elementAt(i);

                CIMObjectPath objectPathProp = null;

                // Only reference properties are compared, and the value of each one is cast to
                // CIMObjectPath, so every reference must hold one.
                if (cimProperty.isReference())
                {

                    objectPathProp =
                        (CIMObjectPath) cimProperty.getValue().getValue();

                    if (objectPathRef.toString().equals(objectPathProp.toString()))
                    {
                        if (ProviderUtils.emptyOrNull(resultRole)
                            || cimProperty.getName().equalsIgnoreCase(resultRole))
                        {
                            // No break follows, so an entry with two matching reference properties
                            // is added twice.
                            if (objectPaths == true)
                                list.add(objectPath);
                            else
                                list.add(cimInstance);
                        }
                    }

                }

            }
        }

        return list;

    }

    /**
     * Makes two passes per entry. The first pass looks for a reference equal to objectPathRef,
     * ignoring case, and under the associationsRole name if one is given. Only when one is found
     * does the second pass collect every other reference, filtered by resultRole and by
     * resultClass against the referenced class name, both ignoring case. For example, an entry
     * whose references are A and B, with A equal to objectPathRef, contributes B.
     */
    public static List getAssociatorObjectPaths(
        List instances,
        CIMObjectPath objectPathRef,
        String associationsRole,
        String resultRole,
        String resultClass,
        boolean objectPaths)
        throws CIMException
    {
        Iterator ite = instances.iterator();
        List list = new LinkedList();
        CIMObjectPath objectPathTest = null;
        CIMInstance cimInstanceTest = null;
        boolean found = false;
        Vector allPropertiesTest = null;

        while (ite.hasNext())
        {
            if (objectPaths == true)
            {
                objectPathTest = (CIMObjectPath) ite.next();
                allPropertiesTest = objectPathTest.getKeys();
            }
            else
            {
                cimInstanceTest = (CIMInstance) ite.next();
                allPropertiesTest = cimInstanceTest.getProperties();
            }
            // Reset for each entry so that a match in an earlier entry does not carry over.
            found = false;
            int innerVectorSize = allPropertiesTest.size();
            for (int i = 0; i < innerVectorSize; i++)
            {
                CIMProperty cimInnerProperty =
                    (CIMProperty) allPropertiesTest.elementAt(i);
                if (cimInnerProperty.isReference())
                {
                    CIMObjectPath objectPathInnerProperty =
                        (CIMObjectPath) cimInnerProperty
                            .getValue()
                            .getValue();
                    if (objectPathRef
                        .toString()
                        .equalsIgnoreCase(objectPathInnerProperty.toString()))
                        if (ProviderUtils.emptyOrNull(associationsRole)
                            || cimInnerProperty
                                .getName()
                                .equalsIgnoreCase(associationsRole))
                        {
                            found = true;
                            break;
                        }
                }
            }
            if (found == true)
            {
                int vectorSize = allPropertiesTest.size();

                for (int j = 0; j < vectorSize; j++)
                {
                    CIMProperty cimOuterProperty =
                        (CIMProperty) allPropertiesTest.elementAt(j);

                    if (cimOuterProperty.isReference())
                    {
                        CIMObjectPath objectPathOuterProperty =
                            (CIMObjectPath) cimOuterProperty
                                .getValue()
                                .getValue();
                        // References equal to objectPathRef are skipped, so the reference the
                        // entry was matched on is never returned, nor any other reference with the
                        // same string form.
                        if (!objectPathRef
                            .toString()
                            .equalsIgnoreCase(
                                objectPathOuterProperty.toString()))

                            if (ProviderUtils.emptyOrNull(resultRole)
                                || cimOuterProperty
                                    .getName()
                                    .equalsIgnoreCase(resultRole))

                                if (ProviderUtils.emptyOrNull(resultClass)
                                    || resultClass.equalsIgnoreCase(
                                        objectPathOuterProperty
                                            .getObjectName()))
                                    list.add(objectPathOuterProperty);

                    }

                }
            }
            else
            {
                // Entries that do not reference objectPathRef, or not under the given role, add
                // nothing to the result; only a console line is printed.
                System.out.println(
                    "Input values not correct for cop or role");
            }

        }
        // The same path can appear more than once when several entries point to it.
        return list;

    }

}
