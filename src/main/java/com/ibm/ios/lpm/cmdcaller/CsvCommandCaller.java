/*
 * Joins stdout lines, with no separator between them, until the text holds an even number of
 * double quotes, so a quoted field spanning lines forms one record passed to consumeCsv. preRun
 * resets the buffer before each run.
 */
package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.util.CSVRecord;

public abstract class CsvCommandCaller extends BaseCommandCaller
{
  private StringBuffer mCsvBuffer;

  protected void consumeOutput(String line) throws InterruptedException
  {
    mCsvBuffer.append(line);
    String csv = mCsvBuffer.toString();
    if (hasEvenQuotes(csv) == true)
    {
      consumeCsv(new CSVRecord(csv));
      mCsvBuffer = new StringBuffer();
    }
  }

  protected abstract void consumeCsv(CSVRecord record) throws InterruptedException;

  protected void preRun()
  {
    mCsvBuffer = new StringBuffer();
    super.preRun();
  }


  private boolean hasEvenQuotes(String s)
  {
    int quoteCount = 0;
    int len = s.length();
    // Counting stops at the first NUL character.
    for (int i = 0; i < len && s.charAt(i) != 0; i++)
    {
      if (s.charAt(i) == '"')
         quoteCount++;
    }
    return (quoteCount % 2 == 0);
  }

}
