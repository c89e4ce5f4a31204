package com.ibm.power.sysmgt.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This is a Comma Separated Value record adaptor.
 * From a Java.Util.Collection standpoint, the CSVRecord is a container of other objects.
 * The commas and quotes are hidden from the user.  This way, items can be added to the container and
 * the rules of the CSV cell will be enforced after the objects are added. 
 * For example, there is no need to add quotes.
 * The container will do the appropriate processing.
 *
 */
public class CSVRecord implements Collection
{
	public final static boolean TRIM = true;
	public final static boolean NO_TRIM = false;

	public static final String COMMA = ","; 
	private static final char QUOTE = '\"';
	private static final String ESCAPE_QUOTE = "\\\"";
	private static final String DOUBLE_ESCAPE_QUOTE = "\\\\\\\"\\\\\\\"";
	private static final char LINEFEED = '\n';

	private Vector m_container;
	private boolean m_trim;
	private String m_delimiter;

	public CSVRecord()
	{
		m_container = new Vector();
		m_trim = NO_TRIM;
		m_delimiter = COMMA;
	}

	public CSVRecord(boolean trim)
	{
		m_container = new Vector();
		m_delimiter = COMMA;
		m_trim = trim;
	}

	public CSVRecord(boolean trim, String delimiter)
	{
		m_container = new Vector();
		m_delimiter = delimiter;
		m_trim = trim;
	}

	/**
	 * Parses a line of record from a CSV file and returns a CSVRecord if
	 *  there are parsing errors then whatever has parsed if given unidentified
	 *  delimiters then whatever has parsed
	 * @param input
	 */ 
	public CSVRecord(String input)
	{
		this(input, NO_TRIM, COMMA);
	}

	public CSVRecord(String input, boolean trim)
	{
		this(input, trim, COMMA);
	}

	public CSVRecord(String input, String delimiter)
	{
		this(input, NO_TRIM, delimiter);
	}

	/**
	 * Parses a line of record from a CSV file and returns a CSVRecord
	 *  if there are parsing errors then whatever has parsed
	 *  if given unidentified delimiters then whatever has parsed
	 * @param input
	 */ 
	public CSVRecord(String input, boolean trim, String delimiter)
	{
		m_container = new Vector();
		m_trim = trim;
		m_delimiter = delimiter;
		// Delimiters are returned as tokens so that a delimiter inside an open quoted cell can be
		// glued back onto the cell text.
		StringTokenizer stk = new StringTokenizer(input, delimiter, true);
		String tmp = null;
		StringBuffer bufferedContent = new StringBuffer("");

		while (stk.hasMoreTokens())
		{
			tmp = stk.nextToken();
			if (m_trim && !tmp.equals(delimiter))
			{
				tmp = tmp.trim();
			}
			if(tmp.equals(delimiter))
			{
				// An odd number of quotes means the delimiter sits inside a quoted cell, so the
				// token is appended to the cell instead of ending it.
				if(!hasOddQuotes(bufferedContent.toString()))//complete cell
				{
					// Strips the outer quotes; this assumes a cell that starts with a quote also
					// ends with one.
					if( bufferedContent.length() >0 && bufferedContent.charAt(0) == QUOTE ) //possible quoted string
					{
						bufferedContent.deleteCharAt(0);
						bufferedContent.deleteCharAt(bufferedContent.length() - 1 );
					}
					m_container.add( parseCSVCell(bufferedContent.toString(), delimiter) );
					bufferedContent = new StringBuffer("");
					continue;
				}//if (!hasOddQuotes(bufferedContent.toString()))//complete cell
			}//if(tmp.equals(delimiter))
			bufferedContent.append(tmp);
		}//while (stk.hasMoreTokens())

		// A trailing delimiter yields one last empty cell; otherwise the rest of the buffer
		// becomes the final cell, even if its quotes are unbalanced.
		if (input.endsWith(delimiter)) {
			m_container.add(new String(""));
		} else {
			if( bufferedContent.length() >0 && bufferedContent.charAt(0) == QUOTE ) //possible quoted string
			{
				bufferedContent.deleteCharAt(0);
				bufferedContent.deleteCharAt(bufferedContent.length() - 1 );
			}
			m_container.add(parseCSVCell(bufferedContent.toString(), delimiter));
		}
	}

	private final int countQuotes(String input)
	{
		int ret = 0;
		for (int i = 0; i < input.length(); i++)
		{
			if (input.charAt(i) == '\"')
			{
				ret++;
			}
		}
		return ret;
	}

	private final boolean hasOddQuotes(String input)
	{
		return countQuotes(input) % 2 == 1;
	}
	/**
	 * toString without any escape quotes
	 */
	public String toString()
	{
		return toString(false, false);
	}

	/** 
	 * return the CSV string.  do not use escape commas
	 */
	public String toString(boolean escapeQuotes, boolean doEscapeQuote)
	{
		StringBuffer line = new StringBuffer();
		int length = m_container.size();
		if( length > 0 )
			line.append(makeCSVCell((String)m_container.get(0), m_delimiter, escapeQuotes, doEscapeQuote));
		for(int i = 1; i < length; i++)
		{
			line.append(m_delimiter);
			line.append(makeCSVCell((String)m_container.get(i), m_delimiter, escapeQuotes, doEscapeQuote));
		}
		return line.toString();
	}

	private Collection objectsToStrings(Collection input)
	{
		Vector ret = new Vector(input.size());
		Iterator iter = input.iterator();
		while(iter.hasNext())
		{
			if(m_trim)
				ret.add(iter.next().toString().trim());
			else
				ret.add(iter.next().toString());
		}
		return ret;
	}

	public final static String makeCSVCell(String input)
	{
		return makeCSVCell(input, COMMA, false, false);
	}

	/**
	 * Takes in some string to put in the index of a CSV file, then
	 * the new string will be in the CSV format which is escaped quotes and
	 * the new entire cell is quoted add a new cell to a line in CSV
	 * @parameter escapeQuotes if set to true, the quotes are escaped, otherwise then a csv text can be fed
	 */
	public static final String makeCSVCell(String input, String delimiter, boolean escapeQuotes, boolean doEscapeQuote)
	{
		StringBuffer sb = new StringBuffer(input);
		int index = 0;
		int offset = 0;//when replacing in index, the length is changed
		// Doubles every quote. Example: a"b becomes a""b. offset keeps the indexes found in input
		// lined up with the growing buffer.
		while ((index = input.indexOf(QUOTE, index)) != -1)
		{
			sb.insert(index + offset, '\"');
			offset++;//parity is switched so add one and insert
			index++;//add one to try from current position so can locate next
		}

		// The cell is wrapped only when it held quotes, a line feed or the delimiter; plain text
		// is returned unchanged.
		if(offset != 0 || input.indexOf(LINEFEED) != -1 || (input.indexOf(delimiter) != -1))
		{
			if(escapeQuotes)
			{
				if(doEscapeQuote)
				{
					sb.insert(0, DOUBLE_ESCAPE_QUOTE);
					sb.append(DOUBLE_ESCAPE_QUOTE);
				}
				else
				{
					sb.insert(0, ESCAPE_QUOTE);
					sb.append(ESCAPE_QUOTE);
				}
			}
			else
			{
				sb.insert(0, '\"');
				sb.append('\"');
			}
		}

		return sb.toString();
	}

	public final static String parseCSVCell(String input)
	{
		return parseCSVCell(input, COMMA);
	}

	public static final String parseCSVCell(String input, String delimiter)
	{
		StringBuffer sb = new StringBuffer(input);
		int index = 0;
		int offset = 0;//when deleting from the buffer, the length is changed
		// Undoes the quote doubling. Example: a""b becomes a"b. Skipping two positions drops only
		// the first quote of each pair. A single quote also loses the next character from the
		// search, so ab"c stays abc.
		while ( (index = input.indexOf(QUOTE, index)) != -1 )
		{
			sb.deleteCharAt(index + offset);
			offset--;//one character removed from the buffer
			index++;//add one to try from current position so can locate next
			index++;//skip past the inserted quote
		}
		return sb.toString();
	}

	/**
	 * Tries to serialize a name:value pair and append it to a CSVRecord
	 * the appended string format is one of two:  name=value  or  value (depending on verbose)
	 * If value is null, it puts in the string null (lowercase)
	 */
	public final static void append(CSVRecord container, String name, String value, boolean verbose)
	{
		if(verbose)
		{
			container.add(name + "=" + value);
		}
		else
		{
			if(null != value)
				container.add(value);
			else
				container.add("null");
		}
	}

	public final static void append(CSVRecord container, String name, Number value, boolean verbose)
	{
		if ( value == null )
			append(container, name, (String)null, verbose);
		else
			append(container, name, value.toString(), verbose);
	}

	public final static void append(CSVRecord container, String name, Boolean value, boolean verbose)
	{
		if ( value == null )
			append(container, name, (String)null, verbose);
		else
			append(container, name, value.toString(), verbose);
	}

	public boolean add(Object o)
	{
		// Every element is stored as its toString() form, so a null argument throws
		// NullPointerException.
		if(m_trim)
			return m_container.add( o.toString().trim() );
		else
			return m_container.add( o.toString() );
	}

	public boolean addAll(Collection c)
	{
		return m_container.addAll(objectsToStrings(c));
	}

	public void clear()
	{
		m_container.clear();
	}

	/**
	 * Compares the string form, trimmed when trimming is on, which matches how add stored it.
	 */
	public boolean contains(Object o)
	{
		if(m_trim)
			return m_container.contains( o.toString().trim() );
		else
			return m_container.contains( o.toString() );
	}

	public boolean containsAll(Collection c)
	{
		return m_container.containsAll(objectsToStrings(c));
	}

	public boolean isEmpty()
	{
		return m_container.isEmpty();
	}

	public Iterator iterator()
	{
		return m_container.iterator();
	}

	public boolean remove(Object o)
	{
		if(m_trim)
			return m_container.remove( o.toString().trim() );
		else
			return m_container.remove( o.toString() );
	}

	public boolean removeAll(Collection c)
	{
		return m_container.removeAll(objectsToStrings(c));
	}

	public boolean retainAll(Collection c)
	{
		return m_container.retainAll(objectsToStrings(c));
	}


	public int size()
	{
		return m_container.size();
	}

	public Object[] toArray()
	{
		return m_container.toArray();
	}

	public Object[] toArray(Object[] o)
	{
		return m_container.toArray(o);
	}

	/**
	 * Returns the live backing Vector, so changes made through it skip the string conversion and
	 * trimming.
	 */
	public Vector getContainer()
	{
		return m_container;
	}
}//public class CSVRecord implements Collection
