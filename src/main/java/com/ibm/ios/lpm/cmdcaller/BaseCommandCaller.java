package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.util.Log;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs one external command, feeds its stdout and stderr lines to subclasses, and records the exit
 * code. The exit code stays -1 until the process exit is observed.
 */
public abstract class BaseCommandCaller {

  private static final boolean USE_SSH = false;
  private static String mSshString = "c:\\cygwin\\bin\\ssh";
  private static String mSshHostname = "padmin@vios-host.example";


  /**
   * Replaced by a new list when su wrapping applies, so anything kept from setCommand is a copy,
   * not the caller's list.
   */
  private List mCommand = new LinkedList();
  private String mUsername = null;
  /**
   * One deadline covers the whole run, reading and waiting for exit together: 300000 ms.
   */
  private long mTimeoutMilliSeconds = 5*60*1000; // 5 minutes
  private Process mProcess;
  private CopyStreamToLineQueueThread mStdoutThread;
  private CopyStreamToLineQueueThread mStderrThread;
  private int mReturnCode = -1;
  private boolean mDaemon = false;
  private CommandCallerIdleCallback mIdleCallback = null;
  private boolean mWasInterrupted = false;
  private boolean mTerminate = false;


  public String getUsername() {
    return mUsername;
  }

  public void setUsername(String user) {
    mUsername = user;
  }

  public int getReturnCode() {
    return mReturnCode;
  }


  public boolean isDaemon() {
    return mDaemon;
  }

  public void setDaemon(boolean daemon) {
    mDaemon = daemon;
  }


  public CommandCallerIdleCallback getIdleCallback() {
    return mIdleCallback;
  }

  public void setIdleCallback(CommandCallerIdleCallback callback) {
    mIdleCallback = callback;
  }


  public boolean wasInterrupted() {
    return mWasInterrupted;
  }

  /**
   * Only sets flags. The loop in run() notices them on its next pass, and a true terminate
   * destroys the process when run() ends.
   */
  public void interrupt(boolean terminate) {
    mTerminate = terminate;
    mWasInterrupted = true;
  }

  protected void setCommand(List args) {
    mCommand.clear();
    mCommand.addAll(args);
  }

  protected void appendArgs(String arg) {
    mCommand.add(arg);
  }


  protected abstract void consumeOutput(String l) throws InterruptedException;
  protected abstract void consumeError(String l) throws InterruptedException;


  /**
   * Resets the return code, and for any user other than empty, null or root, wraps the command as
   * su - user -c '<quoted args>'. Subclasses must call setCommand before calling this.
   */
  protected void preRun()
  {
    mReturnCode = -1;

    List list = new LinkedList();
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < mCommand.size(); i++)
    {
      appendShellQuoted(buf, String.valueOf(mCommand.get(i)));
      buf.append(" ");
    }
    // The wrapping is applied again on every call, so calling preRun twice on the same caller
    // nests su inside su.
    if (mUsername != null && mUsername.length() > 0 && !mUsername.equals("root"))
    {
      list.add("su");
      list.add("-");
      list.add(mUsername);
      list.add("-c");
      list.add(buf.toString());
      mCommand = list;
    }

    StringBuffer bufs = new StringBuffer();
    for (Iterator iter = mCommand.iterator(); iter.hasNext();)
    {
      Object val = iter.next();
      bufs.append(val);
      bufs.append(" ");
    }

    String shellCmd = bufs.toString();
    Log.logSysOut("Running: " + shellCmd);
  }


  /**
   * Single-quotes one argument for the shell; each embedded quote becomes '\''. Example: it's
   * becomes 'it'\''s'.
   */
  private static void appendShellQuoted(StringBuffer buf, String arg) {
    buf.append('\'');
    for (int i = 0; i < arg.length(); i++)
    {
      char c = arg.charAt(i);
      if (c == '\'')
      {
        buf.append("'\\''");
      }
      else
      {
        buf.append(c);
      }
    }
    buf.append('\'');
  }

  private void terminate() {
    mProcess.destroy();
  }

  /**
   * The loop ends on interrupt, process exit, or end of both streams, checked in that order. After
   * the loop, whatever is still buffered is drained unless the run was interrupted.
   */
  public final void run()
  {
    try
    {
      boolean eof1;
      boolean eof2;
      long remainingMillis;

      pExecute();

      // timeout is absolute time:
      remainingMillis = System.currentTimeMillis() + mTimeoutMilliSeconds;
      eof1 = true; // false when we reach the EOF of the stdout stream.
      eof2 = true; // false when we reach the EOF of the err out stream.

      // Keep polling until one of the following events occur:
      //    1. We reach the EOF of both stderr and stdout.
      //    2. We call interrupt().
      //    3. The process exits.
      //
      // We should check these conditions in the following order:
      while (!wasInterrupted())
      {
        // Perform any read activity, if we've not hit an EOF:
        if (eof1 == true)
        {
          // After the deadline passes this value is zero or negative, so the wait then depends on
          // how the queue treats such timeouts.
          int timeout = (int) (remainingMillis - System.currentTimeMillis());
          eof1 = readlineFromStdout(timeout);
        }
        if (eof2 == true)
        {
          int timeout = (int) (remainingMillis - System.currentTimeMillis());
          eof2 = readlineFromStderr(timeout);
        }

        if (checkReturnCode())
        {
          // The process has terminated.  We're done waiting.
          Log.logSysOut("BaseCaller: Done waiting for process");
          break; // The while loop.
        }

        // If both stdout and stderr have reached the end
        // of stream, then we have no work to do.
        if (eof1 == false && eof2 == false)
        {
          // The streams have been closed, but the
          // monitored process is still working.
          // This may occur in the case that stdout/stderr
          // have been redirected to a file or other process.
          Log.logSysOut("BaseCaller: No more data available");
          break; // The while loop.
        }
		
        if (mIdleCallback != null)
        {
          mIdleCallback.idle(false);
        }
        else
        {
          // No extra work to do, sleep a bit
          Thread.sleep(50L);
        }
      }

      // Drain and display the pipes as soon as the process
      // exits.  Maybe it threw an exception?
      if (wasInterrupted() == false)
      {
        if (eof1 == true)
        {
          while (readlineFromStdout((int) (remainingMillis - System.currentTimeMillis())));
        }
        if (eof2 == true)
        {
          while (readlineFromStderr((int) (remainingMillis - System.currentTimeMillis())));
        }
      }
      // The final idle(true) call happens even after an interrupt.
      if (mIdleCallback != null)
      {
        mIdleCallback.idle(true);
      }
      if (isDaemon())
      {
        terminate();
      }

      if (wasInterrupted() == false)
      {
        // Still waiting for the process to exit.  If the timeout
        // is reached before the exit, throw an InterruptedException.
        int timeout = (int) (remainingMillis - System.currentTimeMillis());
        // If the process has not exited by the deadline, this throws InterruptedException unless
        // in daemon mode.
        waitForExit(timeout);
      }
      Log.logSysOut("Exec rc = " + mReturnCode);
    }
    catch (InterruptedException ie)
    {
      Log.logSysOut("BaseCaller: InterruptedException: " + ie.getMessage());
      Log.log(ie);

      // If we were interrupted, force the process
      // down if we're in daemon mode.
      if (isDaemon())
      {
        terminate();
      }

      mWasInterrupted = true;
    }
    catch (Exception e)
    {
      Log.logSysOut("BaseCaller: Exception: " + e.getMessage());
      Log.log(e);
    }
    
    // Runs after both the normal path and the exception paths. It destroys a process that
    // interrupt(true) asked to stop.
    if (mTerminate) terminate();
  }


  private void pExecute() throws IOException, SecurityException, InterruptedException
  {
    preRun();
    if (mCommand == null || mCommand.size() == 0)
    {
      throw new IllegalStateException("Bad args for exec.");
    }
    Log.logSysOut("(DEBUG) mCommand is "+mCommand);
    // The cast requires every element to be a String; any other type throws ArrayStoreException.
    String[] cmdArray = (String[])mCommand.toArray(new String[mCommand.size()]);
    mProcess = Runtime.getRuntime().exec(cmdArray);
    // Each stream gets its own reader thread so a full pipe cannot block the child; each queue is
    // capped at 100 lines.
    mStdoutThread = new CopyStreamToLineQueueThread("OutThread", mProcess.getInputStream(), 1024, 100);
    mStdoutThread.start();
    mStderrThread = new CopyStreamToLineQueueThread("ErrThread", mProcess.getErrorStream(), 1024, 100);
    mStderrThread.start();
  }

  /**
   *  Attempts to read a line of output from the monitored process.
   *  The readline is performed asynchronously; if the timeout is reached
   *  without a line of output, the thread that called readLine moves on
   *  without throwing an exception.
   *
   *  @param timeout the maximum time to wait
   *  @return true if there are more lines of output available to be read,
   *          false if no stdout is available and we received the EOF earlier.
   *  @throw InterruptedException
   */
  private boolean readlineFromStdout(int timeout) throws IOException, InterruptedException
  {
    if (mStdoutThread == null)
    {
      throw new IllegalStateException("Process has not been created.");
    }

    // When daemon mode is set, we'll spin if we wait
    // for a read operation to return before exiting.
    // Return here and we'll drain and dump the logs
    // later, after our termination request is granted.
    if (isDaemon() && !mStdoutThread.canReadLine())
    {
      return true;
    }

    String line = mStdoutThread.readLine(timeout);
    if (line == null)
    {
      // Reached the stream EOF.
      Log.logSysOut("stdout reached EOF");
      return false;
    }
    // Still -1 while the process is running, so in practice every line read before exit is logged.
    if (mReturnCode != 0)
    {
      Log.logSysOut("stdout received: " + line);
    }
    consumeOutput(line);
    return true;
  }


  private boolean readlineFromStderr(int timeout) throws IOException, InterruptedException
  {
    if (mStderrThread == null)
    {
      throw new IllegalStateException("Process has not been created.");
    }

    // When daemon mode is set, we'll spin if we wait
    // for a read operation to return before exiting.
    // Return here.
    if (isDaemon() && !mStderrThread.canReadLine())
    {
      return true;
    }

    String line = mStderrThread.readLine(timeout);
    if (line == null)
    {
      // Reached the stream EOF.
      Log.logSysOut("stderr reached EOF");
      return false;
    }
    if (mReturnCode != 0)
    {
      Log.logSysOut("stderr received: " + line);
    }
    consumeError(line);
    return true;
  }


  protected void writelineToStdin(String line) throws IOException, InterruptedException
  {
    BufferedWriter writer;

    if (mProcess == null)
    {
      throw new IllegalStateException("Process has not been created.");
    }

    // Each call wraps the process stdin in a fresh writer and flushes it, so nothing stays
    // buffered between calls.
    writer = new BufferedWriter(
        new OutputStreamWriter(mProcess.getOutputStream()),
        1024);
    writer.write(line);
    writer.newLine();
    writer.flush();
  }


  /**
   * Non-blocking check; a return of true means mReturnCode now holds the exit value.
   */
  private boolean checkReturnCode()
  {
    if (mProcess == null)
    {
      throw new IllegalThreadStateException("Process has not been created.");
    }

    // Calls to exitValue() throw an IllegalThreadStateException
    // if the code isn't accesible.
    try
    {
      mReturnCode = mProcess.exitValue();
      return true;
    }
    catch (IllegalThreadStateException e)
    {
      // Expected return value.
      return false;
    }
  }


  /**
   * Polls every 50 ms and ignores thread interrupts, so it can only end through exit or timeout.
   */
  private void waitForExit(int timeout) throws InterruptedException
  {
    long timeoutCompare;

    if (mProcess == null)
    {
      throw new IllegalThreadStateException("Process has not been created.");
    }

    timeoutCompare = timeout + System.currentTimeMillis();
    do
    {
      if (checkReturnCode())
      {
        // The process has terminated.  We're done waiting.
        return;
      }

      Log.logSysOut("Waiting for process to exit...");
      try
      {
        Thread.sleep(50L);
      }
      catch (InterruptedException ie)
      {
        // We can safely ignore interruptions.
        // We're waiting for a guaranteed successful event.
      }
    }
    while (timeoutCompare > System.currentTimeMillis());

    if (isDaemon() == false)
    {
      throw new InterruptedException("Timed out waiting for the process to exit");
    }
    // else exit after timeout.
  }

  /**
   * Stops the reader threads once this caller is garbage collected; it does not destroy the
   * process.
   */
  protected void finalize()
  {
    if (mStdoutThread != null)
    {
      mStdoutThread.shutdownAndClose();
    }
    if (mStderrThread != null)
    {
      mStderrThread.shutdownAndClose();
    }
  }
}
