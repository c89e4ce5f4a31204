// Stand-in for the console's event delivery, written from the callers of the event API: events
// come from a spool directory ($HSC_STUB_DATA/spool, else /var/lib/hsc-stub/spool), one small
// text file per event named *.event. A daemon thread polls the folder, claims each new file that
// a queue of this process is subscribed to by renaming it into spool/done/ (so that only one
// process takes it), and hands the event to every such queue. Files that no queue here wants stay
// in the spool for another process. File format (# starts a comment line):
//   event <type> <object type>          e.g. "event 4 IBMHSC_ComputerSystem"
//   new <Name>=<value>                  a property of the new object
//   old <Name>=<value>                  a property of the old object
//   data <Name>=<value>                 an entry of the event's Hashtable (types 610, 660, 661)
//   data <Name>:int=<value>             the same with an Integer value
package com.ibm.hsc.indication.client;

import com.ibm.hsc.rep.client.RClientObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EventSpool {
    private static final List subscriptions = new ArrayList(); // of Object[] {mgr, "type object", queue}
    private static Thread dispatcher;

    private EventSpool() {
    }

    static File dir() {
        String data = System.getenv("HSC_STUB_DATA");
        return data != null && data.length() > 0 ? new File(data, "spool") : new File("/var/lib/hsc-stub/spool");
    }

    static synchronized void subscribe(Object mgr, int type, String objectType, HSCCltEventQueue queue) throws IOException {
        File dir = dir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create the event spool " + dir);
        }
        subscriptions.add(new Object[] {mgr, type + " " + objectType, queue});
        if (dispatcher == null) {
            dispatcher = new Thread("HSCEventSpool") {
                public void run() {
                    for (;;) {
                        poll();
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            };
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    /** Removes the subscriptions of mgr that match; a null key or queue matches any. */
    static synchronized void release(Object mgr, String key, HSCCltEventQueue queue) {
        for (Iterator it = subscriptions.iterator(); it.hasNext();) {
            Object[] s = (Object[]) it.next();
            if (s[0] == mgr && (key == null || key.equals(s[1])) && (queue == null || queue == s[2])) {
                it.remove();
            }
        }
    }

    private static synchronized Set queuesFor(HSCEvent event) {
        Set queues = new LinkedHashSet();
        String key = event.getEventType() + " " + event.getObjectType();
        for (Iterator it = subscriptions.iterator(); it.hasNext();) {
            Object[] s = (Object[]) it.next();
            if (key.equals(s[1])) {
                queues.add(s[2]);
            }
        }
        return queues;
    }

    private static void poll() {
        File dir = dir();
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            // a file still being written (changed in the last 100 ms) waits for the next round
            if (!f.isFile() || !f.getName().endsWith(".event") || System.currentTimeMillis() - f.lastModified() < 100) {
                continue;
            }
            HSCEvent event;
            try {
                event = parse(f);
            } catch (Exception e) {
                System.err.println("event spool: " + f + ": " + e.getMessage());
                claim(f, f.getName() + ".bad");
                continue;
            }
            Set queues = queuesFor(event);
            if (!queues.isEmpty() && claim(f, f.getName())) {
                for (Iterator it = queues.iterator(); it.hasNext();) {
                    ((HSCCltEventQueue) it.next()).put(event);
                }
            }
        }
    }

    /** Moves the file into spool/done/ in one rename; false if another process took it first. */
    private static boolean claim(File f, String doneName) {
        File done = new File(f.getParentFile(), "done");
        done.mkdirs();
        try {
            Files.move(f.toPath(), new File(done, doneName).toPath(), StandardCopyOption.ATOMIC_MOVE);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static HSCEvent parse(File f) throws IOException {
        Integer type = null;
        String objectType = null;
        Map newProps = new HashMap();
        Map oldProps = new HashMap();
        Hashtable data = new Hashtable();
        List lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = ((String) lines.get(n)).trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] word = line.split("\\s+", 2);
            if (word.length < 2) {
                throw new IOException("line " + (n + 1) + ": no value");
            }
            if (word[0].equals("event")) {
                String[] t = word[1].split("\\s+");
                if (t.length != 2) {
                    throw new IOException("line " + (n + 1) + ": want event <type> <object type>");
                }
                type = Integer.valueOf(t[0]);
                objectType = t[1];
                continue;
            }
            int eq = word[1].indexOf('=');
            if (eq <= 0) {
                throw new IOException("line " + (n + 1) + ": want <Name>=<value>");
            }
            String name = word[1].substring(0, eq).trim();
            String value = word[1].substring(eq + 1).trim();
            if (word[0].equals("new")) {
                newProps.put(name, value);
            } else if (word[0].equals("old")) {
                oldProps.put(name, value);
            } else if (word[0].equals("data") && name.endsWith(":int")) {
                data.put(name.substring(0, name.length() - 4), Integer.valueOf(value));
            } else if (word[0].equals("data")) {
                data.put(name, value);
            } else {
                throw new IOException("line " + (n + 1) + ": unknown word " + word[0]);
            }
        }
        if (type == null) {
            throw new IOException("no event line");
        }
        return new HSCEvent(type.intValue(), objectType,
            newProps.isEmpty() ? null : new RClientObject(newProps),
            oldProps.isEmpty() ? null : new RClientObject(oldProps),
            data.isEmpty() ? null : data);
    }
}
