/*
 * Holds one command error as a code and a message; addMessage can grow the message line by line,
 * and toString renders both in a bracketed block.
 */
package com.ibm.power.sysmgt.cmdcaller;

public class CommandError
{
  private String mErrorCode;
  private String mMessage;

  public CommandError( String code, String msg )
  {
    mErrorCode = code;
    mMessage = msg;
  }

  public String getErrorCode()
  {
    return mErrorCode;
  }

  public String getMessage()
  {
    return mMessage;
  }

  public void addMessage( String msg )
  {
    // Joins with a newline, so message "a" followed by addMessage("b") becomes "a\nb"; a null
    // message turns into the text "null" before the newline.
    mMessage = (new StringBuffer()).append( mMessage ).
                                            append( "\n" ).
                                            append( msg ).toString();
  }


  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    buf.append( "CommandError:\n[\n" );
    buf.append( "  Error Code = " ).append( mErrorCode ).append( "\n" );
    buf.append( "  Message = " ).append( mMessage ).append( "\n" );
    buf.append( "]" );
    return( buf.toString() );
  }

}
