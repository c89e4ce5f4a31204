package com.ibm.power.sysmgt.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CSVRecordTest {

    /**
     * Copies the cells into a plain list, so assertEquals compares them with Arrays.asList
     * whatever CSVRecord's own equals does.
     */
    private static List cells(CSVRecord r) {
        return new ArrayList(r);
    }

    @Test
    public void parsesQuotedCellsAndEmptyCells() {
        // a delimiter inside quotes stays in the cell, a doubled quote is one quote
        assertEquals(Arrays.asList("a,b", "say \"hi\"", "c"),
                cells(new CSVRecord("\"a,b\",\"say \"\"hi\"\"\",c")));
        // empty cells at the start, in the middle and after a trailing delimiter
        assertEquals(Arrays.asList("", "a", "", "b", ""), cells(new CSVRecord(",a,,b,")));
        // a quoted cell closing the line is unquoted as well
        assertEquals(Arrays.asList("a", "x,y"), cells(new CSVRecord("a,\"x,y\"")));
    }

    @Test
    public void parsesWithTrimAndOtherDelimiter() {
        assertEquals(Arrays.asList("a", "b"), cells(new CSVRecord(" a , b ", CSVRecord.TRIM)));
        assertEquals(Arrays.asList("a", "b;c"), cells(new CSVRecord("a;\"b;c\"", ";")));
    }

    @Test
    public void printsQuotingOnlyCellsThatNeedIt() {
        CSVRecord r = new CSVRecord();
        r.add("plain");
        r.add("a,b");
        r.add("q\"x");
        r.add("");
        r.add("line\nfeed");
        // Only cells holding the delimiter, a quote or a line break are quoted, and an empty cell
        // prints as nothing between two delimiters.
        assertEquals("plain,\"a,b\",\"q\"\"x\",,\"line\nfeed\"", r.toString());
        assertEquals("", new CSVRecord().toString());
    }

    @Test
    public void printedRecordParsesBackToItsCells() {
        List values = Arrays.asList("1", "name, with comma", "", "\"quoted\"", "x\"");
        CSVRecord r = new CSVRecord();
        r.addAll(values);
        assertEquals(values, cells(new CSVRecord(r.toString())));
    }

    // The last cell loses its outer quotes like the others.
    @Test
    public void lastCellHoldingOnlyQuotesParsesLikeOtherCells() {
        assertEquals(Arrays.asList("a", ""), cells(new CSVRecord("a,\"\"")));
        CSVRecord r = new CSVRecord();
        r.add("a");
        r.add("\"");
        // The cell of one quote prints as a,"""", that is quoted with its quote doubled.
        assertEquals(Arrays.asList("a", "\""), cells(new CSVRecord(r.toString())));
    }
}
