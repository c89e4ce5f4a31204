// Stand-in for the JMPI CIM datetime value type, written from its callers.
package org.pegasus.jmpi;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CIMDateTime implements Serializable {
    private final String value;

    /** The CIM form yyyymmddhhmmss.mmmmmmsutc of the given time, in this machine's zone. */
    public CIMDateTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int offset = (c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 60000;
        value = new SimpleDateFormat("yyyyMMddHHmmss").format(date)
            + String.format(".%03d000%c%03d", c.get(Calendar.MILLISECOND), offset < 0 ? '-' : '+', Math.abs(offset));
    }

    public boolean equals(Object o) { return o instanceof CIMDateTime && ((CIMDateTime) o).value.equals(value); }
    public int hashCode() { return value.hashCode(); }
    public String toString() { return value; }
}
