/*
 * Runs once for each row of groups(), where a row names a group and holds its jobs, and checks the
 * CIM server's answers for every job against ids built from the sample-data constants. A job's
 * length picks its check: two elements go to checkNotFound, four to checkInstances and six to
 * checkAssociation. The static helpers (lp, devices, settings, pairs, parts, prefixed, components)
 * turn partition and device numbers into the same id strings that the two id methods build from
 * the server's object paths. Both sides can therefore be compared as plain strings. Every check
 * reaches the server through the client of the one static ServerRule.
 */
package com.ibm.power.vsm.cim.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cimserver.ServerRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;
import org.pegasus.jmpi.CIMException;
import org.pegasus.jmpi.CIMInstance;
import org.pegasus.jmpi.CIMObjectPath;
import org.pegasus.jmpi.CIMProperty;
import org.pegasus.jmpi.CIMValue;

/**
 * The virtual-resource jobs through the CIM server, one run per job group: each class gives the
 * instances the sample data implies (names, a property of each, getInstance on each name), and
 * each association gives the pairs the data implies, and from each end of either side, as a client
 * enumerates the end's class, the other ends (associatorNames) and the association instances with
 * both references (references). Of a side of several classes one end of each class is followed.
 * A name the data does not hold is not found.
 * An end is named by its InstanceID, else SystemName/DeviceID or SystemName/Name, else Name.
 */
@RunWith(Parameterized.class)
public class VirtualResourcesTest {
    /**
     * Static, so every group's run reaches the same ServerRule through this field; names and the
     * check methods call the server through its client.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Both system names serve as the Name of each IBMP_CEC_CS, as the suffix of each partition
     * name lp makes, and as the system part of the processor, memory and Op panel ids made by
     * parts.
     */
    static final String S1 = "8203-E4A*0612345", S2 = "9117-MMA*10ABCDE";
    /**
     * Serves two purposes: split on the bar it lists the classes of a side made of several
     * classes, and read as a regular expression it is the alternation matches() accepts in
     * checkAssociation and follow. The order counts, because components pairs kinds 0-3 with
     * SERIAL, SCSI, SLOTS and ETH, and kinds 4-6 with LPARS, LPARS and SHARED.
     */
    static final String RASD = "IBMP_SerialAdapterRASettingData|IBMP_SCSIAdapterRASettingData|IBMP_IOSlotAdapterRASettingData"
        + "|IBMP_EthernetAdapterRASettingData|IBMP_MemoryRASettingData|IBMP_VirtualProcRASettingData|IBMP_ProcUnitRASettingData";

    /** The system name of partition n of the sample data (1-3 on the first system, 4-6 on the second). */
    static String lp(int n) {
        // For example lp(2) gives "2*8203-E4A*0612345" and lp(5) gives "5*9117-MMA*10ABCDE"; any n
        // above 3, such as the 9 of the missing job, lands on S2.
        return n + "*" + (n <= 3 ? S1 : S2);
    }

    /** The ids "partition/device" of the devices given as partition, device, partition, device... */
    static String[] devices(Object... lparDevice) {
        // Arguments come in pairs, so the array has half their length and an odd last argument is
        // dropped. The partition must be an Integer for the cast; the device may be any object
        // that concatenation turns into text. devices(1, 11) gives {"1*8203-E4A*0612345/11"}.
        String[] ids = new String[lparDevice.length / 2];
        for (int i = 0; i < ids.length; i++) ids[i] = lp((Integer) lparDevice[2 * i]) + "/" + lparDevice[2 * i + 1];
        return ids;
    }

    /** The setting data ids "IBM:device*partition" of the same devices. */
    static String[] settings(String[] devices) {
        String[] ids = new String[devices.length];
        for (int i = 0; i < ids.length; i++) {
            // Splits at the single slash, which works because neither system name holds one:
            // "1*8203-E4A*0612345/11" becomes "IBM:11*1*8203-E4A*0612345".
            String[] d = devices[i].split("/");
            ids[i] = "IBM:" + d[1] + "*" + d[0];
        }
        return ids;
    }

    /** The pairs "a > b" of the i-th elements of two lists. */
    static String[] pairs(String[] a, String[] b) {
        // The result has b's length, and a must be at least as long. Elements are joined by index,
        // so pairs(ETH, LAN) needs both lists written in the same device order. The " > "
        // separator is what checkAssociation splits on.
        String[] p = new String[b.length];
        for (int i = 0; i < b.length; i++) p[i] = a[i] + " > " + b[i];
        return p;
    }

    /**
     * Lets a list of ids be written inline as an argument to pairs.
     */
    static String[] ids(String... ids) {
        return ids;
    }

    /** The ids of the instances of a class, and of each the value of one property (or null). */
    static Object[] instances(String className, String property, String[] ids, Object... values) {
        // A four-element job, which instancesAndAssociationsBothWays sends to checkInstances.
        // values[i] belongs to ids[i]; with a null property no values are given and none are read.
        return new Object[] {className, property, ids, values};
    }

    /** An instance the data does not hold: its class and InstanceID. */
    static Object[] missing(String className, String instanceId) {
        // A two-element job, sent to checkNotFound.
        return new Object[] {className, instanceId};
    }

    /** An association: its class, the role and class of each end, and its pairs "end1 > end2". */
    static Object[] association(String assoc, String role1, String class1, String role2, String class2, String[] pairs) {
        // A six-element job, sent to checkAssociation. class2 may be a bar-separated list such as
        // RASD, and then the right-hand ids in pairs carry their class name, as components writes
        // them.
        return new Object[] {assoc, role1, class1, role2, class2, pairs};
    }

    /**
     * Partition 2 has two ports (2 and 3). This index order is the order of every list and value
     * run tied to the Ethernet ports: LAN, VLAN_END, the PermanentAddress values and the
     * partitions of IBMP_SystemEthernetPort.
     */
    static final String[] ETH = devices(1, 11, 2, 2, 2, 3, 3, 2, 4, 11, 5, 2, 6, 2);
    /**
     * Same partitions and order as ETH, with each device id prefixed by EthernetPort_, so
     * pairs(ETH, LAN) links each port to its own endpoint.
     */
    static final String[] LAN = {lp(1) + "/EthernetPort_11", lp(2) + "/EthernetPort_2", lp(2) + "/EthernetPort_3",
        lp(3) + "/EthernetPort_2", lp(4) + "/EthernetPort_11", lp(5) + "/EthernetPort_2", lp(6) + "/EthernetPort_2"};
    /**
     * Each entry is the LAN endpoint at the same index, followed by *VLAN_ and that endpoint's
     * LANID value (1, 1, 10, 10, 1, 1, 30). So pairs(LAN, VLAN_END) links each LAN endpoint to its
     * VLAN endpoint.
     */
    static final String[] VLAN_END = {lp(1) + "/EthernetPort_11*VLAN_1", lp(2) + "/EthernetPort_2*VLAN_1",
        lp(2) + "/EthernetPort_3*VLAN_10", lp(3) + "/EthernetPort_2*VLAN_10", lp(4) + "/EthernetPort_11*VLAN_1",
        lp(5) + "/EthernetPort_2*VLAN_1", lp(6) + "/EthernetPort_2*VLAN_30"};
    /**
     * The first three VLANs (ids 1, 10, 20) belong to S1 and the last three (1, 30, 40) to S2. The
     * CEC_CS pairs and the VLANVLANEndpoint pairs pick them by index, so this order must hold.
     */
    static final String[] VLAN = {"IBM:1*" + S1, "IBM:10*" + S1, "IBM:20*" + S1, "IBM:1*" + S2, "IBM:30*" + S2, "IBM:40*" + S2};
    static final String[] LPARS = {lp(1), lp(2), lp(3), lp(4), lp(5), lp(6)};
    /**
     * Partition 3 has no slot, so following IBMP_SystemIOSlot from it must find nothing. The
     * partitions listed for IBMP_SystemIOSlot follow the order here.
     */
    static final String[] SLOTS = devices(1, 21010201, 1, 21010202, 2, 21010203, 4, 21030200, 5, 21030201, 6, 21030202);
    static final String[] SCSI = devices(1, 13, 1, 14, 2, 5, 3, 5, 4, 13, 4, 14, 4, 15, 5, 5, 6, 5);
    /**
     * Partition 1's third device (2) is listed after partition 3's devices. That puts it at index
     * 6, the entry whose VirtualAdapterType value is 1 and whose partition in
     * IBMP_SystemSerialController is lp(1).
     */
    static final String[] SERIAL = devices(1, 0, 1, 1, 2, 0, 2, 1, 3, 0, 3, 1, 1, 2, 4, 0, 4, 1, 5, 0, 5, 1, 6, 0, 6, 1);
    /**
     * Only these partitions have ProcUnit setting data. Partitions 3 and 5 have no ProcUnit pairs,
     * so follow expects an empty set from their processors.
     */
    static final String[] SHARED = {lp(1), lp(2), lp(4), lp(6)};
    static final String[] CECS = {S1, S2};

    /** The processor (or memory, alarm device) of each system given: "system/DeviceID". */
    static String[] parts(String[] systems, String deviceId) {
        // With a null deviceId the system name doubles as DeviceID: parts({S1}, null) gives
        // "8203-E4A*0612345/8203-E4A*0612345", while parts(LPARS, "Op panel") starts with lp(1) +
        // "/Op panel". Both match the SystemName/DeviceID form that id builds.
        String[] ids = new String[systems.length];
        for (int i = 0; i < ids.length; i++) ids[i] = systems[i] + "/" + (deviceId == null ? systems[i] : deviceId);
        return ids;
    }

    /** The setting data ids "IBM:system" of the systems given. */
    static String[] prefixed(String prefix, String[] systems) {
        // The prefix varies: "IBM:" for the processor and memory setting data, and "IBM:4*" for
        // the partition setting data, where prefixed("IBM:4*", LPARS) begins with
        // "IBM:4*1*8203-E4A*0612345".
        String[] ids = new String[systems.length];
        for (int i = 0; i < ids.length; i++) ids[i] = prefix + systems[i];
        return ids;
    }

    /**
     * Each partition's setting data with each of its resources' setting data; these ends are of
     * several classes, so they are named "class InstanceID".
     */
    static String[] components() {
        List p = new ArrayList();
        // kinds holds RASD's seven class names in order; indexes 0-3 line up with devices below
        // and 4-6 with lpars.
        String[] kinds = RASD.split("\\|");
        String[][] devices = {SERIAL, SCSI, SLOTS, ETH};
        for (int k = 0; k < devices.length; k++) {
            for (String d : devices[k]) {
                // The left end is the partition's VirtualSystemSettingData id, and the right end
                // is the device's setting data id behind its class name, as id(path, side) builds
                // it on the RASD side. SERIAL[0] gives "IBM:4*1*8203-E4A*0612345 >
                // IBMP_SerialAdapterRASettingData IBM:0*1*8203-E4A*0612345".
                p.add("IBM:4*" + d.split("/")[0] + " > " + kinds[k] + " " + settings(new String[] {d})[0]);
            }
        }
        String[][] lpars = {LPARS, LPARS, SHARED};
        for (int k = 0; k < lpars.length; k++) {
            // Memory and virtual processor data go with every partition, ProcUnit data only with
            // SHARED. The right-hand id "IBM:" + partition equals the one prefixed("IBM:", ...)
            // gives in the processor and memory group.
            for (String l : lpars[k]) p.add("IBM:4*" + l + " > " + kinds[4 + k] + " IBM:" + l);
        }
        return (String[]) p.toArray(new String[0]);
    }

    /**
     * Each row is {group name, jobs}; "{0}" names each run after its group, and the constructor
     * receives both elements.
     */
    @Parameters(name = "{0}")
    public static Collection groups() {
        // In each group, the value runs follow the index order of the id arrays they go with. One
        // association class may appear in several jobs with different end classes, as
        // IBMP_SystemProcessor does for IBMP_CEC_CS and IBMP_LPAR_CS. This works because
        // checkAssociation only counts instances whose first end is of class1.
        return Arrays.asList(new Object[][] {
            {"ethernet and VLANs", new Object[][] {
                instances("IBMP_EthernetPort", "PermanentAddress", ETH, "2A0B1C3D4E0B", "2A0B1C3D4E22", "2A0B1C3D4E23",
                    "2A0B1C3D4E32", "3E5F6A7B8C4B", "3E5F6A7B8C52", "3E5F6A7B8C62"),
                instances("IBMP_LANEndpoint", "LANID", LAN, "1", "1", "10", "10", "1", "1", "30"),
                instances("IBMP_EthernetAdapterRASettingData", "ResourceType", settings(ETH), "10", "10", "10", "10", "10", "10", "10"),
                instances("IBMP_NetworkVLAN", "VLANId", VLAN, "1", "10", "20", "1", "30", "40"),
                instances("IBMP_VLANEndpoint", null, VLAN_END),
                association("IBMP_EthernetPortSettingData", "ManagedElement", "IBMP_EthernetPort",
                    "SettingData", "IBMP_EthernetAdapterRASettingData", pairs(ETH, settings(ETH))),
                association("IBMP_PortImplementsEndpoint", "Antecedent", "IBMP_EthernetPort",
                    "Dependent", "IBMP_LANEndpoint", pairs(ETH, LAN)),
                association("IBMP_EndpointIdentity", "SystemElement", "IBMP_LANEndpoint",
                    "SameElement", "IBMP_VLANEndpoint", pairs(LAN, VLAN_END)),
                association("IBMP_SystemEthernetPort", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBMP_EthernetPort",
                    pairs(ids(lp(1), lp(2), lp(2), lp(3), lp(4), lp(5), lp(6)), ETH)),
                association("IBMP_CEC_CSNetworkVLAN", "Antecedent", "IBMP_CEC_CS", "Dependent", "IBMP_NetworkVLAN",
                    pairs(ids(S1, S1, S1, S2, S2, S2), VLAN)),
                // a trunk adapter's endpoint is a member of its port VLAN and of each additional VLAN
                association("IBMP_VLANVLANEndpoint", "Collection", "IBMP_NetworkVLAN", "Member", "IBMP_VLANEndpoint",
                    pairs(ids(VLAN[0], VLAN[0], VLAN[1], VLAN[2], VLAN[1], VLAN[2], VLAN[1],
                        VLAN[3], VLAN[4], VLAN[5], VLAN[3], VLAN[4]), ids(VLAN_END[0], VLAN_END[1], VLAN_END[0],
                        VLAN_END[0], VLAN_END[2], VLAN_END[2], VLAN_END[3], VLAN_END[4], VLAN_END[4], VLAN_END[4],
                        VLAN_END[5], VLAN_END[6]))),
            }},
            {"I/O slots", new Object[][] {
                // the slot of no partition is left out; the class codes are those of pci_class
                instances("IBMP_IOSlot", "ClassCode", SLOTS, "1", "2", "12", "1", "2", "12"),
                instances("IBMP_IOSlotAdapterRASettingData", "AllocationUnits", settings(SLOTS),
                    "Slot", "Slot", "Slot", "Slot", "Slot", "Slot"),
                association("IBMP_IOSlotSettingData", "ManagedElement", "IBMP_IOSlot",
                    "SettingData", "IBMP_IOSlotAdapterRASettingData", pairs(SLOTS, settings(SLOTS))),
                association("IBMP_SystemIOSlot", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBMP_IOSlot",
                    pairs(ids(lp(1), lp(1), lp(2), lp(4), lp(5), lp(6)), SLOTS)),
            }},
            {"virtual SCSI", new Object[][] {
                instances("IBMP_SCSIPort", null, SCSI),
                // server adapters name their client partition (or any), client adapters their server
                instances("IBMP_SCSIAdapterRASettingData", "RemoteVirtualSystemID", settings(SCSI),
                    "2", "3", "1", "1", "5", "6", "any", "4", "4"),
                association("IBMP_SCSIPortSettingData", "ManagedElement", "IBMP_SCSIPort",
                    "SettingData", "IBMP_SCSIAdapterRASettingData", pairs(SCSI, settings(SCSI))),
                association("IBMP_SystemSCSIPort", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBMP_SCSIPort",
                    pairs(ids(lp(1), lp(1), lp(2), lp(3), lp(4), lp(4), lp(4), lp(5), lp(6)), SCSI)),
            }},
            {"virtual serial", new Object[][] {
                instances("IBMP_SerialController", null, SERIAL),
                // 0 server, 1 client
                instances("IBMP_SerialAdapterRASettingData", "VirtualAdapterType", settings(SERIAL),
                    "0", "0", "0", "0", "0", "0", "1", "0", "0", "0", "0", "0", "0"),
                association("IBMP_SerialControllerSettingData", "ManagedElement", "IBMP_SerialController",
                    "SettingData", "IBMP_SerialAdapterRASettingData", pairs(SERIAL, settings(SERIAL))),
                association("IBMP_SystemSerialController", "GroupComponent", "IBMP_LPAR_CS",
                    "PartComponent", "IBMP_SerialController", pairs(ids(lp(1), lp(1), lp(2), lp(2), lp(3), lp(3), lp(1),
                        lp(4), lp(4), lp(5), lp(5), lp(6), lp(6)), SERIAL)),
            }},
            {"processor and memory setting data", new Object[][] {
                // processing units of the shared partitions, times 100, as they run
                instances("IBMP_ProcUnitRASettingData", "VirtualQuantity", prefixed("IBM:", SHARED), "50", "100", "0", "0"),
                instances("IBMP_VirtualProcRASettingData", "VirtualQuantity", prefixed("IBM:", LPARS),
                    "1", "2", "0", "0", "0", "0"),
                instances("IBMP_MemoryRASettingData", "VirtualQuantity", prefixed("IBM:", LPARS),
                    "2048", "4096", "0", "0", "0", "0"),
                association("IBMP_ProcUnitSettingData", "ManagedElement", "IBM_Processor",
                    "SettingData", "IBMP_ProcUnitRASettingData", pairs(parts(SHARED, null), prefixed("IBM:", SHARED))),
                association("IBMP_VirtualProcSettingData", "ManagedElement", "IBM_Processor",
                    "SettingData", "IBMP_VirtualProcRASettingData", pairs(parts(LPARS, null), prefixed("IBM:", LPARS))),
                association("IBMP_MemorySettingData", "ManagedElement", "IBM_Memory",
                    "SettingData", "IBMP_MemoryRASettingData", pairs(parts(LPARS, null), prefixed("IBM:", LPARS))),
                association("IBMP_SystemProcessor", "GroupComponent", "IBMP_CEC_CS", "PartComponent", "IBM_Processor",
                    pairs(CECS, parts(CECS, null))),
                association("IBMP_SystemProcessor", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBM_Processor",
                    pairs(LPARS, parts(LPARS, null))),
                association("IBMP_SystemMemory", "GroupComponent", "IBMP_CEC_CS", "PartComponent", "IBM_Memory",
                    pairs(CECS, parts(CECS, null))),
                association("IBMP_SystemMemory", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBM_Memory",
                    pairs(LPARS, parts(LPARS, null))),
                association("IBMP_SystemAlarmDevice", "GroupComponent", "IBMP_CEC_CS", "PartComponent", "IBM_AlarmDevice",
                    pairs(CECS, parts(CECS, "Op panel"))),
                association("IBMP_SystemAlarmDevice", "GroupComponent", "IBMP_LPAR_CS", "PartComponent", "IBM_AlarmDevice",
                    pairs(LPARS, parts(LPARS, "Op panel"))),
            }},
            {"partition setting data", new Object[][] {
                // the virtual I/O servers are of type 202, the other partitions of type 1
                instances("IBMP_VirtualSystemSettingData", "VirtualSystemType", prefixed("IBM:4*", LPARS),
                    "202", "1", "1", "202", "1", "1"),
                missing("IBMP_VirtualSystemSettingData", "IBM:4*" + lp(9)),
                association("IBMP_LPAR_CSSettingData", "ManagedElement", "IBMP_LPAR_CS",
                    "SettingData", "IBMP_VirtualSystemSettingData", pairs(LPARS, prefixed("IBM:4*", LPARS))),
                association("IBMP_VirtualSystemSettingDataComponent", "GroupComponent", "IBMP_VirtualSystemSettingData",
                    "PartComponent", RASD, components()),
            }},
        });
    }

    private final Object[][] jobs;

    /**
     * Parameterized builds one instance per row of groups() and passes it the row's two elements.
     */
    public VirtualResourcesTest(String group, Object[][] jobs) {
        this.jobs = jobs;
    }

    /**
     * InstanceID wins. Otherwise DeviceID, else Name, is taken and prefixed with SystemName and a
     * slash when that key is present. A CEC_CS path with Name S1 and no SystemName gives
     * "8203-E4A*0612345"; with none of the keys the result is null.
     */
    static String id(CIMObjectPath p) {
        if (p.getKeyValue("InstanceID") != null) return p.getKeyValue("InstanceID");
        String name = p.getKeyValue("DeviceID") != null ? p.getKeyValue("DeviceID") : p.getKeyValue("Name");
        return p.getKeyValue("SystemName") == null ? name : p.getKeyValue("SystemName") + "/" + name;
    }

    /** The id of an end on a side of an association; on a side of several classes, with its class. */
    static String id(CIMObjectPath p, String side) {
        // The class prefix is added only when side lists several classes, giving ids like
        // "IBMP_MemoryRASettingData IBM:1*8203-E4A*0612345".
        return side.indexOf('|') < 0 ? id(p) : p.getObjectName() + " " + id(p);
    }

    /**
     * Returns the reference held by the property whose name equals role, ignoring case, or null
     * when no property has that name. The value is cast to CIMObjectPath, so role must name a
     * reference property.
     */
    static CIMObjectPath ref(CIMInstance ci, String role) throws Exception {
        for (Object o : ci.getProperties()) {
            CIMProperty p = (CIMProperty) o;
            if (p.getName().equalsIgnoreCase(role)) return (CIMObjectPath) p.getValue().getValue();
        }
        return null;
    }

    /**
     * Returns the string form of the named property's value, which checkInstances compares with
     * the value strings written in groups(). Gives null when the property is absent or has no
     * value.
     */
    static String value(CIMInstance ci, String name) throws Exception {
        for (Object o : ci.getProperties()) {
            CIMProperty p = (CIMProperty) o;
            if (p.getName().equalsIgnoreCase(name)) return p.getValue() == null ? null : p.getValue().toString();
        }
        return null;
    }

    /** The names of a class by id, as a client enumerates them. */
    static Map names(String className) throws Exception {
        // Keyed by id(path). LinkedHashMap keeps the server's order, so the first name of a class
        // that follow takes is the first one enumerated. A later name with an id already seen
        // replaces the earlier one.
        Map names = new LinkedHashMap();
        for (Object o : ServerRule.list(server.client.enumerateInstanceNames(ServerRule.path(className)))) {
            names.put(id((CIMObjectPath) o), o);
        }
        return names;
    }

    @Test
    public void instancesAndAssociationsBothWays() throws Exception {
        // Each job is an Object[] from instances, missing or association, and its length alone
        // decides which check runs.
        for (Object[] job : jobs) {
            if (job.length == 2) checkNotFound((String) job[0], (String) job[1]);
            else if (job.length == 4) checkInstances((String) job[0], (String) job[1], (String[]) job[2], (Object[]) job[3]);
            else checkAssociation((String) job[0], (String) job[1], (String) job[2], (String) job[3], (String) job[4], (String[]) job[5]);
        }
    }

    /**
     * Makes three checks: the enumerated names have exactly the expected ids; each enumerated
     * instance equals getInstance on the name with the same id; and the ids with their property
     * values equal the expected map.
     */
    private void checkInstances(String className, String property, String[] ids, Object[] values) throws Exception {
        Map expected = new TreeMap(), actual = new TreeMap();
        // With a null property every expected value is null and values is never indexed.
        for (int i = 0; i < ids.length; i++) expected.put(ids[i], property == null ? null : values[i]);
        Map names = names(className);
        // Set equality ignores order, so the server may enumerate in any order; the TreeSet sorts
        // the names like the TreeMap's keys.
        assertEquals(className, expected.keySet(), new TreeSet(names.keySet()));
        for (Object o : ServerRule.list(server.client.enumerateInstances(ServerRule.path(className), false, false, false, false, null))) {
            CIMInstance ci = (CIMInstance) o;
            // Builds the id from the instance's own properties the way id(CIMObjectPath) builds it
            // from keys, so names.get(id) finds the path of the same instance.
            String id = value(ci, "InstanceID") != null ? value(ci, "InstanceID")
                : value(ci, "SystemName") + "/" + (value(ci, "DeviceID") != null ? value(ci, "DeviceID") : value(ci, "Name"));
            actual.put(id, property == null ? null : value(ci, property));
            // Comparing string forms checks that getInstance returns the same properties and
            // values as enumerateInstances for that instance.
            assertEquals(className + " " + id, ci.toString(),
                server.client.getInstance((CIMObjectPath) names.get(id), false).toString());
        }
        // Catches wrong property values, and any instance that enumerateInstances returns or omits
        // differently from enumerateInstanceNames.
        assertEquals(className, expected, actual);
    }

    /**
     * Passes only if getInstance throws a CIMException with CIM_ERR_NOT_FOUND. fail throws an
     * AssertionError, which the catch does not take, so a found instance fails the test; any other
     * exception propagates.
     */
    private void checkNotFound(String className, String instanceId) throws Exception {
        CIMObjectPath path = ServerRule.path(className);
        // The path carries only the InstanceID key. For the partition setting data job it is
        // "IBM:4*9*9117-MMA*10ABCDE", since lp(9) lands on S2 and the data has partitions only up
        // to 6.
        path.addKey("InstanceID", new CIMValue(instanceId));
        try {
            server.client.getInstance(path, false);
            fail("found " + instanceId);
        } catch (CIMException e) {
            assertEquals(CIMException.CIM_ERR_NOT_FOUND, e.getID());
        }
    }

    private void checkAssociation(String assoc, String role1, String class1, String role2, String class2, String[] pairs)
            throws Exception {
        // the association instances, each with both references, hold the pairs the data implies
        Map expected1 = new TreeMap(), expected2 = new TreeMap(), actual = new TreeMap();
        // expected1 maps each end1 id to the set of its end2 ids, and expected2 the reverse. From
        // pairs(ETH, LAN) the first entry is lp(1) + "/11" mapped to {lp(1) + "/EthernetPort_11"}.
        // Ids must not contain " > ".
        for (String pair : pairs) {
            String[] ends = pair.split(" > ");
            add(expected1, ends[0], ends[1]);
            add(expected2, ends[1], ends[0]);
        }
        for (Object o : ServerRule.list(server.client.enumerateInstances(ServerRule.path(assoc), false, false, false, false, null))) {
            CIMInstance ci = (CIMInstance) o;
            CIMObjectPath end1 = ref(ci, role1), end2 = ref(ci, role2);
            // Only instances whose end1 is exactly class1 are counted, so jobs that share an
            // association class but differ in end classes are checked apart. The other instances
            // are skipped, not failed.
            if (end1.getObjectName().equals(class1)) {
                // class2 is used as a regular expression: a single class name matches only itself,
                // and RASD matches any of its seven classes.
                assertTrue(assoc + " " + end2, end2.getObjectName().matches(class2));
                add(actual, id(end1), id(end2, class2));
            }
        }
        // TreeSets collapse repeats, so the comparison is on the distinct pairs of each end1.
        assertEquals(assoc, expected1, actual);
        // from each end of either side, as a client finds it: the other ends, and the references
        follow(assoc, role1, class1, role2, class2, expected1);
        // Runs the reverse direction, starting from class2's ends and expecting end1 ids. The keys
        // of expected2 carry class names when class2 lists several classes.
        follow(assoc, role2, class2, role1, class1, expected2);
    }

    /**
     * Starts from each end of side as names enumerates it, and checks associatorNames and
     * references against expected, whose keys are ids of this side. An end absent from expected
     * must reach nothing: for example partition 3 via IBMP_SystemIOSlot, or a CEC processor in the
     * LPAR_CS job of IBMP_SystemProcessor.
     */
    private void follow(String assoc, String role, String side, String otherRole, String otherSide, Map expected)
            throws Exception {
        List sources = new ArrayList();
        if (side.indexOf('|') >= 0) {
            // one end of each class
            for (String c : side.split("\\|")) sources.add(names(c).values().iterator().next());
        } else {
            sources.addAll(names(side).values());
        }
        // A side of several classes has no single class to pass as resultClass, so an empty string
        // goes instead and the class prefix in the ids tells the classes apart.
        String resultClass = otherSide.indexOf('|') < 0 ? otherSide : "";
        for (Object s : sources) {
            CIMObjectPath source = (CIMObjectPath) s;
            String from = id(source, side);
            // Defaults to an empty TreeSet, so an end with no pairs compares equal only to an
            // empty result.
            Object want = expected.containsKey(from) ? expected.get(from) : new TreeSet();
            TreeSet others = new TreeSet(), referenced = new TreeSet();
            // role is the source's role and otherRole the result's, so only associations holding
            // the source at role are followed.
            for (Object o : ServerRule.list(server.client.associatorNames(source, assoc, resultClass, role, otherRole))) {
                others.add(id((CIMObjectPath) o, otherSide));
            }
            assertEquals(assoc + " from " + source, want, others);
            for (Object o : ServerRule.list(server.client.references(source, assoc, role, false, false, null))) {
                CIMInstance ci = (CIMInstance) o;
                // Every reference returned must hold the source itself at role.
                assertEquals(assoc + " " + ci, from, id(ref(ci, role), side));
                // Only references whose other end is of otherSide count. In the IBMP_LPAR_CS job
                // of IBMP_SystemProcessor, a reference whose GroupComponent is an IBMP_CEC_CS is
                // left out.
                if (ref(ci, otherRole).getObjectName().matches(otherSide)) referenced.add(id(ref(ci, otherRole), otherSide));
            }
            assertEquals(assoc + " references from " + source, want, referenced);
        }
    }

    /**
     * Multimap helper: creates the TreeSet for a new key, so each key's values stay sorted and
     * without repeats.
     */
    private static void add(Map map, String key, String value) {
        if (!map.containsKey(key)) map.put(key, new TreeSet());
        ((TreeSet) map.get(key)).add(value);
    }
}
