/*
 * Checks the SDK's frame parsing and building against frames made by LabelPrinterDevice.frame,
 * which supplies a correct check byte and tail so that each test can corrupt exactly one byte.
 * Parsing tests hand the parsers raw buffers, often with noise before a frame or padding after it,
 * and assert the value, code or callback events that come out. Building tests compare the
 * generators' output byte for byte with expected frames. The heartbeat test depends on static
 * last-state fields in Constant and resets them first.
 */
package com.melbebex.www.jcprintersdk.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.LabelPrinterDevice;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame rules of the printer protocol: a reply counts only with its XOR check and AA AA tail
 * intact, the payload is cut by the length byte, status queries answer their value or -2 / -3,
 * fault frames map to the callback codes, the heartbeat reports a status only when it changed,
 * and the 200-row check frame, the upgrade's CRC frame and the Wi-Fi upgrade's data and finish packets
 * are built as the printer expects.
 */
public class DataCheckTest {

    /**
     * Concatenates the arrays in order into one new array, so a test can put noise bytes in front
     * of a frame or spare zero bytes after it, as a read buffer would hold them.
     */
    private static byte[] join(byte[]... parts) {
        int size = 0;
        for (byte[] part : parts) {
            size += part.length;
        }
        byte[] all = new byte[size];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    @Test
    public void replyCountsOnlyWithItsCheckAndTail() {
        // Density reply with value 3; as used here the 8-byte frame has its check byte at index 5
        // and ends with the tail at index 7.
        byte[] reply = LabelPrinterDevice.frame(0x41, 3);
        byte[] noise = {0x00, 0x12};
        // Two noise bytes come first, so the search must find the head anywhere in the buffer, not
        // only at offset 0.
        assertTrue(DataCheck.isContainData(join(noise, reply), Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8));
        byte[] badCheck = reply.clone();
        // Flipping one bit of the check byte makes the XOR fail, so the same frame no longer
        // counts.
        badCheck[5] ^= 0x01;
        assertFalse(DataCheck.isContainData(join(noise, badCheck), Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8));
        byte[] badTail = reply.clone();
        // A broken tail alone is enough to reject the frame, even with the check intact.
        badTail[7] = 0x00;
        assertFalse(DataCheck.isContainData(badTail, Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8));
    }

    @Test
    public void payloadIsCutByTheLengthByte() {
        // Type reply with two payload bytes, so its length byte is 2 and its check byte sits at
        // index 6.
        byte[] reply = LabelPrinterDevice.frame(0x48, 0x03, 0x01);
        // The result holds exactly as many bytes as the length byte says, here 03 01, without the
        // check or the tail, even with a noise byte in front.
        assertArrayEquals(new byte[]{0x03, 0x01}, DataCheck.parseContainHeadData(join(new byte[]{0x00}, reply), Constant.GET_PRINTER_TYPE_SUCCESS_HEAD));
        byte[] corrupted = reply.clone();
        // With a corrupted check the parser returns null rather than a payload.
        corrupted[6] ^= 0x10;
        assertNull(DataCheck.parseContainHeadData(corrupted, Constant.GET_PRINTER_TYPE_SUCCESS_HEAD));
    }

    @Test
    public void statusQueriesAnswerTheValueOrNotSupportedOrBusy() {
        // The frame sits at the start of a 20-byte zero-filled buffer, as a larger read would
        // leave it.
        byte[] buffer = new byte[20];
        byte[] density = LabelPrinterDevice.frame(0x41, 4);
        System.arraycopy(density, 0, buffer, 0, density.length);
        assertEquals(4, DataCheck.checkPrinterInfo(0, buffer));
        // The same frame is no answer to a speed query.
        assertEquals(-1, DataCheck.checkPrinterInfo(1, buffer));
        // The fixed not-supported and busy replies give -2 and -3 for the same query, each
        // followed here by 8 zero bytes of padding.
        assertEquals(-2, DataCheck.checkPrinterInfo(0, join(Constant.PRINTER_NOT_SUPPORTED, new byte[8])));
        assertEquals(-3, DataCheck.checkPrinterInfo(0, join(Constant.PRINTER_IS_BUSY, new byte[8])));
    }

    @Test
    public void faultFramesMapToCallbackCodes() {
        // Collects each code passed to onAbnormalResponse, so the test can check which frames
        // produced callbacks and in what order.
        final List<Integer> codes = new ArrayList<>();
        PrintCallback callback = new PrintCallback() {
            @Override
            public void onPrintProgress(int page) {
            }

            @Override
            public void onPrintPageCompleted() {
            }

            @Override
            public void onPageNumberReceivingTimeout() {
            }

            @Override
            public void onRibbonUsed(double ribbon) {
            }

            @Override
            public void onAbnormalResponse(int responseCode) {
                codes.add(responseCode);
            }
        };
        // Fault value 3 maps to callback code 2 and value 11 to code 27, as the asserts at the end
        // show; true means the frame was handled as a fault.
        assertTrue(DataProcess.exceptionHandingWithCallback(join(LabelPrinterDevice.frame(0xDB, 3), new byte[4]), callback));
        assertTrue(DataProcess.exceptionHandingWithCallback(join(LabelPrinterDevice.frame(0xDB, 11), new byte[4]), callback));
        // A value outside the fault list is no fault.
        assertFalse(DataProcess.exceptionHandingWithCallback(join(LabelPrinterDevice.frame(0xDB, 9), new byte[4]), callback));
        byte[] badCheck = LabelPrinterDevice.frame(0xDB, 1);
        badCheck[5] ^= 0x01;
        // A frame with a bad check is rejected before any mapping, so it adds no code.
        assertFalse(DataProcess.exceptionHandingWithCallback(join(badCheck, new byte[4]), callback));
        // Only the two accepted faults reached the callback: the unknown value and the bad frame
        // added nothing.
        assertEquals(2, codes.size());
        assertEquals(Integer.valueOf(2), codes.get(0));
        assertEquals(Integer.valueOf(27), codes.get(1));
    }

    @Test
    public void heartbeatReportsOnlyWhatChanged() {
        // Records each status callback as text, so the whole sequence can be compared at the end.
        final List<String> events = new ArrayList<>();
        Callback callback = new Callback() {
            @Override
            public void onConnectSuccess(String address, int connectType) {
            }

            @Override
            public void onDisConnect() {
            }

            @Override
            public void onCoverStatus(int coverStatus) {
                events.add("cover " + coverStatus);
            }

            @Override
            public void onElectricityChange(int powerLevel) {
                events.add("power " + powerLevel);
            }

            @Override
            public void onPaperStatus(int paperStatus) {
                events.add("paper " + paperStatus);
            }

            @Override
            public void onHeartDisConnect() {
            }
        };
        // These statics keep the last reported states across calls and across tests; -1 matches no
        // real state, so the first heartbeat reports every field.
        Constant.lastPowerLevel = -1;
        Constant.lastClosingState = -1;
        Constant.lastPaperState = -1;
        Constant.lastRfidReadState = -1;
        // A B21 (type 771) heartbeat: 13 parameters, cover (0 = closed, reported as 1), battery, paper, RFID.
        byte[] beat = LabelPrinterDevice.frame(0xDD, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 3, 0, 0);
        // The frame is found behind the 0x01 noise byte: parameter 9 (cover 0) is reported as
        // cover 1, parameter 10 as power 3 and parameter 11 as paper 0, counting parameters from
        // 0.
        DataCheck.parsePrinterAdvancedData(771, 0, join(new byte[]{0x01}, beat), callback);
        // The identical beat repeats every state, so it reports nothing.
        DataCheck.parsePrinterAdvancedData(771, 0, beat, callback);
        // Only the battery differs, from 3 to 2, so only "power 2" is added.
        DataCheck.parsePrinterAdvancedData(771, 0, LabelPrinterDevice.frame(0xDD, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 0), callback);
        byte[] corrupted = LabelPrinterDevice.frame(0xDD, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0);
        // The byte after the 13 parameters is the check; with it broken, the new cover, battery
        // and paper values are all ignored.
        corrupted[17] ^= 0x01;
        DataCheck.parsePrinterAdvancedData(771, 0, corrupted, callback);
        assertEquals(java.util.Arrays.asList("cover 1", "power 3", "paper 0", "power 2"), events);
    }

    @Test
    public void printingHistoryOfElevenLabelsIsReadWhole() {
        // Eleven 12-byte records (uuid, limit 300, used n), so the length byte is 132; then the count frame.
        int[] records = new int[11 * 12];
        // In record n, offset 7 gives each uuid a distinct last byte (n + 1), offsets 8 and 9 hold
        // 0x01 0x2C = 300, and offset 11 holds the used count n with offset 10 left at 0.
        for (int n = 0; n < 11; n++) {
            records[n * 12 + 7] = n + 1;
            records[n * 12 + 8] = 0x01;
            records[n * 12 + 9] = 0x2C;
            records[n * 12 + 11] = n;
        }
        // The history frame 0x62 is followed by the count frame 0x63 with 11; the call does not
        // fail on the null second argument.
        List<PrintingHistoryData> history = DataCheck.printingHistoryData(
                join(LabelPrinterDevice.frame(0x62, records), LabelPrinterDevice.frame(0x63, 11)), null);
        // All 11 records come back, so a length byte of 132, which is negative as a signed Java
        // byte, is read as 132.
        assertEquals(11, history.size());
        // The last record decodes to 0x012C = 300 and a used count of 10.
        assertEquals(300, history.get(10).getLimitNumber());
        assertEquals(10, history.get(10).getAlreadyUsedNumberl());
    }

    @Test
    public void rowBlockCheckFramesNameTheLastRowOfTheBlock() {
        // Block 2 ends at row 399 (0x018F); action 0x01 passes, 0x00 asks for a resend, 0x86 re-requests.
        assertArrayEquals(LabelPrinterDevice.frame(0xD3, 0x01, 0x8F, 0x01), DataGenerator.generateCheckData200(2, 0));
        assertArrayEquals(LabelPrinterDevice.frame(0xD3, 0x01, 0x8F, 0x00), DataGenerator.generateCheckData200(2, 1));
        assertArrayEquals(LabelPrinterDevice.frame(0x86, 0x01, 0x8F, 0x01), DataGenerator.generateCheckData200(2, 2));
    }

    @Test
    public void wifiUpgradeFinishPacketCarriesTheCrcOfNoData() {
        // Package 1 asked for after a 100-byte firmware: 57 46, 9C, 00 00 01 01, CRC32 of nothing, AA AA.
        List<Byte> finish = DataGeneratorWifi.generateSendInstructionWithCrc(new byte[]{0x57, 0x46, (byte) 0x9A, 0, 1}, 1, new byte[100], 100);
        byte[] expected = {0x57, 0x46, (byte) 0x9C, 0, 0, 1, 1, 0, 0, 0, 0, (byte) 0xAA, (byte) 0xAA};
        assertEquals(expected.length, finish.size());
        for (int i = 0; i < expected.length; i++) {
            // Each List<Byte> element is unboxed and compared as a byte, so 0x9C and 0xAA match as
            // the negative values they are in Java.
            assertEquals(expected[i], (byte) finish.get(i));
        }
    }

    @Test
    public void wifiBbcPacketChecksItsLengthByte() {
        // Package 0 of a 3-byte firmware: 57 46, IP, 9B 00 00, length 03, 01 02 03, then 9B^00^00^03^01^02^03 = 98, AA AA.
        List<Byte> packet = DataGeneratorWifi.generateSendInstructionWithBbc(new byte[]{0x57, 0x46, (byte) 0x9A, 0, 0}, 0, new byte[]{1, 2, 3}, 3);
        // 13 bytes: two head bytes, the IP byte, three command bytes, the length, three data
        // bytes, the check and two tail bytes.
        assertEquals(13, packet.size());
        assertEquals(3, (byte) packet.get(6));
        // 0x9B ^ 0x03 = 0x98 because 01 ^ 02 ^ 03 = 0; leaving the length byte out of the XOR
        // would give 0x9B.
        assertEquals((byte) 0x98, (byte) packet.get(10));
    }

    @Test
    public void upgradeCrcFrameCarriesACrcOfFourHexDigits() {
        // This firmware's CRC32 is 0x2726: its check value "2726" goes out as 00 00 27 26, as "00002726" does.
        byte[] firmware = "B21 firmware 246644".getBytes();
        // The check value comes back as a hex string without leading zeros, four digits here.
        String crc = DataGenerator.generateCyclicRedundancyCheckValue(firmware);
        assertEquals("2726", crc);
        // Both generators must left-pad a short value to eight hex digits, so "2726" and
        // "00002726" give identical frames.
        assertArrayEquals(DataGenerator.generateCyclicRedundancyCheckSendInstruction("00002726"), DataGenerator.generateCyclicRedundancyCheckSendInstruction(crc));
        assertArrayEquals(DataGeneratorWifi.generateCyclicRedundancyCheckSendInstruction("00002726"), DataGeneratorWifi.generateCyclicRedundancyCheckSendInstruction(crc));
    }
}
