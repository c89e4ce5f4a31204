package com.ibm.ios.lpm.cmdcaller;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.ibm.power.sysmgt.cmdcaller.CommandFilter;

/** The --filter argument that IvmCommandCaller builds from its CommandFilters. */
public class IvmCommandCallerFilterTest {

    private static CommandFilter filter(String name, String... values) {
        CommandFilter f = new CommandFilter(name);
        for (String v : values) {
            f.addFilterValue(v);
        }
        return f;
    }

    @Test
    public void filterArgumentQuotesOnlyFiltersWithSeveralValues() {
        LssyscfgLparCaller caller = new LssyscfgLparCaller();
        // No filter gives an empty argument.
        assertEquals("", caller.getFilterParameter());

        caller.addFilter(filter("lpar_ids", "1"));
        assertEquals("lpar_ids=1", caller.getFilterParameter());

        // the console's command line wants a filter with a list of values in double quotes
        caller.addFilter(filter("lpar_names", "a", "b"));
        // Filters are joined with commas in the order they were added. Only the one with several
        // values is quoted.
        assertEquals("lpar_ids=1,\"lpar_names=a,b\"", caller.getFilterParameter());

        caller.removeFilters();
        assertEquals("", caller.getFilterParameter());
    }
}
