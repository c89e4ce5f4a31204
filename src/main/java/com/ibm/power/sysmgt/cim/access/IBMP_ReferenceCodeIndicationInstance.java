package com.ibm.power.sysmgt.cim.access;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMValue;
import org.pegasus.jmpi.UnsignedInt32;

/**
 * Alert indication that carries a reference code, the extended data words Word2 to Word9 and FRU
 * call-outs.
 */
public class IBMP_ReferenceCodeIndicationInstance extends
        IBM_AlertIndicationInstance
{
    //======================================
    // Constants and statics
    //======================================

    /** The name of this class */
    public static final String CLASSNAME = "IBMP_ReferenceCodeIndication";

    /*  Properties of this Class */
    public static final String PROP_REFERENCECODE = "ReferenceCode";
    public static final String PROP_WORD2 = "Word2";
    public static final String PROP_WORD3 = "Word3";
    public static final String PROP_WORD4 = "Word4";
    public static final String PROP_WORD5 = "Word5";
    public static final String PROP_WORD6 = "Word6";
    public static final String PROP_WORD7 = "Word7";
    public static final String PROP_WORD8 = "Word8";
    public static final String PROP_WORD9 = "Word9";
    public static final String PROP_FRUCALLOUTS = "FRUCallOuts";

    //=====================================
    // Instance elements
    //=====================================

	private String mReferenceCode;
    /**
     * Each word is optional; a null word is left off the emitted instance.
     */
    private UnsignedInt32 mWord2;
    private UnsignedInt32 mWord3;
    private UnsignedInt32 mWord4;
    private UnsignedInt32 mWord5;
    private UnsignedInt32 mWord6;
    private UnsignedInt32 mWord7;
    private UnsignedInt32 mWord8;
    private UnsignedInt32 mWord9;
    private List mFRUCallOuts;
		
    //=====================================
    // Constructors and Special Methods
    //=====================================
    
    /**
     * Creates an empty instance
     */
    public IBMP_ReferenceCodeIndicationInstance(  )
    {
        super(  );
    } //ctor end

    /**
     * Creates an empty instance; the path is not used
     * 
     * @param path CIMObjectPath of the instance
     * 
     */
    public IBMP_ReferenceCodeIndicationInstance( CIMObjectPath path )
    {
        // The path argument is ignored, so this builds the same empty instance as the no-argument
        // constructor.
        super(  );
    } //ctor end

    /**
     * Method to convert this object into a CIMObjectPath.
     * 
     * @param namespace The namespace for this object's path
     * 
     * @return a CIMObjectPath for this object
     * 
     * @throws CIMException
     */
    public CIMObjectPath toCIMObjectPath( String namespace )
            throws CIMException
    {
        CIMObjectPath objPath = null;
        
        // The path has no keys, so it names only the class and namespace.
        objPath = new CIMObjectPath( CLASSNAME, namespace );

        return objPath;
    }

    /**
     * Method that gives this instance as a String
     * 
     * @return This instance as a String
     */
    public String toString()
    {
        String str = null;

        try
        {
            // A CIMException yields null rather than a partial string.
            str = toCIMInstance( "root/ibmsd", null ).toString();
        }
        catch ( CIMException ce )
        {
            ce.printStackTrace();
            str = null;
        }

        return str;
    }

    //=====================================
    // CIM Properties access
    //=====================================

    /**
     * Method to fill a CIMInstance with the properties in this instance.
     *
     * If propList is null, any property value known to
     * this instance will be set in <b>instance</b>.
     * Otherwise only the property values for the listed
     * entries will be set in <b>instance</b>.
     * 
     * @param instance The instance to update
     * @param namespace The namespace passed on to the base class
     * @param propList The list of properties to update
     * 
     * @throws CIMException
     */
    protected void updateCIMInstance(
            CIMInstance instance, String namespace,
            String[] propList ) throws CIMException
    {
        // call super so that property values from base class can be propogated
        // to instance
        super.updateCIMInstance( instance, namespace, propList );
        
        // A null propList means every non-null property is written; otherwise a property is
        // written only if its name is listed.
        List propertyList = null;        
        if(propList != null)
        {
            propertyList = Arrays.asList( propList );
        }

        // set non-key properties defined for this class
        
        if ( mReferenceCode != null &&
                (propList == null || propertyList.contains( PROP_REFERENCECODE )) )
        {
            instance.setProperty( PROP_REFERENCECODE,
                     new CIMValue( mReferenceCode ) );
        }      

        // Word2 to Word9 all follow the same pattern: written only when non-null and, if a list is
        // given, named in it.
        if ( mWord2 != null &&
                (propList == null || propertyList.contains( PROP_WORD2 )) )
        {
            instance.setProperty( PROP_WORD2,
                     new CIMValue( mWord2 ) );
        }      
        if ( mWord3 != null &&
                (propList == null || propertyList.contains( PROP_WORD3 )) )
        {
            instance.setProperty( PROP_WORD3,
                     new CIMValue( mWord3 ) );
        }      
        if ( mWord4 != null &&
                (propList == null || propertyList.contains( PROP_WORD4 )) )
        {
            instance.setProperty( PROP_WORD4,
                     new CIMValue( mWord4 ) );
        }      
        if ( mWord5 != null &&
                (propList == null || propertyList.contains( PROP_WORD5 )) )
        {
            instance.setProperty( PROP_WORD5,
                     new CIMValue( mWord5 ) );
        }      
        if ( mWord6 != null &&
                (propList == null || propertyList.contains( PROP_WORD6 )) )
        {
            instance.setProperty( PROP_WORD6,
                     new CIMValue( mWord6 ) );
        }      
        if ( mWord7 != null &&
                (propList == null || propertyList.contains( PROP_WORD7 )) )
        {
            instance.setProperty( PROP_WORD7,
                     new CIMValue( mWord7 ) );
        }      
        if ( mWord8 != null &&
                (propList == null || propertyList.contains( PROP_WORD8 )) )
        {
            instance.setProperty( PROP_WORD8,
                     new CIMValue( mWord8 ) );
        }      
        if ( mWord9 != null &&
                (propList == null || propertyList.contains( PROP_WORD9 )) )
        {
            instance.setProperty( PROP_WORD9,
                     new CIMValue( mWord9 ) );
        }      
        if ( mFRUCallOuts != null &&
                (propList == null || propertyList.contains( PROP_FRUCALLOUTS )) )
        {
            // The list is copied into a Vector for the CIMValue, so later changes to the stored
            // list do not affect this instance.
            instance.setProperty( PROP_FRUCALLOUTS, 
                    new CIMValue( new Vector(mFRUCallOuts)));
        }

    } //end update method
    
    
    /**
     * Method to provide a 'raw' CIMInstance
     * 
     * @param namespace The namespace for this instance
     * @param propList The properties which will be filled in.  If null
     *                 no filtering will occur.
     * 
     * @return A CIMInstance
     * 
     * @throws CIMException
     */
    public CIMInstance toCIMInstance( String namespace, String[] propList )
            throws CIMException
    {
        CIMInstance instance = null;
        
        instance = new CIMInstance( CLASSNAME );
        
        updateCIMInstance(instance, namespace, propList );

        return instance;
    } // end toCIMInstance

    //============================================================
    // Trait Methods
    //============================================================

    /**
     * Method to obtain the name for this class.
     * 
     * @return A String representing the name of this class
     */
    public String getClassName()
    {
        return CLASSNAME;
    } //end method getClassName

    /**
     * Method for testing the 'class-hood' of this object
     * 
     * @param possClassName the name of the interface to compare
     * 
     * @return boolean true if <b>possClassName</b> is equal to this
     *         object's class
     */
    public static boolean isa( String possClassName )
    {
        boolean returnValue;

        // The class name match ignores case; if it fails, the alert indication hierarchy is
        // checked.
        if ( CLASSNAME.equalsIgnoreCase( possClassName ) )
        {
            returnValue = true;
        }
        else
        {
            returnValue = IBM_AlertIndicationInstance
                    .isa( possClassName );
        }

        return returnValue;
    } //end method isa 

    //============================================================
    // Getters and Setters
    //============================================================

    // property: ReferenceCode
    /**
     * Method to obtain the value
     * 
     * @return String
     */
    public String getReferenceCode()
    {
        return mReferenceCode;
    }

    /**
     * Method to set the value
     *
     * @param mReferenceCode The ReferenceCode property to set
     */
    public void setReferenceCode( String mReferenceCode )
    {
        this.mReferenceCode = mReferenceCode;
    }    

    // property: Word2
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord2()
    {
        return mWord2;
    }

    /**
     * Method to set the value
     *
     * @param mWord2 The Word2 property to set
     */
    public void setWord2( UnsignedInt32 mWord2 )
    {
        this.mWord2 = mWord2;
    }    

    // property: Word3
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord3()
    {
        return mWord3;
    }

    /**
     * Method to set the value
     *
     * @param mWord3 The Word3 property to set
     */
    public void setWord3( UnsignedInt32 mWord3 )
    {
        this.mWord3 = mWord3;
    }    

    // property: Word4
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord4()
    {
        return mWord4;
    }

    /**
     * Method to set the value
     *
     * @param mWord4 The Word4 property to set
     */
    public void setWord4( UnsignedInt32 mWord4 )
    {
        this.mWord4 = mWord4;
    }    

    // property: Word5
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord5()
    {
        return mWord5;
    }

    /**
     * Method to set the value
     *
     * @param mWord5 The Word5 property to set
     */
    public void setWord5( UnsignedInt32 mWord5 )
    {
        this.mWord5 = mWord5;
    }    

    // property: Word6
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord6()
    {
        return mWord6;
    }

    /**
     * Method to set the value
     *
     * @param mWord6 The Word6 property to set
     */
    public void setWord6( UnsignedInt32 mWord6 )
    {
        this.mWord6 = mWord6;
    }    

    // property: Word7
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord7()
    {
        return mWord7;
    }

    /**
     * Method to set the value
     *
     * @param mWord7 The Word7 property to set
     */
    public void setWord7( UnsignedInt32 mWord7 )
    {
        this.mWord7 = mWord7;
    }    

    // property: Word8
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord8()
    {
        return mWord8;
    }

    /**
     * Method to set the value
     *
     * @param mWord8 The Word8 property to set
     */
    public void setWord8( UnsignedInt32 mWord8 )
    {
        this.mWord8 = mWord8;
    }    

    // property: Word9
    /**
     * Method to obtain the value
     * 
     * @return UnsignedInt32
     */
    public UnsignedInt32 getWord9()
    {
        return mWord9;
    }

    /**
     * Method to set the value
     *
     * @param mWord9 The Word9 property to set
     */
    public void setWord9( UnsignedInt32 mWord9 )
    {
        this.mWord9 = mWord9;
    }    

    // property: FRUCallOuts
    /**
     * Method to obtain the value
     * 
     * @return List of Strings
     */
    public List getFRUCallOuts()
    {
        return mFRUCallOuts;
    }

    /**
     * Method to set the value
     *
     * @param mFRUCallOuts The FRUCallOuts property to set
     */
    public void setFRUCallOuts( List mFRUCallOuts )
    {
        // The list is stored by reference, so the caller's later changes show up in later
        // conversions.
        this.mFRUCallOuts = mFRUCallOuts;
    }
    
    //============================================================
    // Main, used to print Property names and types
    //============================================================

    /**
     * Method to print out all properties of this class.
     */
    public static void printProps()
    {
        // These lines are hand-written and must be kept in step with the properties this class and
        // its bases write.
        System.out.println( "    " + PROP_REFERENCECODE + "  string" );
        System.out.println( "    " + PROP_WORD2 + "  uint32" );
        System.out.println( "    " + PROP_WORD3 + "  uint32" );
        System.out.println( "    " + PROP_WORD4 + "  uint32" );
        System.out.println( "    " + PROP_WORD5 + "  uint32" );
        System.out.println( "    " + PROP_WORD6 + "  uint32" );
        System.out.println( "    " + PROP_WORD7 + "  uint32" );
        System.out.println( "    " + PROP_WORD8 + "  uint32" );
        System.out.println( "    " + PROP_WORD9 + "  uint32" );
        System.out.println( "    " + PROP_FRUCALLOUTS + "  string[ ]" );
        System.out.println( "    UniqueSystemID  string" );
        System.out.println( "    Type  string" );
        System.out.println( "    Model  string" );
        System.out.println( "    SerialNumber  string" );
        System.out.println( "    LPARID  string" );
        System.out.println( "    UUID  string" );
        System.out.println( "    SenderUUID  string" );
        System.out.println( "    Description  string" );
        System.out.println( "    AlertingManagedElement  string" );
        System.out.println( "    AlertingElementFormat  uint16" );
        System.out.println( "    OtherAlertingElementFormat  string" );
        System.out.println( "    AlertType  uint16" );
        System.out.println( "    OtherAlertType  string" );
        System.out.println( "    PerceivedSeverity  uint16" );
        System.out.println( "    ProbableCause  uint16" );
        System.out.println( "    ProbableCauseDescription  string" );
        System.out.println( "    Trending  uint16" );
        System.out.println( "    RecommendedActions  string[ ]" );
        System.out.println( "    EventID  string" );
        System.out.println( "    EventTime  datetime" );
        System.out.println( "    SystemCreationClassName  string" );
        System.out.println( "    SystemName  string" );
        System.out.println( "    ProviderName  string" );
        System.out.println( "    IndicationIdentifier  string" );
        System.out.println( "    CorrelatedIndications  string[ ]" );
        System.out.println( "    IndicationTime  datetime" );
        System.out.println( "    OtherSeverity  string" );
    } //end method printProps

    /**
     * Method to print out all properties of this class.
     */
    public static void main( String[] args )
    {
        System.out.println( "class " + CLASSNAME + " {" );
        printProps();
        System.out.println( "}" );
    }

} //end class definition
