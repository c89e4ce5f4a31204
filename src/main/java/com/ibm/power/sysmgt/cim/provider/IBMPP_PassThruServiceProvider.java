/*
 * Serves the IBMPP_PassThruService CIM class to a Pegasus CIM server through the JMPI instance and
 * method provider interfaces, handling reads and one method call. Each request builds a new
 * IBMPP_PassThruServiceInterface for the caller's user name from the OperationContext. The static
 * helpers at the bottom convert between CIMObjectPath keys and IBMPP_PassThruServiceInstance
 * objects, and the interface does the lookup or the command. Create, modify, delete and query
 * requests fail with CIM_ERR_NOT_SUPPORTED. Every handled operation treats errors the same way: a
 * CIMException is logged and rethrown unchanged, and any other Throwable is logged and replaced by
 * CIM_ERR_FAILED.
 */
package com.ibm.power.sysmgt.cim.provider;

import com.ibm.power.sysmgt.cim.access.IBMPP_PassThruServiceInstance;
import com.ibm.power.sysmgt.cim.access.IBMPP_PassThruServiceInterface;
import com.ibm.power.sysmgt.cim.access.ProviderUtils;
import com.ibm.power.sysmgt.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.pegasus.jmpi.CIMClass;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMOMHandle;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.InstanceProvider2;
import org.pegasus.jmpi.MethodProvider2;
import org.pegasus.jmpi.OperationContext;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * Instance and method provider for the IBMPP_PassThruService class
 *
 */
public class IBMPP_PassThruServiceProvider implements MethodProvider2, InstanceProvider2
{
    
    /**
     * Constructor
     */
    public IBMPP_PassThruServiceProvider()
    {
        super();
        Log.logSysOut("IBMPP_PassThruServiceProvider: constructor()");
    }

    /**
     * The getInstance method gets the properties for a single instance. 
     */
    public CIMInstance getInstance(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean local, boolean qualifier, String[] properties) throws CIMException
    {
        Log.logSysOut("IBMPP_PassThruServiceProvider: getInstance() ->");
        CIMInstance inst = null;

        try
        {
            // The provider has no fields, so each request makes its own interface object bound to
            // the user name from this request's context, and nothing carries over between calls.
            IBMPP_PassThruServiceInterface dataAPI = new IBMPP_PassThruServiceInterface(ProviderUtils.getUserName(context));
            // Only the key values of the requested path go into data. A false result from
            // dataAPI.getInstance becomes CIM_ERR_NOT_FOUND, so a missing instance never comes
            // back as null.
            IBMPP_PassThruServiceInstance data = convertFromObjectPath(objectPath);
            if (!dataAPI.getInstance(data))
            {
                throw new CIMException("CIM_ERR_NOT_FOUND");
            }
            // makeInstance copies only the four key values, read back from data after the lookup,
            // so the returned instance carries nothing but keys.
            inst = makeInstance(properties, data);
        }
        catch(CIMException e)
        {
            // CIM_ERR_NOT_FOUND thrown above arrives here and is passed on unchanged after
            // logging.
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            // Any other failure, such as a runtime error from the interface layer, reaches the
            // client only as CIM_ERR_FAILED, and the real cause stays in the log.
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            // Runs after success and after every throw, so each entry log line gets a matching
            // exit line.
            Log.logSysOut("IBMPP_PassThruServiceProvider: getInstance() <-");
        }
        return inst;
    }

    /** 
     * The createInstance method is not supported
     */
    public CIMObjectPath createInstance(OperationContext context, CIMObjectPath cop, CIMInstance newObj) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    /**
     * The setInstance method is not supported
     */
    public void setInstance(OperationContext context, CIMObjectPath cop, CIMInstance newObj) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * The deleteInstance method is not supported
     */
    public void deleteInstance(OperationContext context, CIMObjectPath cop) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }
    
    /**
     * The enumerateInstances method is used to list all instances
     */
    public Vector enumerateInstances(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, boolean local, boolean qualifier, String[] properties) throws CIMException
    {
        Log.logSysOut("IBMPP_PassThruServiceProvider: enumerateInstances() ->");
        Vector v = null;

        try
        {
            IBMPP_PassThruServiceInterface dataAPI = new IBMPP_PassThruServiceInterface(ProviderUtils.getUserName(context));
            // Every element is cast to IBMPP_PassThruServiceInstance below. An element of another
            // type fails the cast and surfaces as CIM_ERR_FAILED.
            List data = dataAPI.enumInstances();
            // The vector is sized to the list and gets one CIMInstance per element, in list order.
            // An empty list returns an empty vector, not null.
            v = new Vector(data.size());
            for (Iterator i = data.iterator(); i.hasNext();)
            {
                IBMPP_PassThruServiceInstance ifd = (IBMPP_PassThruServiceInstance) i.next();
                v.add(makeInstance(properties, ifd));
            }
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMPP_PassThruServiceProvider: enumerateInstances() <-");
        }
        return v;
    }

    /**
     * The enumerateInstanceNames method is used to enumerate instance names only
     */
    public Vector enumerateInstanceNames(OperationContext context, CIMObjectPath objectPath, CIMClass cls) throws CIMException
    {
        Log.logSysOut("IBMPP_PassThruServiceProvider: enumerateInstanceNames() ->");
        // This empty vector is replaced once the name list is fetched. If anything throws first,
        // it is never returned, because both catch blocks always throw.
        Vector v = new Vector();

        try
        {
            IBMPP_PassThruServiceInterface dataAPI = new IBMPP_PassThruServiceInterface(ProviderUtils.getUserName(context));
            List data = dataAPI.enumInstanceNames();
            v = new Vector(data.size());
            for (Iterator i = data.iterator(); i.hasNext();)
            {
                IBMPP_PassThruServiceInstance ifd = (IBMPP_PassThruServiceInstance) i.next();
                // Each name path takes its namespace from the incoming objectPath, so names come
                // back in the namespace the client asked about.
                v.add(makeObjectPath(objectPath, ifd));
            }
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
            Log.logSysOut("IBMPP_PassThruServiceProvider: enumerateInstanceNames() <-");
        }
        return v;
    }
    
    /**
     * The execQuery method is not supported
     */
    public Vector execQuery(OperationContext context, CIMObjectPath objectPath, CIMClass cimClass, String queryLang, String query) throws CIMException
    {
        throw new CIMException("CIM_ERR_NOT_SUPPORTED");
    }

    /**
     * One time initialization steps
     */
    public void initialize(CIMOMHandle handle) throws CIMException
    {
        Log.logSysOut("IBMPP_PassThruServiceProvider: initialize()");
        // The component health provider makes the same call from its own initialize.
        ProviderUtils.initialize();
    }

    /**
     * Nothing to clean up
     */
    public void cleanup() throws CIMException
    {
    }
    
    /**
     * Handles the SendPassThruIPMICmd method; any other method name is rejected
     */
    public CIMValue invokeMethod(OperationContext operationContext, CIMObjectPath objectPath, String method, Vector in_args, Vector out_args) throws CIMException
    {
        Log.logSysOut("IBMPP_PassThruServiceProvider: invokeMethod() ->");
        CIMValue returnValue = null;
        Map returnMap = null;
        
        Log.logSysOut("ObjectPath provided: " + objectPath.toString());
        try
        {          
            IBMPP_PassThruServiceInterface dataAPI = new IBMPP_PassThruServiceInterface(ProviderUtils.getUserName(operationContext));
            // Only a path that carries both Name and SystemName values can run a method. Otherwise
            // CIM_ERR_METHOD_NOT_AVAILABLE is thrown before the method name is even looked at.
            IBMPP_PassThruServiceInstance data = convertFromObjectPath(objectPath);
                         
            if(data != null && data.getName() != null && data.getSystemName() != null)
            {
              // The method name is matched case-insensitively, so sendpassthruipmicmd is accepted
              // as well.
              if ("SendPassThruIPMICmd".equalsIgnoreCase(method))
              {
                // The two arguments are taken by position from the vector that
                // ProviderUtils.checkMethodPropertyNames returns, and both are cast to String.
                // Fewer than two elements, or a non-String value, throws and is reported as
                // CIM_ERR_FAILED.
                Vector in_args_final = ProviderUtils.checkMethodPropertyNames(IBMPP_PassThruServiceInstance.METH_PROPERTY_NAMES_SENDPASSTHRUIPMICMD, in_args);
                System.out.println("(Vector) in_args.get(0) = " + in_args_final.get(0));
                System.out.println("(Vector) in_args.get(1) = " + in_args_final.get(1));
                Log.logSysOut("in_args = " + in_args_final);
                
                // The return value is a CIM_UINT8 rc; on success (rc == 0) the
                // response string is also placed in out_args as property "response".
                returnMap = dataAPI.SendPassThruIPMICmd(data, (String)in_args_final.get(0), (String)in_args_final.get(1));
                
                String resp = null;
                UnsignedInt8 rc = null;
      		  // With no map or no rc entry, the else branch below forces rc to 1 and no response
      		  // is written. A non-zero rc from the interface is returned as is, also without a
      		  // response. For example, rc 0 with response "x" puts "x" first in out_args, while rc
      		  // 3 returns 3 and leaves out_args alone.
      		  if(returnMap != null && returnMap.get("rc") != null)
      		  {
      		    rc = (UnsignedInt8) returnMap.get("rc");
      		    if(rc.intValue() == 0)
                {
                  resp = (String) returnMap.get("response");
                  Log.logSysOut("resp = " +  resp);
                  if(out_args == null)
                    out_args = new Vector<Object>();
                  
                  // An empty out_args gets the response appended. Otherwise the response
                  // overwrites slot 0, so whatever element was there before is replaced.
                  if(out_args.size() < 1)
                  {
                    Log.logSysOut("EMPTY out");
                    out_args.add(new CIMProperty("response", new CIMValue(resp)));
                  }  
                  else 
                    out_args.setElementAt(new CIMProperty("response", new CIMValue(resp)), 0);
                }  
                
                System.out.println("IBMP_CEC_CSProvider -- out = " + out_args);
      				}
                else
                  rc = new UnsignedInt8((short)1);              	
            
                // Whichever branch set rc, it becomes the CIM return value. The return inside try
                // still runs the finally block first.
                returnValue = new CIMValue(rc);
                
                return returnValue;
              }
              else
              {
                // Any other method name on a valid instance path gives CIM_ERR_METHOD_NOT_FOUND.
                Log.logSysOut("IBMPP_PassThruServiceProvider: invokeMethod() <- CIM_ERR_METHOD_NOT_FOUND: "+ method);
                throw new CIMException("CIM_ERR_METHOD_NOT_FOUND");
              }
            }
            else
            {
              throw new CIMException("CIM_ERR_METHOD_NOT_AVAILABLE");
            }
        }
        catch(CIMException e)
        {
            e.printStackTrace();
            Log.log(e);
            throw e;
        }
        catch(Throwable t)
        {
            t.printStackTrace();
            Log.log(t);
            throw new CIMException("CIM_ERR_FAILED");
        }
        finally
        {
          Log.logSysOut("IBMPP_PassThruServiceProvider: invokeMethod() <-");
        }
    }
    
    /**
     * Creates a CIMObjectpath from an IBMPP_PassThruServiceInstance
     * @param op the CIMObjectPath supplying the namespace
     * @param data the IBMPP_PassThruServiceInstance object
     * @return the new CIMObjectPath
     * @throws CIMException
     */
    public static CIMObjectPath makeObjectPath(CIMObjectPath op, IBMPP_PassThruServiceInstance data) throws CIMException
    {
        // The class name is fixed here, while the namespace comes from the request path. These
        // four keys are exactly the ones convertFromObjectPath reads back, so adding a key means
        // changing both methods.
        CIMObjectPath ret = new CIMObjectPath("IBMPP_PassThruService", op.getNameSpace());
        ret.addKey("CreationClassName", new CIMValue(data.getCreationClassName()));
        ret.addKey("Name", new CIMValue(data.getName()));
        ret.addKey("SystemCreationClassName", new CIMValue(data.getSystemCreationClassName()));
        ret.addKey("SystemName", new CIMValue(data.getSystemName()));       
        return ret;
    }   
   


    /**
     * Creates a CIMInstance from an IBMPP_PassThruServiceInstance
     * @param properties the requested properties (ignored; the key properties are always set)
     * @param data the IBMPP_PassThruServiceInstance object
     * @return the new CIMInstance
     * @throws CIMException
     */
    public static CIMInstance makeInstance(String[] properties, IBMPP_PassThruServiceInstance data) throws CIMException
    {
        // Unlike makeObjectPath, the class name comes from data. The properties argument is never
        // consulted, so every instance carries exactly the four key properties.
        CIMInstance ret = new CIMInstance(data.getClassName()); 
      ret.setProperty("CreationClassName", new CIMValue(data.getCreationClassName()));
      ret.setProperty("Name", new CIMValue(data.getName()));
      ret.setProperty("SystemCreationClassName", new CIMValue(data.getSystemCreationClassName()));
      ret.setProperty("SystemName", new CIMValue(data.getSystemName()));       
        return ret;
    }
    

    /**
     * Creates an IBMPP_PassThruServiceInstance from a CIMObjectPath
     * @param cop the CIMObjectPath object
     * @return the IBMPP_PassThruServiceInstance object
     */
    public static IBMPP_PassThruServiceInstance convertFromObjectPath(CIMObjectPath cop)
    {
        // Reads the four keys that makeObjectPath writes. The constructor below takes them in the
        // order system creation class name, system name, creation class name, name, so a swapped
        // position would silently mix up the keys.
        String name = cop.getKeyValue("Name");
      String sysName = cop.getKeyValue("SystemName");
      String sysccName = cop.getKeyValue("SystemCreationClassName");
      String ccName = cop.getKeyValue("CreationClassName");
      
        return new IBMPP_PassThruServiceInstance(sysccName, sysName, ccName, name);
    }

}
