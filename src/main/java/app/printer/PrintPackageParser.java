/*
 * Called with the reader's buffered bytes; a frame must begin with Packet.startMarkerDefault at
 * offset, and each parsed Packet is handed to dispatchPrinterMessage on the printer.
 */
package app.printer;

import java.io.InvalidObjectException;
import java.util.Arrays;

import bluetooth.PackageReader;
import packet.Packet;

/**
 * 打印机应答的解析器：读出一个完整的数据包交给打印机处理，返回用掉的字节数；数据不够时返回 0 等待
 */
public final class PrintPackageParser implements PackageReader.PackageParser {

    public final BluetoothPrinter printer;

    public PrintPackageParser(BluetoothPrinter printer) {
        this.printer = printer;
    }

    @Override
    public int parse(byte[] data, int offset, int length) {
        // Bytes that do not start with the marker are not skipped; they also give 0.
        if (offset >= length || data[offset] != Packet.startMarkerDefault) {
            return 0;
        }
        // The copy starts at offset, so Packet.parse sees the frame at index 0; length is used as
        // the end index here, not as a count.
        byte[] frame = Arrays.copyOfRange(data, offset, length);
        try {
            Packet packet = Packet.parse(frame, 0, frame.length);
            if (packet == null) {
                return 0;
            }
            printer.dispatchPrinterMessage(packet);
            return packet.encodedLength();
        } catch (InvalidObjectException e) {
            return 0;
        }
    }
}
