/*
 * Checks the text a command filter builds from its name and values.
 */
package com.ibm.power.sysmgt.cmdcaller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandFilterTest {

    @Test
    public void singleValueIsNameEqualsValue() {
        CommandFilter f = new CommandFilter("lpar_ids");
        f.addFilterValue("3");
        assertEquals("lpar_ids=3", f.getFilter());
    }

    @Test
    public void severalValuesAreCommaSeparatedAndQuotedWhenNeeded() {
        CommandFilter f = new CommandFilter("lpar_names");
        f.addFilterValue("lp1");
        f.addFilterValue("db, prod");
        f.addFilterValue("x\"y");
        // lp1 stays bare, the comma in db, prod forces quotes, and the quote in x"y is doubled
        // inside quotes.
        assertEquals("lpar_names=lp1,\"db, prod\",\"x\"\"y\"", f.getFilter());
    }
}
