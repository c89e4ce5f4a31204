// Stand-in for the JMPI unsigned 64-bit integer value type, written from its callers.
package org.pegasus.jmpi;

import java.math.BigInteger;

public class UnsignedInt64 extends BigInteger {
    public UnsignedInt64(String value) {
        super(value.trim());
        if (signum() < 0 || bitLength() > 64) throw new NumberFormatException("not an unsigned 64-bit value: " + value);
    }

    public UnsignedInt64(BigInteger value) {
        this(value.toString());
    }
}
