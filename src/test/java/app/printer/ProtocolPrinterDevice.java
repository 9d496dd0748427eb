package app.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidObjectException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import packet.Packet;

/**
 * A label printer at the far end of an RFCOMM socket that speaks the framed protocol of
 * {@link BluetoothPrinter}: frames {@code 1F cmd len payload checksum}, several to a write. It
 * answers the commands it holds a reply for and ignores the others.
 */
public class ProtocolPrinterDevice {

    /** The printer that the next Bluetooth socket connects to. */
    public static volatile ProtocolPrinterDevice current;

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ArrayDeque<Byte> replies = new ArrayDeque<>();
    private final List<Integer> commands = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, byte[]> answers = Collections.synchronizedMap(new HashMap<>());

    /** The command is answered with a frame of this command and payload. */
    public void answer(int command, byte... payload) {
        answers.put(command, payload);
    }

    /** The commands received, in order. */
    public List<Integer> commands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    public OutputStream fromApp() {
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

    public InputStream toApp() {
        return new InputStream() {
            @Override
            public int available() {
                synchronized (replies) {
                    return replies.size();
                }
            }

            @Override
            public int read() throws IOException {
                synchronized (replies) {
                    while (replies.isEmpty()) {
                        try {
                            replies.wait();
                        } catch (InterruptedException e) {
                            throw new IOException(e);
                        }
                    }
                    return replies.poll() & 0xFF;
                }
            }
        };
    }

    private synchronized void receive(byte[] bytes, int offset, int length) {
        pending.write(bytes, offset, length);
        byte[] data = pending.toByteArray();
        int start = 0;
        while (start < data.length) {
            byte[] rest = java.util.Arrays.copyOfRange(data, start, data.length);
            Packet packet;
            try {
                packet = Packet.parse(rest, 0, rest.length);
            } catch (InvalidObjectException e) {
                start++;
                continue;
            }
            if (packet == null) {
                break;
            }
            start += packet.encodedLength();
            int command = packet.type & 0xFF;
            commands.add(command);
            byte[] payload = answers.get(command);
            if (payload != null) {
                byte[] reply = new Packet(packet.type, payload).encode();
                synchronized (replies) {
                    for (byte b : reply) {
                        replies.add(b);
                    }
                    replies.notifyAll();
                }
            }
        }
        pending.reset();
        pending.write(data, start, data.length - start);
    }
}
