package com.ibm.ios.lpm.cmdcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.power.StubData;
import com.ibm.power.sysmgt.cmdcaller.ChsyscfgCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.ChsysstateCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.CommandCaller;
import com.ibm.power.sysmgt.cmdcaller.CommandCallerFactory;
import com.ibm.power.sysmgt.cmdcaller.CommandError;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;
import com.ibm.power.sysmgt.cmdcaller.LshwresLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemLparBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresMemSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcLparBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresProcSysBean;
import com.ibm.power.sysmgt.cmdcaller.LshwresSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysBean;
import com.ibm.power.sysmgt.cmdcaller.LsrefcodeSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsBean;
import com.ibm.power.sysmgt.cmdcaller.LssvceventsCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgLparCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysBean;
import com.ibm.power.sysmgt.cmdcaller.LssyscfgSysCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LssysconnBean;
import com.ibm.power.sysmgt.cmdcaller.LssysconnCallerIfc;
import com.ibm.power.sysmgt.cmdcaller.LstcpipBean;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.pegasus.jmpi.UnsignedInt16;

/**
 * The console callers as the providers create them, run without su against the stand-in of the
 * console's command line (and of the managing partition's ioscli) and its sample data (stubs/hmc/data).
 */
public class ConsoleCommandCallersTest {
    /**
     * The sample data lists this system first; lssyscfg reports its state as 1.
     */
    private static final String CEC_A = "8203-E4A*0612345"; // Operating
    /**
     * Its state reads 3 until chsysstateChangesWhatLssyscfgReads powers it on.
     */
    private static final String CEC_B = "9117-MMA*10ABCDE"; // Power Off

    @Before
    public void freshData() throws IOException {
        // Each test starts from a fresh copy, because the chsysstate and chsyscfg tests and the
        // appended users line change what later reads would see.
        StubData.reset();
    }

    /**
     * Runs a caller the way the providers do. The managed system and the filter are set only when
     * given, so null means every system and no filter. The caller's own type comes back, so a test
     * can chain the getter it needs.
     */
    private static <T extends CommandCaller> T run(T caller, String mtms, CommandFilter filter) {
        caller.setUsername("");
        if (mtms != null) {
            caller.setManagedSystem(mtms);
        }
        if (filter != null) {
            caller.addFilter(filter);
        }
        caller.run();
        // The error list is the failure message, so a failing command shows what went wrong
        // instead of just a return code.
        assertEquals(caller.getErrorList().toString(), 0, caller.getReturnCode());
        return caller;
    }

    /**
     * Attribute names for setAttributes, which limits the columns a caller requests.
     */
    private static Set attrs(String... names) {
        return new HashSet(Arrays.asList(names));
    }

    /**
     * Adds the values in the order given, for example lpar_ids with 1 and 3.
     */
    private static CommandFilter filter(String name, String... values) {
        CommandFilter f = new CommandFilter(name);
        for (String v : values) {
            f.addFilterValue(v);
        }
        return f;
    }

    /**
     * The partition bean maps are keyed by UnsignedInt16, as the keySet assertions show, so every
     * lookup wraps the plain int the same way.
     */
    private static UnsignedInt16 id(int lparId) {
        return new UnsignedInt16(lparId);
    }

    @Test
    public void managedSystemsEveryAttributeAndScoped() {
        // With no system, no filter and no attribute list, the caller returns both systems with
        // all their attributes.
        List beans = run(CommandCallerFactory.newLssyscfgSysCaller(), null, null).getSysBeanList();
        assertEquals(2, beans.size());
        LssyscfgSysBean a = (LssyscfgSysBean) beans.get(0);
        assertEquals("Server-8203-E4A-SN0612345", a.getName());
        assertEquals(1, a.getState());
        assertEquals(id(40), a.getMaxLpars());
        assertEquals(id(1), a.getServiceLparId());
        // The pending partition configuration state is read as a number, like the current state.
        assertEquals(1, a.getPendLparConfigState());
        assertTrue(a.isMicroLparCapable() && a.isPassThruCapable());

        LssyscfgSysCallerIfc b = CommandCallerFactory.newLssyscfgSysCaller();
        // With only three attributes requested, the bean for the one scoped system still carries
        // its serial number and state.
        b.setAttributes(attrs("type_model", "serial_num", "state"));
        List one = run(b, CEC_B, null).getSysBeanList();
        assertEquals(1, one.size());
        assertEquals("10ABCDE", ((LssyscfgSysBean) one.get(0)).getSerialNum());
        assertEquals(3, ((LssyscfgSysBean) one.get(0)).getState());
    }

    @Test
    public void partitionsFilteredByIdAndName() {
        // Partitions 1 and 3 of CEC_A are asked for, and the key set must be exactly those two, so
        // the filter both selects and excludes.
        Map m = run(CommandCallerFactory.newLssyscfgLparCaller(), CEC_A, filter("lpar_ids", "1", "3")).getLparBeanMap();
        assertEquals(new HashSet(Arrays.asList(id(1), id(3))), m.keySet());
        LssyscfgLparBean vios = (LssyscfgLparBean) m.get(id(1));
        assertEquals(1, vios.getLparEnv());
        assertEquals(2, vios.getState());
        LssyscfgLparBean linux = (LssyscfgLparBean) m.get(id(3));
        assertEquals(0, linux.getState());
        // A partition in state 0 reads an empty current profile, not null.
        assertEquals("", linux.getCurrentProfile());
        assertEquals(3, linux.getBootMode());

        LssyscfgLparCallerIfc byName = CommandCallerFactory.newLssyscfgLparCaller();
        byName.setAttributes(attrs("lpar_id", "name", "power_ctrl_lpar_ids"));
        // No system is set, so the name filter applies across both systems; app02 is partition 6,
        // whose power control partitions are 4 and 5.
        m = run(byName, null, filter("lpar_names", "app02")).getLparBeanMap();
        assertEquals(1, m.size());
        assertEquals(new HashSet(Arrays.asList(id(4), id(5))), ((LssyscfgLparBean) m.get(id(6))).getPowerControlLparIDs());
    }

    @Test
    public void processorsAndMemory() {
        LshwresProcSysBean ps = (LshwresProcSysBean) run(CommandCallerFactory.newLshwresProcSysCaller(), CEC_A, null).getSysBeanList().get(0);
        // A delta of 0 is an exact comparison, which works because 4.0, 2.5, 1.0 and 0.5 are all
        // exact binary floats.
        assertEquals(4.0f, ps.getConfigurableSysProcUnits(), 0);
        assertEquals(2.5f, ps.getCurrAvailSysProcUnits(), 0);

        Map procs = run(CommandCallerFactory.newLshwresProcLparCaller(), CEC_A, null).getLparBeanMap();
        // Without a filter, all three partitions of CEC_A come back.
        assertEquals(3, procs.size());
        LshwresProcLparBean aix = (LshwresProcLparBean) procs.get(id(2));
        assertEquals(1.0f, aix.getCurrProcUnits(), 0);
        // The processor count is a numeric object, so it is compared through longValue.
        assertEquals(2L, aix.getCurrProcs().longValue());
        assertEquals("uncap", aix.getPendSharingMode());
        // Uncapped weight 128 comes back as an UnsignedInt16, like the partition ids.
        assertEquals(id(128), aix.getPendUncapWeight());
        assertEquals(0.5f, aix.getPendMinProcUnits(), 0);
        // Partition 3 runs with dedicated processors, unlike the uncapped shared partition 2.
        assertEquals("ded", ((LshwresProcLparBean) procs.get(id(3))).getMCurrProcMode());

        LshwresSysCallerIfc memSys = CommandCallerFactory.newLshwresMemSysCaller();
        memSys.setAttributes(attrs("installed_sys_mem"));
        LshwresMemSysBean ms = (LshwresMemSysBean) run(memSys, CEC_B, null).getSysBeanList().get(0);
        // The memory caller for the system is limited to installed_sys_mem on CEC_B.
        assertEquals(65536L, ms.getInstalledSysMem().longValue());

        LshwresLparCallerIfc memLpar = CommandCallerFactory.newLshwresMemLparCaller();
        // Every restricted partition query in this class asks for lpar_id next to the columns it
        // checks, and the results are then looked up by that id.
        memLpar.setAttributes(attrs("lpar_id", "curr_mem"));
        Map mem = run(memLpar, CEC_B, filter("lpar_ids", "5")).getLparBeanMap();
        assertEquals(8192L, ((LshwresMemLparBean) mem.get(id(5))).getCurrMem().longValue());
    }

    @Test
    public void referenceCodesNewestFirst() {
        LsrefcodeSysCallerIfc sys = CommandCallerFactory.newLsrefcodeSysCaller();
        sys.setAttributes(attrs("refcode_num", "refcode"));
        LsrefcodeSysBean s = (LsrefcodeSysBean) run(sys, CEC_B, null).getSysBeanList().get(0);
        // The system caller scoped to CEC_B returns one bean, holding its current reference code.
        assertEquals("B1817201", s.getRefcode());

        // Without setNumber, the caller returns one code for partition 3, the newest.
        Map m = run(CommandCallerFactory.newLsrefcodeLparCaller(), CEC_A, filter("lpar_ids", "3")).getLparBeanMap();
        LsrefcodeLparBean newest = (LsrefcodeLparBean) m.get(id(3));
        assertEquals("00000000", newest.getRefcode());
        // Word 2 comes back as a number; the literal is written in hex, as reference code words
        // are.
        assertEquals(0x03D00010L, newest.getWord2().longValue());
        // The time stamp is compared as epoch milliseconds.
        assertEquals(1205343910000L, newest.getTimeStamp().getTime());

        LsrefcodeLparCallerIfc two = CommandCallerFactory.newLsrefcodeLparCaller();
        two.setNumber(2); // the older code comes last and so stays in the map
        LsrefcodeLparBean older = (LsrefcodeLparBean) run(two, CEC_A, filter("lpar_ids", "3")).getLparBeanMap().get(id(3));
        assertEquals("BA180010", older.getRefcode());
        // List equality is ordered, so the FRU location codes must keep the order in which the
        // command prints them.
        assertEquals(Arrays.asList("U78A0.001.DNWGGRX-P1-C3", "U78A0.001.DNWGGRX-P1"), older.getFruCalloutLocCodes());
    }

    @Test
    public void serviceEventsOpenOnEverySystemOrOne() {
        LssvceventsCallerIfc all = CommandCallerFactory.newLssvceventsCaller();
        all.setAttributes(attrs("problem_num", "failing_mtms", "refcode", "status", "text"));
        // No system is set, so open events come from both systems; an event whose status is not
        // Open is left out of the map, which is keyed by problem number.
        Map m = run(all, null, filter("status", "Open")).getLssvceventsBeanMap();
        assertEquals(new HashSet(Arrays.asList("101", "103", "104")), m.keySet());
        // The text keeps its embedded newline, so a value spread over several lines comes back
        // whole.
        assertEquals("Predictive processor failure, replace the processor card\nLocation: U78A0.001.DNWGGRX-P1-C13",
                ((LssvceventsBean) m.get("101")).getText());
        // Double quotes inside the text survive parsing.
        assertEquals("Partition \"linux1\" reported a PCI adapter error", ((LssvceventsBean) m.get("104")).getText());

        LssvceventsCallerIfc one = CommandCallerFactory.newLssvceventsCaller();
        one.setAttributes(attrs("problem_num", "failing_mtms", "refcode", "status", "text"));
        // Scoped to CEC_B and filtered to problem 103, exactly one event remains, and its failing
        // MTMS is CEC_B.
        m = run(one, CEC_B, filter("problem_nums", "103")).getLssvceventsBeanMap();
        assertEquals(1, m.size());
        assertEquals(CEC_B, ((LssvceventsBean) m.get("103")).getFailingMtms());

        // each column is read where the command prints it
        LssvceventsCallerIfc wide = CommandCallerFactory.newLssvceventsCaller();
        // The wider attribute set checks that each column lands in its own getter, not in a
        // neighbour's.
        wide.setAttributes(attrs("problem_num", "lpar_name", "lpar_id", "pmh_num", "refcode", "severity", "text", "first_time"));
        LssvceventsBean event = (LssvceventsBean) run(wide, CEC_B, filter("problem_nums", "103")).getLssvceventsBeanMap().get("103");
        // Event 103 reads partition id 0.
        assertEquals(0, event.getLparId().intValue());
        assertEquals("PMH00123", event.getPmhNum());
        assertEquals("11002630", event.getRefcode());
        assertEquals("Unrecoverable Error", event.getSeverity());
        // The first time is compared as the string the command prints, with no date parsing.
        assertEquals("03/13/2008 22:03:17", event.getFirstTime());
    }

    @Test
    public void serviceProcessorConnectionsAndManagingPartition() {
        LssysconnCallerIfc c = CommandCallerFactory.newLssysconnCaller();
        c.setAttributes(attrs("type_model_serial_num", "sp", "ipaddr", "alt_ipaddr"));
        // The map is keyed by MTMS, with a set of connection beans for each system; CEC_B has two.
        Map m = run(c, null, null).getBeanMap();
        assertEquals(2, ((Set) m.get(CEC_B)).size());
        LssysconnBean a = (LssysconnBean) ((Set) m.get(CEC_A)).iterator().next();
        assertEquals("primary", a.getSp());
        assertEquals("10.0.0.11", a.getIpaddr());

        // LsivmCaller runs with no user name or system set, and reports the managing partition's
        // own system, whose type model and serial match CEC_A, with partition id 1 as a string.
        LsivmCaller ivm = new LsivmCaller();
        ivm.run();
        assertEquals(0, ivm.getReturnCode());
        assertEquals("8203-E4A", ivm.getTypeModel());
        assertEquals("0612345", ivm.getSerialNum());
        assertEquals("1", ivm.getLparId());
    }

    @Test
    public void errorsComeFromStderr() throws IOException {
        LssyscfgSysCallerIfc unknown = CommandCallerFactory.newLssyscfgSysCaller();
        unknown.setUsername("");
        unknown.setManagedSystem("1234-567*NOSUCH");
        unknown.run();
        assertTrue(unknown.getReturnCode() > 0);
        assertFalse(unknown.isAuthorizationError());
        assertTrue(((CommandError) unknown.getErrorList().get(0)).getErrorCode().startsWith("VIOSE"));

        // Appends a users entry for the current OS user, read-only and unauthorized, to the stub
        // data; freshData removes it again before the next test.
        try (FileWriter users = new FileWriter(System.getenv("HSC_STUB_DATA") + "/users", true)) {
            users.write("name=" + System.getProperty("user.name") + ",authorized=0,read_only=1\n");
        }
        LssyscfgSysCallerIfc denied = CommandCallerFactory.newLssyscfgSysCaller();
        denied.setUsername("");
        // With no system set, the denied call fails as an authorization error and yields an empty
        // bean list, not null.
        denied.run();
        assertTrue(denied.getReturnCode() > 0);
        assertTrue(denied.isAuthorizationError());
        assertTrue(denied.getSysBeanList().isEmpty());
    }

    /**
     * Builds a chsysstate caller with an empty user name, a system, a resource and an operation,
     * but does not run it, so each case can add its own partition, profile or boot mode first.
     */
    private static ChsysstateCallerIfc chsysstate(String mtms, int resource, int operation) {
        ChsysstateCallerIfc c = CommandCallerFactory.newChsysstateCaller();
        c.setUsername("");
        c.setManagedSystem(mtms);
        c.setResource(resource);
        c.setOperation(operation);
        return c;
    }

    private static int lparState(String mtms, int lparId) {
        LssyscfgLparCallerIfc l = CommandCallerFactory.newLssyscfgLparCaller();
        l.setAttributes(attrs("lpar_id", "state"));
        // The run helper asserts success first, so a failed read stops the test here.
        return ((LssyscfgLparBean) run(l, mtms, null).getLparBeanMap().get(id(lparId))).getState();
    }

    @Test
    public void chsysstateChangesWhatLssyscfgReads() {
        // a partition of a powered-off system cannot start
        ChsysstateCallerIfc early = chsysstate(CEC_B, ChsysstateCallerIfc.RES_LPAR, ChsysstateCallerIfc.OP_ON);
        early.setLparId(id(6));
        early.setBootMode(ChsysstateCallerIfc.BM_NORM);
        early.setLparProfile("default");
        early.run();
        // Starting a partition of CEC_B fails while the system is still in state 3.
        assertTrue(early.getReturnCode() > 0);

        // power on: the system operates and starts its auto-start partitions
        run(chsysstate(CEC_B, ChsysstateCallerIfc.RES_SYS, ChsysstateCallerIfc.OP_ON), null, null);
        LssyscfgSysCallerIfc sys = CommandCallerFactory.newLssyscfgSysCaller();
        sys.setAttributes(attrs("type_model", "serial_num", "state"));
        assertEquals(1, ((LssyscfgSysBean) run(sys, CEC_B, null).getSysBeanList().get(0)).getState());
        // Partitions 4 and 5 start with the system and read state 2, while partition 6 stays at 0.
        assertEquals(2, lparState(CEC_B, 4));
        assertEquals(2, lparState(CEC_B, 5));
        assertEquals(0, lparState(CEC_B, 6));

        ChsysstateCallerIfc on = chsysstate(CEC_B, ChsysstateCallerIfc.RES_LPAR, ChsysstateCallerIfc.OP_ON);
        on.setLparId(id(6));
        on.setBootMode(ChsysstateCallerIfc.BM_SMS);
        on.setLparProfile("test");
        // Partition 6 now starts, with SMS boot mode and the test profile.
        run(on, null, null);
        assertEquals(2, lparState(CEC_B, 6));

        // The immediate OS shutdown brings partition 5 back to state 0.
        ChsysstateCallerIfc down = chsysstate(CEC_B, ChsysstateCallerIfc.RES_LPAR, ChsysstateCallerIfc.OP_OSSHUTDOWN);
        down.setLparId(id(5));
        down.setImmed(true);
        run(down, null, null);
        assertEquals(0, lparState(CEC_B, 5));

        // a partition starts with its profile alone, no boot mode given
        ChsysstateCallerIfc plain = chsysstate(CEC_B, ChsysstateCallerIfc.RES_LPAR, ChsysstateCallerIfc.OP_ON);
        plain.setLparId(id(5));
        plain.setLparProfile("default");
        // Only the profile is set here; the start must still succeed and reach state 2.
        run(plain, null, null);
        assertEquals(2, lparState(CEC_B, 5));
        // The same shutdown caller runs a second time, with the same settings, and succeeds again.
        run(down, null, null);
        assertEquals(0, lparState(CEC_B, 5));

        // the system profile starts the partitions it names that are not running yet
        ChsysstateCallerIfc prof = chsysstate(CEC_B, ChsysstateCallerIfc.RES_SYSPROF, ChsysstateCallerIfc.OP_ON);
        prof.setSysProfName("weekday");
        // Partition 5 is stopped at this point, so it is the partition the weekday profile starts.
        run(prof, null, null);
        assertEquals(2, lparState(CEC_B, 5));

        // Powering off CEC_A also takes its partition 1 to state 0.
        run(chsysstate(CEC_A, ChsysstateCallerIfc.RES_SYS, ChsysstateCallerIfc.OP_OFF), null, null);
        assertEquals(0, lparState(CEC_A, 1));
    }

    /** The profiles as lssyscfg -r prof -F lpar_id,name,boot_mode prints them. */
    private static String profiles() throws IOException {
        Process p = new ProcessBuilder("lssyscfg", "-r", "prof", "-F", "lpar_id,name,boot_mode").start();
        // The \A delimiter makes the whole output a single token; empty output gives the empty
        // string instead of an exception.
        try (InputStream in = p.getInputStream(); Scanner sc = new Scanner(in).useDelimiter("\\A")) {
            return sc.hasNext() ? sc.next() : "";
        }
    }

    @Test
    public void chsyscfgChangesTheDefaultProfileOfAKnownPartitionOnly() throws IOException {
        // The caller is constructed directly; the run helper sets its empty user name.
        ChsyscfgCaller boot = new ChsyscfgCaller();
        boot.setResource(ChsyscfgCallerIfc.RES_PROF);
        // No profile name is given, so only partition 2's default profile changes; its maint
        // profile must keep sms.
        boot.setConfigurationData("lpar_id=2,boot_mode=of");
        run(boot, null, null);
        String changed = profiles();
        assertTrue(changed, changed.contains("\n2,default,of\n2,maint,sms\n"));

        ChsyscfgCaller unknown = new ChsyscfgCaller();
        unknown.setUsername("");
        unknown.setResource(ChsyscfgCallerIfc.RES_PROF);
        // Partition 9 is in no sample data, so the change must fail.
        unknown.setConfigurationData("lpar_id=9,boot_mode=sms");
        unknown.run();
        assertTrue(unknown.getReturnCode() > 0);
        // The listing must equal the one read after the first change, so a failed change writes
        // nothing.
        assertEquals(changed, profiles());
    }

    @Test
    public void lstcpipGivesTheManagingPartitionsInterfaces() {
        LstcpipCaller tcpip = new LstcpipCaller();
        // The parameter set holds the single flag -interfaces.
        tcpip.setParameters(attrs("-interfaces"));
        tcpip.run();
        assertEquals(0, tcpip.getReturnCode());
        Map m = tcpip.getTcpipBeanMap();
        // The map is keyed by interface name, and the managing partition has exactly en0 and en1.
        assertEquals(new HashSet(Arrays.asList("en0", "en1")), m.keySet());
        LstcpipBean en1 = (LstcpipBean) m.get("en1");
        assertEquals("10.0.1.21", en1.getAddress());
        assertEquals("255.255.255.0", en1.getNetmask());
        // en1 reads as detached, while still reporting its address, netmask and MAC.
        assertEquals("detach", en1.getState());
        assertEquals("2A:0B:1C:3D:4E:03", en1.getMAC());
    }

    @Test
    public void lsdevSys0GivesTheManagingSystem() {
        LsdevSys0Caller sys0 = new LsdevSys0Caller();
        sys0.run();
        // The type model and serial read from sys0 match CEC_A, the system LsivmCaller reports.
        assertEquals(0, sys0.getReturnCode());
        assertEquals("8203-E4A", sys0.getTypeModel());
        assertEquals("0612345", sys0.getSerialNumber());
    }
}
