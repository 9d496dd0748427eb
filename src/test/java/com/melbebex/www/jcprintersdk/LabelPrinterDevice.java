package com.melbebex.www.jcprintersdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The label printer at the other end of the Bluetooth socket, for tests: it takes the bytes the
 * SDK writes, splits them into frames (55 55, command, length, parameters, XOR check, AA AA),
 * keeps them, and answers what the SDK's protocol code waits for: settings are stored and
 * acknowledged, queries answered from them, a print task walked through start, page start, page
 * height, rows, page end and end. A reply set with {@link #answer} replaces the normal one for
 * that command. {@link ShadowLabelPrinterSocket} puts it behind a BluetoothSocket.
 */
public class LabelPrinterDevice {

    /** The printer that the next Bluetooth socket connects to. */
    public static volatile LabelPrinterDevice current;

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private final Map<String, byte[]> rawAnswers = Collections.synchronizedMap(new HashMap<>());
    private final ArrayDeque<Byte> replies = new ArrayDeque<>();
    private final List<byte[]> frames = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, byte[]> answers = Collections.synchronizedMap(new HashMap<>());
    private final Map<Integer, Integer> settings = Collections.synchronizedMap(new HashMap<>());
    private final List<Integer> pageHeights = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> blackDotsPerPage = Collections.synchronizedList(new ArrayList<>());
    private volatile int badFrames;
    private volatile boolean resendFirstBlock;
    private volatile int heldCommand = -1;
    private volatile CountDownLatch heldArrived;
    private volatile CountDownLatch heldRelease;
    private volatile String wifiName;
    private volatile String wifiPassword;
    private int rowsThisPage;
    private int blackDotsThisPage;

    public LabelPrinterDevice() {
        // Values a printer reports before anything is set: density 3, speed 1, gap paper,
        // Chinese, shut down after 1 (15 min), battery level 4.
        settings.put(0x41, 3);
        settings.put(0x42, 1);
        settings.put(0x43, 1);
        settings.put(0x46, 1);
        settings.put(0x47, 1);
        settings.put(0x4A, 4);
        settings.put(0x4E, 1);
        // Printer type 0x0100 (a B3S), answered to the type query (0x40, 8) as its high byte.
        settings.put(0x48, 1);
    }

    /** What the SDK writes into the socket. */
    public OutputStream fromSdk() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                receive(bytes, offset, length);
            }
        };
    }

    /** What the SDK reads from the socket: the printer's replies. */
    public InputStream toSdk() {
        return new InputStream() {
            @Override
            public int available() {
                synchronized (replies) {
                    return replies.size();
                }
            }

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                synchronized (replies) {
                    while (replies.isEmpty()) {
                        try {
                            replies.wait();
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                    int n = 0;
                    while (n < length && !replies.isEmpty()) {
                        buffer[offset + n++] = replies.poll();
                    }
                    return n;
                }
            }
        };
    }

    /** The next request with this command gets this reply instead of the normal one. */
    public void answer(int command, byte[] reply) {
        answers.put(command, reply);
    }

    /**
     * The next request with this command is taken (arrived counts down) but answered only once
     * release has counted down: a printer slow to answer, the sender's write waiting meanwhile.
     */
    public void holdReply(int command, CountDownLatch arrived, CountDownLatch release) {
        heldCommand = command;
        heldArrived = arrived;
        heldRelease = release;
    }

    /** The first 200-row block check asks for the block again (action 0x00) instead of passing. */
    public void askResendOnce() {
        resendFirstBlock = true;
    }

    /** A command outside the 55 55 framing (ESC / GS commands) answered with these bytes. */
    public void answerRaw(byte[] request, byte[] reply) {
        rawAnswers.put(new String(request, java.nio.charset.StandardCharsets.ISO_8859_1), reply);
    }

    /** Every byte the SDK wrote, in order. */
    public synchronized byte[] received() {
        return log.toByteArray();
    }

    public List<byte[]> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    public int count(int command) {
        int n = 0;
        for (byte[] frame : frames()) {
            if ((frame[2] & 0xFF) == command) {
                n++;
            }
        }
        return n;
    }

    public Integer setting(int queryReplyCommand) {
        return settings.get(queryReplyCommand);
    }

    public List<Integer> pageHeights() {
        return new ArrayList<>(pageHeights);
    }

    public List<Integer> blackDotsPerPage() {
        return new ArrayList<>(blackDotsPerPage);
    }

    /** The Wi-Fi network the printer was told to join, or null. */
    public String wifiName() {
        return wifiName;
    }

    public String wifiPassword() {
        return wifiPassword;
    }

    public int badFrames() {
        return badFrames;
    }

    /** A frame as the printer sends it. */
    public static byte[] frame(int command, int... params) {
        byte[] bytes = new byte[params.length + 7];
        bytes[0] = 0x55;
        bytes[1] = 0x55;
        bytes[2] = (byte) command;
        bytes[3] = (byte) params.length;
        byte check = (byte) (bytes[2] ^ bytes[3]);
        for (int i = 0; i < params.length; i++) {
            bytes[4 + i] = (byte) params[i];
            check ^= bytes[4 + i];
        }
        bytes[4 + params.length] = check;
        bytes[5 + params.length] = (byte) 0xAA;
        bytes[6 + params.length] = (byte) 0xAA;
        return bytes;
    }

    private synchronized void receive(byte[] bytes, int offset, int length) {
        log.write(bytes, offset, length);
        String chunk = new String(bytes, offset, length, java.nio.charset.StandardCharsets.ISO_8859_1);
        synchronized (rawAnswers) {
            for (Map.Entry<String, byte[]> answer : rawAnswers.entrySet()) {
                if (chunk.endsWith(answer.getKey())) {
                    queue(answer.getValue());
                }
            }
        }
        pending.write(bytes, offset, length);
        byte[] data = pending.toByteArray();
        int start = 0;
        while (true) {
            int head = -1;
            for (int i = start; i + 1 < data.length; i++) {
                if (data[i] == 0x55 && data[i + 1] == 0x55) {
                    head = i;
                    break;
                }
            }
            if (head < 0 || head + 4 > data.length) {
                break;
            }
            int parameters = data[head + 3] & 0xFF;
            if (head + parameters + 7 > data.length) {
                start = head;
                break;
            }
            byte[] frame = new byte[parameters + 7];
            System.arraycopy(data, head, frame, 0, frame.length);
            start = head + frame.length;
            take(frame);
        }
        pending.reset();
        int keep = Math.max(0, Math.min(start, data.length));
        pending.write(data, keep, data.length - keep);
    }

    private void take(byte[] frame) {
        int length = frame[3] & 0xFF;
        byte check = (byte) (frame[2] ^ frame[3]);
        for (int i = 4; i < 4 + length; i++) {
            check ^= frame[i];
        }
        if (check != frame[4 + length] || frame[5 + length] != (byte) 0xAA || frame[6 + length] != (byte) 0xAA) {
            badFrames++;
        }
        frames.add(frame);
        if ((frame[2] & 0xFF) == heldCommand) {
            heldCommand = -1;
            heldArrived.countDown();
            try {
                heldRelease.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        byte[] reply = reply(frame);
        if (reply != null) {
            queue(reply);
        }
    }

    private void queue(byte[] reply) {
        synchronized (replies) {
            for (byte b : reply) {
                replies.add(b);
            }
            replies.notifyAll();
        }
    }

    private byte[] reply(byte[] frame) {
        int command = frame[2] & 0xFF;
        byte[] set = answers.remove(command);
        if (set != null) {
            return set;
        }
        int value = frame[3] > 0 ? frame[4] & 0xFF : 0;
        switch (command) {
            case 0xC1:
                return Constant.CONNECTED;
            case 0xA5:
                return Constant.PRINTER_IS_FREE;
            case 0x01:
                return Constant.ALLOW_START_PRINT;
            case 0x03:
                rowsThisPage = 0;
                blackDotsThisPage = 0;
                return Constant.ALLOW_PAGE_PRINT;
            case 0x13:
                pageHeights.add(((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF));
                return Constant.RECEIVED_PAGE_HEIGHT;
            case 0x83:
            case 0x84:
            case 0x85:
                return row(frame, command);
            case 0xE3:
                blackDotsPerPage.add(blackDotsThisPage);
                return Constant.ALLOW_END_PAGE_PRINT;
            case 0xF3:
                return Constant.ALLOW_END_PRINT;
            case 0xDA:
                return Constant.ALLOW_CANCEL_PRINT_JOB;
            case 0x21:
            case 0x22:
            case 0x23:
            case 0x26:
            case 0x27:
                // A setting is stored where its query answers from (0x41 density ... 0x47 shut-down).
                settings.put(command + 0x20, value);
                return frame(command + 0x10, 1);
            case 0x28:
                return Constant.SET_RESET_SUCCESS;
            case 0x8E:
                return Constant.CALIBRATION_SUCCESS;
            case 0x86:
                // The SDK asks again for a block check: this time it passes.
                return frame(0xD3, frame[4] & 0xFF, frame[5] & 0xFF, 0x01);
            case 0x70: {
                // Network name length and name, then (when there is one) password length and password.
                int nameLength = frame[4] & 0xFF;
                wifiName = new String(frame, 5, nameLength, java.nio.charset.StandardCharsets.UTF_8);
                int at = 5 + nameLength;
                wifiPassword = at < 4 + (frame[3] & 0xFF)
                        ? new String(frame, at + 1, frame[at] & 0xFF, java.nio.charset.StandardCharsets.UTF_8) : null;
                return Constant.SET_PRINTER_WIFI_NAME_AND_PASSWORD_SUCCESS;
            }
            case 0x64: {
                byte[] ip = (wifiName == null ? "0.0.0.0" : "192.168.1.57").getBytes(java.nio.charset.StandardCharsets.US_ASCII);
                int[] params = new int[ip.length];
                for (int i = 0; i < ip.length; i++) {
                    params[i] = ip[i];
                }
                return frame(0x65, params);
            }
            case 0x40: {
                Integer setting = settings.get(0x40 + value);
                return setting == null ? Constant.PRINTER_NOT_SUPPORTED : frame(0x40 + value, setting);
            }
            default:
                return Constant.PRINTER_NOT_SUPPORTED;
        }
    }

    /**
     * A row packet: 0x84 blank rows (row high, row low, repeat), 0x83 black-dot coordinates and
     * 0x85 a whole row of bits, both after row high, row low, three zone counts and the repeat.
     * Every 200 rows the printer confirms the block (0xD3).
     */
    private byte[] row(byte[] frame, int command) {
        int rowNumber = ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
        int repeat = (command == 0x84 ? frame[6] : frame[9]) & 0xFF;
        int rows = rowNumber + repeat + 1;
        if (command == 0x85) {
            int dots = 0;
            for (int i = 10; i < 4 + (frame[3] & 0xFF); i++) {
                dots += Integer.bitCount(frame[i] & 0xFF);
            }
            blackDotsThisPage += dots * (repeat + 1);
        } else if (command == 0x83) {
            blackDotsThisPage += ((frame[3] & 0xFF) - 6) / 2 * (repeat + 1);
        }
        int before = rowsThisPage / 200;
        rowsThisPage = Math.max(rowsThisPage, rows);
        int after = rowsThisPage / 200;
        if (after > before) {
            int index = after * 200 - 1;
            if (resendFirstBlock) {
                resendFirstBlock = false;
                return frame(0xD3, index >> 8, index & 0xFF, 0x00);
            }
            return frame(0xD3, index >> 8, index & 0xFF, 0x01);
        }
        return null;
    }
}
