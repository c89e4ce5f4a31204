/*
 * Builds each virtual I/O caller, gives it the attributes to fetch and sometimes a filter, and
 * runs it against one managed system with an empty user name through run. It then checks the
 * returned beans, in order, against the sample data. StubData.reset() is called before each test.
 */
package com.ibm.power.vsm.cmdcaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ios.lpm.cmdcaller.IvmCommandCaller;
import com.ibm.power.StubData;
import com.ibm.power.sysmgt.cmdcaller.CommandFilter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.pegasus.jmpi.UnsignedInt16;
import org.pegasus.jmpi.UnsignedInt8;

/**
 * The virtual I/O callers as the vsm providers create them, run without su against the stand-in
 * of the console's command line and its sample data (stubs/hmc/data).
 */
public class VirtualIoCallersTest {
    private static final String CEC_A = "8203-E4A*0612345";
    private static final String CEC_B = "9117-MMA*10ABCDE";
    /**
     * Shared by the SCSI and serial tests, which read the same adapter fields.
     */
    private static final Set ADAPTER_ATTRS = new HashSet(Arrays.asList("lpar_id", "lpar_name", "slot_num",
            "state", "is_required", "adapter_type", "remote_lpar_id", "remote_slot_num"));

    @Before
    public void freshData() throws IOException {
        StubData.reset();
    }

    /**
     * Generic, so the caller comes back with its own type and its bean getters can be chained. A
     * non-zero return code fails the test, with the caller's error list as the message.
     */
    private static <T extends IvmCommandCaller> T run(T caller, String mtms) {
        caller.setUsername("");
        caller.setManagedSystem(mtms);
        caller.run();
        assertEquals(caller.getErrorList().toString(), 0, caller.getReturnCode());
        return caller;
    }

    @Test
    public void ethernetAdaptersWithTheirVlans() {
        LshwresEthLparCaller eth = new LshwresEthLparCaller();
        eth.setAttributes(new HashSet(Arrays.asList("lpar_id", "lpar_name", "slot_num", "state", "mac_addr",
                "port_vlan_id", "addl_vlan_ids")));
        // Only partitions 1 and 2 are fetched, giving three beans: partition 1's one adapter and
        // partition 2's two. These are the same three ports ETH lists for those partitions in
        // VirtualResourcesTest.
        CommandFilter f = new CommandFilter(LshwresEthLparCaller.FILTER_LPAR_IDS);
        f.addFilterValue("1");
        f.addFilterValue("2");
        eth.addFilter(f);
        List beans = run(eth, CEC_A).getEthBeanList();
        assertEquals(3, beans.size());
        LshwresEthLparBean trunk = (LshwresEthLparBean) beans.get(0);
        assertEquals("vios1", trunk.getLparName());
        assertEquals(new UnsignedInt16(1), trunk.getPortVlanId());
        // The trunk's additional VLANs 10 and 20, matching its VLAN endpoint's membership of VLANs
        // 1, 10 and 20 in VirtualResourcesTest.
        assertEquals(new Vector(Arrays.asList(new UnsignedInt16(10), new UnsignedInt16(20))), trunk.getAddlVlanIds());
        LshwresEthLparBean plain = (LshwresEthLparBean) beans.get(1);
        assertEquals("2A0B1C3D4E22", plain.getMacAddr());
        assertTrue(plain.getAddlVlanIds().isEmpty());
    }

    @Test
    public void scsiServerAndClientPairs() {
        LshwresSCSILparCaller scsi = new LshwresSCSILparCaller();
        scsi.setAttributes(ADAPTER_ATTRS);
        List beans = (List) run(scsi, CEC_B).getBeans();
        // Five adapters on the second system: three on partition 4 and one each on partitions 5
        // and 6. Index 2 is partition 4's third server adapter, which serves any client; index 3
        // is partition 5's client.
        assertEquals(5, beans.size());
        LshwresSCSILparBean server = (LshwresSCSILparBean) beans.get(0);
        assertEquals(new UnsignedInt8((short) 0), server.getVirtualAdapterType());
        assertEquals("5", server.getRemoteVirtualSystemID());
        assertEquals("any", ((LshwresSCSILparBean) beans.get(2)).getRemoteSlotID());
        LshwresSCSILparBean client = (LshwresSCSILparBean) beans.get(3);
        assertEquals(new UnsignedInt8((short) 1), client.getVirtualAdapterType());
        assertEquals(new UnsignedInt16(5), client.getLparId());
        assertEquals("13", client.getRemoteSlotID());
    }

    @Test
    public void serialAdapters() {
        LshwresSerialLparCaller serial = new LshwresSerialLparCaller();
        serial.setAttributes(ADAPTER_ATTRS);
        List beans = (List) run(serial, CEC_A).getBeans();
        // Index 6 is partition 1's third serial adapter, the only client among them, listed after
        // partition 3's adapters in the data.
        assertEquals(7, beans.size());
        LshwresSerialLparBean client = (LshwresSerialLparBean) beans.get(6);
        assertEquals(new UnsignedInt8((short) 1), client.getVirtualAdapterType());
        assertEquals("2", client.getRemoteVirtualSystemID());
    }

    @Test
    public void ioSlotsWithPciClass() {
        LshwresIOCaller io = new LshwresIOCaller();
        io.setAttributes(new HashSet(Arrays.asList("unit_phys_loc", "bus_id", "phys_loc", "drc_index", "lpar_id",
                "slot_io_pool_id", "description", "feature_codes", "pci_class")));
        List beans = (List) run(io, CEC_A).getBeans();
        // Four slots on the first system, one more than VirtualResourcesTest expects there,
        // because the slot assigned to no partition (lpar_id none) is left out of IBMP_IOSlot.
        assertEquals(4, beans.size());
        LshwresIOSlotBean eth = (LshwresIOSlotBean) beans.get(1);
        assertEquals("5717,5271", eth.getFeatureCodes());
        assertEquals(new UnsignedInt8((short) 2), eth.getMajorClassCode());
        LshwresIOSlotBean usb = (LshwresIOSlotBean) beans.get(3);
        assertEquals("none", usb.getLparId());
        assertEquals(new UnsignedInt8((short) 12), usb.getMajorClassCode());
        assertEquals(new UnsignedInt8((short) 3), usb.getMinorClassCode());
    }
}
