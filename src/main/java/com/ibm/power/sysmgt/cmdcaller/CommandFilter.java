/*
 * Builds one filter expression from a name and values collected in a CSVRecord; getFilter renders
 * it as the name, an equals sign, and the record's string form.
 */
package com.ibm.power.sysmgt.cmdcaller;

import com.ibm.power.sysmgt.util.CSVRecord;

public class CommandFilter
{
  private final String mFilterName;
  private final CSVRecord mFilterValues;

  public CommandFilter( String name )
  {
    mFilterName = name;
    mFilterValues = new CSVRecord();
  }

  public void addFilterValue( String value )
  {
    mFilterValues.add( value );
  }

  public String getFilter()
  {
    StringBuffer buf = new StringBuffer();
    buf.append( mFilterName ).append( "=" ).append( mFilterValues.toString() );
    return( buf.toString() );
  }
}
