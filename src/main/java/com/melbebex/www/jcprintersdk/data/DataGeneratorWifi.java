/*
 * Builds the same printer frames as the plain generator, but in the Wi-Fi form with header 0x57
 * 0x46 instead of 0x55 0x55. Four builders put InstructionSetWiFi.getInstance().getIpByte() right
 * after the header: the printer-info query, the BBC data packet, the print quantity and the
 * firmware selection. This shifts their later fields by one position, and in the fixed-size frames
 * the IP byte is also folded into the XOR checksum. Checksums are again either a one-byte XOR
 * (BBC) over group through parameters, or a CRC32 split into four big-endian bytes. The flag-2
 * check frame and the code-check send frame are handed to InstructionSetWiFi's
 * bytesDataProcessing, and its result is what the caller receives.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * WIFI生成数据
 */
public class DataGeneratorWifi {


    /***
     *
     *  <p>
     *  指定结果codeType
     *  <li>将16进制的字符串转为4个字节</li>
     *  </p>
     * @param crc8Str： 16进制的字符串
     * @return 十进制的 byte[4]
     */
    private static byte[] cyclicRedundancyCheckStringToInstruction(String crc8Str) {
        // Takes exactly eight hex digits and returns them as four bytes in order, so "00ff1020"
        // gives 0x00 0xFF 0x10 0x20. Fewer than eight characters makes substring throw.
        byte[] bs = new byte[crc8Str.length() / 2];
        String sx1 = crc8Str.substring(0, 2);
        String sx2 = crc8Str.substring(2, 4);
        String sx3 = crc8Str.substring(4, 6);
        String sx4 = crc8Str.substring(6);

        bs[0] = (byte) Integer.parseInt(sx1, 16);
        bs[1] = (byte) Integer.parseInt(sx2, 16);
        bs[2] = (byte) Integer.parseInt(sx3, 16);
        bs[3] = (byte) Integer.parseInt(sx4, 16);

        return bs;
    }


    /**
     * @return byte[8]
     * 返回异常
     */
    public static byte[] generateAbnormalResponse(int errorType) {
        // Frame layout is Wi-Fi header, group 0xDB, length 1, error code, BBC, then tail. This
        // frame carries no IP byte.
        byte[] bytes = new byte[8];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //组标识
        bytes[2] = (byte) 0xDB;
        bytes[3] = (byte) 1;
        //参数长度为1个字节
        switch (errorType) {
            // errorType 0..7 maps to code 1..8. Any other value leaves the code 0, giving checksum
            // 0xDB ^ 0x01 = 0xDA.
            case 0:
                bytes[4] = (byte) 1;
                break;
            case 1:
                bytes[4] = (byte) 2;
                break;
            case 2:
                bytes[4] = (byte) 3;
                break;
            case 3:
                bytes[4] = (byte) 4;
                break;
            case 4:
                bytes[4] = (byte) 5;
                break;
            case 5:
                bytes[4] = (byte) 6;
                break;
            case 6:
                bytes[4] = (byte) 7;
                break;
            case 7:
                bytes[4] = (byte) 8;
                break;
        }
        //BBC校验
        bytes[5] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4]);
        //指令尾
        bytes[6] = (byte) 0xAA;
        bytes[7] = (byte) 0xAA;

        return bytes;
    }


    /**
     * 检测、升级版本：发送、数据包程200字节
     * index: 数据包索引
     */
    public static byte[] generateCheckData200(int index, int flag) {
        // Same ten-byte layout as the plain variant (group, length 3, two-byte offset, action,
        // BBC, tail), but with the Wi-Fi header.
        byte[] bytes = new byte[10];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //组标识
        if (flag == 2) {
            bytes[2] = (byte) 0x86;
            bytes[3] = (byte) 0x03;
        } else {
            bytes[2] = (byte) 0xD3;
            bytes[3] = (byte) 0x03;
        }
        //参数
        index = index * 200 - 1;
        // The offset is index*200 - 1, the last byte of that packet. For example, index 2 gives
        // 399, written big-endian as 0x01 0x8F.
        byte x1 = (byte) (index / 256);
        byte x2 = (byte) (index % 256);
        bytes[4] = x1;//索引高位
        bytes[5] = x2;//索引低位

        //action
        if (flag == 1) {
            // flag 1 gives action 0; flag 2 and every other flag give action 1.
            bytes[6] = 0x00;
        } else {
            bytes[6] = 0x01;
        }

        //BBC校验
        bytes[7] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6]);
        //指令尾
        bytes[8] = (byte) 0xAA;
        bytes[9] = (byte) 0xAA;

        //WiFi通信数据处理
        if (flag == 2) {
            // Only the flag-2 frame (group 0x86) goes through Wi-Fi processing, and the processed
            // array is returned. Other flags return the ten raw bytes.
            byte[] wifiData = InstructionSetWiFi.getInstance().bytesDataProcessing(bytes);
            return wifiData;
        }
        return bytes;
    }


    /**
     * 生成校验码
     *
     * @return 原指令加上4个字节的CRC值和2个字节的指令尾
     **/
    public static byte[] generateCyclicRedundancyCheck(byte[] bytes) {
        // The input is header plus body without a tail. The CRC32 covers bytes from index 2 on,
        // and the output appends the four CRC bytes and 0xAA 0xAA, so n bytes in give n + 6 bytes
        // out. Null gives null.
        if (bytes != null) {
            byte[] crcBytes = new byte[bytes.length + 6];

            //1.取需要CRC校验的字节数组：除去指令头
            byte[] crcInstruction = generateCyclicRedundancyCheckInstruction(Arrays.copyOfRange(bytes, 2, bytes.length));
            System.arraycopy(bytes, 0, crcBytes, 0, bytes.length);
            crcBytes[crcBytes.length - 6] = crcInstruction[0];
            crcBytes[crcBytes.length - 5] = crcInstruction[1];
            crcBytes[crcBytes.length - 4] = crcInstruction[2];
            crcBytes[crcBytes.length - 3] = crcInstruction[3];

            crcBytes[crcBytes.length - 2] = (byte) 0xAA;
            crcBytes[crcBytes.length - 1] = (byte) 0xAA;

            return crcBytes;
        }
        return null;
    }

    /**
     * 计算crc校验值(Hex)
     *
     * @return byte[4]
     */
    public static byte[] generateCyclicRedundancyCheckInstruction(byte[] bytes) {

        // CRC32 values fit in 32 bits, so %08x always yields eight digits, which is the length the
        // private splitter needs.
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        String strCRC32 = String.format("%08x", crc32.getValue());

        //fix data
        switch (strCRC32.length()) {
            case 5:
                strCRC32 = "000" + strCRC32;
                break;
            case 6:
                strCRC32 = "00" + strCRC32;
                break;
            case 7:
                strCRC32 = "0" + strCRC32;
                break;
        }
        byte[] crc8Bytes = cyclicRedundancyCheckStringToInstruction(strCRC32);

        return crc8Bytes;
    }

    /**
     * 获取校验码的16进制字符串
     */
    public static String generateCyclicRedundancyCheckValue(byte[] bytes) {
        // Long.toHexString drops leading zeros, so the result can be shorter than eight digits.
        // generateCyclicRedundancyCheckSendInstruction pads such text back to eight.
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        String strCRC32 = Long.toHexString(crc32.getValue());
        return strCRC32;
    }

    /**
     * 发送校验指令
     *
     * @param codeType :校验码
     */
    public static byte[] generateCyclicRedundancyCheckSendInstruction(String codeType) {
        // Layout before Wi-Fi processing: header, group 0x91, 0x00 0x00, length 4, the four code
        // bytes at 6..9, CRC32 of bytes 2..9 at 10..13, and the tail at 14..15.
        byte[] bytes = new byte[16];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //组标识
        bytes[2] = (byte) 0x91;
        //参数
        bytes[3] = (byte) 0;
        bytes[4] = (byte) 0;
        //参数：crc4个字节
        bytes[5] = (byte) 4;

        //fix data
        switch (codeType.length()) {
            // Zero-pads shorter codes to eight hex digits, so "abc" becomes "00000abc".
            case 1:
                codeType = "0000000" + codeType;
                break;
            case 2:
                codeType = "000000" + codeType;
                break;
            case 3:
                codeType = "00000" + codeType;
                break;
            case 4:
                codeType = "0000" + codeType;
                break;
            case 5:
                codeType = "000" + codeType;
                break;
            case 6:
                codeType = "00" + codeType;
                break;
            case 7:
                codeType = "0" + codeType;
                break;
        }
        // A code that is not eight characters after padding leaves bytes 6..15 zero. The frame
        // still goes through Wi-Fi processing below.
        if (codeType.length() == 8) {
            byte[] crc8Bytes = cyclicRedundancyCheckStringToInstruction(codeType);
            System.arraycopy(crc8Bytes, 0, bytes, 6, crc8Bytes.length);

            //CRC校验！！ 注意：必须插入到bytes后开始CRC校验，CRC的值包含在数组当中！
            byte[] crcValues = new byte[4 + crc8Bytes.length];
            // The code bytes must already be in place, because the CRC covers them together with
            // the group, zero and length bytes.
            System.arraycopy(bytes, 2, crcValues, 0, crcValues.length);
            byte[] bytes1 = generateCyclicRedundancyCheckInstruction(crcValues);
            System.arraycopy(bytes1, 0, bytes, 6 + crc8Bytes.length, 4);

            //指令尾
            bytes[14] = (byte) 0xAA;
            bytes[15] = (byte) 0xAA;
        }
        //WiFi通信数据
        byte[] wifiData = InstructionSetWiFi.getInstance().bytesDataProcessing(bytes);
        return wifiData;
    }

    /**
     * Wi-Fi ：获取打印机相关信息的数据生成
     *
     * @param dataType 信息类型
     */
    public static byte[] generateGetPrinterInfoType(int dataType) {
        // Nine bytes: header, IP byte, group 0x40, length 1, selector, BBC over the IP byte
        // through the selector, then the tail.
        byte[] bytes = new byte[9];
        //指令头
        bytes[0] = 0x57;
        bytes[1] = 0x46;
        //WiFi IP
        bytes[2] = InstructionSetWiFi.getInstance().getIpByte();
        //组标识
        bytes[3] = 0x40;
        //参数长度为1个字节
        bytes[4] = (byte) 1;
        switch (dataType) {
            // dataType 1..12 is copied as the selector; any other value leaves it 0.
            case 1:
                bytes[5] = (byte) 1;
                break;
            case 2:
                bytes[5] = (byte) 2;
                break;
            case 3:
                bytes[5] = (byte) 3;
                break;
            case 4:
                bytes[5] = (byte) 4;
                break;
            case 5:
                bytes[5] = (byte) 5;
                break;
            case 6:
                bytes[5] = (byte) 6;
                break;
            case 7:
                bytes[5] = (byte) 7;
                break;
            case 8:
                bytes[5] = (byte) 8;
                break;
            case 9:
                bytes[5] = (byte) 9;
                break;
            case 10:
                bytes[5] = (byte) 10;
                break;
            case 11:
                bytes[5] = (byte) 11;
                break;
            case 12:
                bytes[5] = (byte) 12;
                break;
        }
        //BBC校验
        bytes[6] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5]);
        //指令尾
        bytes[7] = (byte) 0xAA;
        bytes[8] = (byte) 0xAA;

        return bytes;
    }


    /***
     * 生成带BBC校验的数据包发送指令
     *
     * @param index      数据包索引
     * @param isFinished 判断此次发送的数据是否发送完成
     * @param bytes      需要发送的数据包
     * @param totalLen   数据包总长度
     */
    public static List<Byte> generateSendInstructionWithBbc(byte[] index, int isFinished, byte[] bytes,
                                                            int totalLen) {

        Byte end = (byte) 0xAA;
        Byte error = (byte) 0x00;
        Byte syError = (byte) 0x9C;
        Byte sySuccess = (byte) 0x01;

        // Only index[3] and index[4] are read, as the big-endian packet number. Packet sIndex
        // covers payload offsets from sIndex*200 up to the smaller of (sIndex+1)*200 and totalLen.
        int sIndex = ByteUtil.byte2int(index[3]) * 256 + ByteUtil.byte2int(index[4]);
        List<Byte> senderBytes = new ArrayList<>();
        senderBytes.add((byte) 0x57);
        senderBytes.add((byte) 0x46);
        //WiFi IP手机IP
        senderBytes.add(InstructionSetWiFi.getInstance().getIpByte());

        if (isFinished == 0) {
            senderBytes.add((byte) 0x9B);
            senderBytes.add(index[3]);
            senderBytes.add(index[4]);

            // Example: with totalLen 1000 and sIndex 4, tail is 1000, which is not below totalLen,
            // so the last packet carries 200 bytes. With totalLen 1050, packet 5 would carry 50.
            int tail = (sIndex + 1) * 200;
            if (tail < totalLen) {
                senderBytes.add((byte) (200));
            } else {
                tail = totalLen;
                senderBytes.add((byte) (tail - sIndex * 200));
            }
            // The length byte is read from list position 6 because the IP byte precedes the group.
            // The IP byte itself is left out of the XOR, and the final byte cast keeps only the
            // low eight bits.
            int bbc = (byte) 0x9B ^ index[3] ^ index[4] ^ senderBytes.get(6);
            for (int i = sIndex * 200; i < tail; i++) {
                senderBytes.add(bytes[i]);
                bbc = bbc ^ (bytes[i]);
            }

            senderBytes.add((byte) bbc);
        } else {
            // The finish frame is 0x9C 00 00 01 01 and ends with 0x9C, which equals the XOR of the
            // five bytes before it.
            senderBytes.add(syError);
            senderBytes.add(error);
            senderBytes.add(error);
            senderBytes.add(sySuccess);
            senderBytes.add(sySuccess);
            senderBytes.add(syError);
        }
        senderBytes.add(end);
        senderBytes.add(end);

        return senderBytes;
    }

    /**
     * 生成带CRC校验的数据包发送指令
     *
     * @param index      数据包索引
     * @param isFinished 判断此次发送的数据是否发送完成
     * @param bytes      需要发送的数据包
     * @param totalLen   数据包总长度
     */
    public static List<Byte> generateSendInstructionWithCrc(byte[] index, int isFinished, byte[] bytes,
                                                            int totalLen) {
        Byte end = (byte) 0xAA;
        Byte error = (byte) 0x00;
        Byte sySuccess = (byte) 0x01;

        // Unlike the BBC variant, this frame has no IP byte, so the length byte sits at list
        // position 5.
        int sIndex = ByteUtil.byte2int(index[3]) * 256 + ByteUtil.byte2int(index[4]);
        List<Byte> senderBytes = new ArrayList<>();
        senderBytes.add((byte) 0x57);
        senderBytes.add((byte) 0x46);

        if (isFinished == 0) {

            //组标识
            senderBytes.add((byte) 0x9B);
            senderBytes.add(index[3]);
            senderBytes.add(index[4]);

            int tail = (sIndex + 1) * 200;
            if (tail < totalLen) {
                senderBytes.add((byte) (200));
            } else {
                tail = totalLen;
                senderBytes.add((byte) (tail - sIndex * 200));
            }

            //需要CRC校验的部分
            byte[] waitSenderTemp = new byte[4 + tail - sIndex * 200];
            // The CRC buffer holds group, index high, index low and length, then the n payload
            // bytes starting at offset 4, so its size is 4 + n.
            waitSenderTemp[0] = (byte) 0x9B;
            waitSenderTemp[1] = index[3];
            waitSenderTemp[2] = index[4];
            //包长
            waitSenderTemp[3] = senderBytes.get(5);
            int start = sIndex * 200;
            for (int i = start; i < tail; i++) {
                senderBytes.add(bytes[i]);
                waitSenderTemp[4 + i - start] = bytes[i];
            }

            //CRC校验
            byte[] crcWord = generateCyclicRedundancyCheckInstruction(waitSenderTemp);
            // The CRC32 bytes follow the payload, most significant byte first, and the tail comes
            // after them.
            senderBytes.add(crcWord[0]);
            senderBytes.add(crcWord[1]);
            senderBytes.add(crcWord[2]);
            senderBytes.add(crcWord[3]);
        } else {

            // The finish frame is 0x9C 00 00 01 01 followed by the CRC32 of an empty array.
            senderBytes.add((byte) 0x9C);
            senderBytes.add(error);
            senderBytes.add(error);
            senderBytes.add(sySuccess);
            senderBytes.add(sySuccess);
            byte[] bytes1 = generateCyclicRedundancyCheckInstruction(new byte[]{});
            senderBytes.add(bytes1[0]);
            senderBytes.add(bytes1[1]);
            senderBytes.add(bytes1[2]);
            senderBytes.add(bytes1[3]);
        }

        senderBytes.add(end);
        senderBytes.add(end);
        return senderBytes;
    }

    /**
     * 发送打印份数
     */
    public static byte[] generateSendPrintQuantity(int quantity) {
        // Ten bytes with the IP byte at position 2. quantity is split big-endian (5 gives 0x00
        // 0x05), and the checksum covers the IP byte through the low byte.
        byte[] bytes = new byte[10];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //IP
        bytes[2] = InstructionSetWiFi.getInstance().getIpByte();
        //组标识
        bytes[3] = (byte) 0x15;
        //参数
        bytes[4] = (byte) 2;
        byte x1 = (byte) (quantity / 256);
        byte x2 = (byte) (quantity % 256);
        bytes[5] = x1;//高位字节
        bytes[6] = x2;//低位字节
        //BBC校验
        bytes[7] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6]);
        //指令尾
        bytes[8] = (byte) 0xAA;
        bytes[9] = (byte) 0xAA;
        return bytes;
    }

    /**
     * 更新固件
     *
     * @param version 版本号，取前两位数字
     */
    public static byte[] generateUpdateFirmwareInstruction(String version) {
        // Elements 0 and 1 of version.split("") are parsed as decimal integers into bytes 5 and 6,
        // after the IP byte and group 0xF5. A non-numeric element makes parseInt throw.
        byte[] bytes = new byte[10];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //WiFi IP 手机IP
        bytes[2] = InstructionSetWiFi.getInstance().getIpByte();
        //组标识: 开始升级固件
        bytes[3] = (byte) 0xF5;
        //参数
        bytes[4] = (byte) 2;
        String[] split = String.valueOf(version).split("");
        bytes[5] = (byte) Integer.parseInt(split[0]);
        bytes[6] = (byte) Integer.parseInt(split[1]);
        //BBC校验
        bytes[7] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6]);
        //指令尾
        bytes[8] = (byte) 0xAA;
        bytes[9] = (byte) 0xAA;
        return bytes;
    }

    /**
     * 更新固件检查
     */
    public static byte[] generateUpdateFirmwareInstructionCheck(int state) {
        // This frame has no IP byte. state 0 sends parameter 1 and anything else sends 0, so the
        // checksum is 0xF6 for state 0 and 0xF7 otherwise.
        byte[] bytes = new byte[8];
        //指令头
        bytes[0] = (byte) 0x57;
        bytes[1] = (byte) 0x46;
        //组标识
        bytes[2] = (byte) 0xF6;
        //参数
        bytes[3] = (byte) 1;
        if (state == 0) {
            bytes[4] = (byte) 1;
        } else {
            bytes[4] = (byte) 0;
        }
        //BBC校验
        bytes[5] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4]);
        //指令尾
        bytes[6] = (byte) 0xAA;
        bytes[7] = (byte) 0xAA;
        return bytes;
    }


}
