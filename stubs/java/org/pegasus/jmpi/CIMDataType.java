// Stand-in for the JMPI CIM data type, written from its callers: scalar codes 1-14, the
// array of a scalar type is its code plus 16 (17-30), a reference is 33.
package org.pegasus.jmpi;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Vector;

public class CIMDataType implements Serializable {
    public static final int UINT8 = 1, SINT8 = 2, UINT16 = 3, SINT16 = 4, UINT32 = 5, SINT32 = 6,
        UINT64 = 7, SINT64 = 8, STRING = 9, BOOLEAN = 10, REAL32 = 11, REAL64 = 12, DATETIME = 13,
        CHAR16 = 14, ARRAY = 16, REFERENCE = 33;

    private final int type;

    public CIMDataType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isArray() {
        return type > ARRAY && type < REFERENCE;
    }

    static CIMDataType of(Object value) {
        if (value instanceof Vector) {
            Vector v = (Vector) value;
            return new CIMDataType(ARRAY + (v.isEmpty() ? STRING : of(v.get(0)).getType()));
        }
        return new CIMDataType(value instanceof UnsignedInt8 ? UINT8
            : value instanceof UnsignedInt16 ? UINT16
            : value instanceof UnsignedInt32 ? UINT32
            : value instanceof UnsignedInt64 ? UINT64
            : value instanceof Byte ? SINT8
            : value instanceof Short ? SINT16
            : value instanceof Integer ? SINT32
            : value instanceof Long || value instanceof BigInteger ? SINT64
            : value instanceof Boolean ? BOOLEAN
            : value instanceof Float ? REAL32
            : value instanceof Double ? REAL64
            : value instanceof CIMDateTime ? DATETIME
            : value instanceof Character ? CHAR16
            : value instanceof CIMObjectPath ? REFERENCE
            : STRING);
    }
}
