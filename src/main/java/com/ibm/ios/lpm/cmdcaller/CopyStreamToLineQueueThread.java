package com.ibm.ios.lpm.cmdcaller;

import com.ibm.power.sysmgt.util.BoundedLinkedQueue;
import com.ibm.power.sysmgt.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a stream into a bounded line queue. closeEnqueue at the end tells readers the stream is
 * finished.
 */
public class CopyStreamToLineQueueThread extends Thread {
	
	private boolean m_keepRunning = true;
	
	private InputStream m_inputStream;
	private BoundedLinkedQueue m_outputQueue;
	private int m_bufferSize;
	
	 /**
	  * Only package-private construction, by BaseCommandCaller.
	  */
	 CopyStreamToLineQueueThread(String name, InputStream stream, int bufferSize, int queueSize) {
		super(name);
		m_inputStream = stream;
		m_outputQueue = new BoundedLinkedQueue(queueSize);
		// A daemon thread so a blocked read cannot keep the JVM alive.
		setDaemon(true); // Don't keep the JVM alive for this thread.
		m_bufferSize = bufferSize;
	 }
	
	 /**
	  * The interrupt can wake a blocked enqueue, but a thread blocked in readLine on the stream
	  * only stops after more input or EOF.
	  */
	 public void shutdownAndClose() {
		 m_keepRunning = false;
		 interrupt();
	 }
	
	/**
	 * Returns true if a line is queued for reading or the
	 * queue has been closed, so readLine won't have to wait.
	 */
	public boolean canReadLine() {
		return m_outputQueue.peek() != null || m_outputQueue.isOpen() == false;
	}
	

	/**
	 * Waits up to the timeout for a line from the stream,
	 * returning null if we got to the end of the stream.
	 */
	public String readLine(int timeout) throws InterruptedException
	{
		return (String)m_outputQueue.dequeue(timeout);
	}

	
	/**
	 * Reads from the input stream until EOF or shutdown,
	 * putting the processed lines in the queue.
	 */
	public void run()
	{
		int lineCount = 0;
		InputStreamReader inputStream = new InputStreamReader(m_inputStream);
		BufferedReader reader = new BufferedReader(inputStream, m_bufferSize);
		
		try {
			while (m_keepRunning) {
				String line = reader.readLine();
				if (line == null) {
					// We hit the end of the stream.
					break;
				}
				lineCount++;

				try {
					// Blocks while the queue holds 100 lines. If interrupted, that line is dropped
					// and reading goes on while m_keepRunning is true.
					m_outputQueue.enqueue(line);
				} catch (InterruptedException ie) {
					// not a problem.
				}
			}

			m_inputStream.close();
		} catch (IOException e) {
			Log.log("' IOException: " + e);
			e.printStackTrace();
		}
		
		// Runs even after an IOException, so readers always get null rather than waiting forever.
		m_outputQueue.closeEnqueue();
	}
}
