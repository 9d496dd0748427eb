/*
 * Builds the byte frames sent to the printer. Each frame opens with 0x55 0x55 and a group byte,
 * and each non-empty frame ends with 0xAA 0xAA. Short command frames carry a one-byte XOR (BBC)
 * checksum over the group byte through the last parameter. Data packets and the code-check frame
 * use a CRC32 from java.util.zip, turned into four big-endian bytes by
 * generateCyclicRedundancyCheckInstruction and the private hex splitter. A payload is sent in
 * 200-byte packets: each call to generateSendInstructionWithBbc or generateSendInstructionWithCrc
 * builds the packet named by a big-endian packet number, or the fixed finish frame when isFinished
 * is nonzero. All methods are static and keep no state between calls.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.util.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * 数组构造
 */
public class DataGenerator {

    /***
     *
     *  <p>
     *  指定结果
     *  <li>将16进制的字符串转为4个字节</li>
     *  </p>
     * @param crc8Str： 16进制的字符串
     * @return 十进制的 byte[]4
     */
    private static byte[] cyclicRedundancyCheckStringToInstruction(String crc8Str) {
        // Expects exactly eight hex digits, and the four two-character slices become the four
        // bytes in order, so "1a2b3c4d" gives 0x1A 0x2B 0x3C 0x4D. A string shorter than eight
        // characters makes substring throw.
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
        // Frame layout is header, group 0xDB, parameter length 1, error code, BBC over group
        // through code, then the tail.
        byte[] bytes = new byte[8];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0xDB;
        bytes[3] = (byte) 1;
        //参数长度为1个字节
        switch (errorType) {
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
            case 8:
                bytes[4] = (byte) 0x0a;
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
     * 检测、数据包程200 字节
     * index: 数据包索引
     */
    public static byte[] generateCheckData200(int index, int flag) {
        // Ten-byte frame: header, group, length 3, a two-byte offset, an action byte, BBC over
        // bytes 2..6, then the tail.
        byte[] bytes = new byte[10];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        if (flag == 2) {
            // flag 2 selects group 0x86, and any other flag selects 0xD3.
            bytes[2] = (byte) 0x86;
            bytes[3] = (byte) 3;
        } else {
            bytes[2] = (byte) 0xD3;
            bytes[3] = (byte) 3;
        }
        //参数
        index = index * 200 - 1;
        // The parameter is the offset of the last byte of packet index, not the index itself. For
        // example, index 3 gives 3*200-1 = 599, written big-endian as 0x02 0x57. Values above
        // 65535 lose their upper bits in the byte casts.
        byte x1 = (byte) (index / 256);
        byte x2 = (byte) (index % 256);
        bytes[4] = x1;//索引高位
        bytes[5] = x2;//索引低位

        //action
        if (flag == 1) {
            // flag 1 gives action 0, and every other flag, including 2, gives action 1.
            bytes[6] = 0x00;
        } else {
            bytes[6] = 0x01;
        }

        //BBC校验
        bytes[7] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6]);
        //指令尾
        bytes[8] = (byte) 0xAA;
        bytes[9] = (byte) 0xAA;
        return bytes;
    }


    /***
     * 生成校验码
     * <p>
     * 〈获取4个字节的16进制的CRC值〉
     * 1.先将字符数组copyOfRange ,得到需要的数据段（去除前缀的指令头）
     * </p>
     * @param bytes : 带指令头（2个字节）、不带指令尾的指令
     * @return 原指令加上4个字节的CRC值和2个字节的指令尾
     */
    public static byte[] generateCyclicRedundancyCheck(byte[] bytes) {
        // The CRC covers everything after the two-byte header, so the input must be header plus
        // body with no tail. The result is the input followed by four CRC32 bytes and 0xAA 0xAA,
        // so a 6-byte input yields 12 bytes. A null input returns null.
        if (bytes != null) {
            byte[] crcBytes = new byte[bytes.length + 6];

            //1.取需要CRC校验的字节数组：除去指令头
            byte[] crcInstruction = generateCyclicRedundancyCheckInstruction(Arrays.copyOfRange(bytes, 2, bytes.length));
            System.arraycopy(bytes, 0, crcBytes, 0, bytes.length);
            // Positions length-6 through length-3 receive the CRC, most significant byte first,
            // directly before the tail.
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

        // CRC32 gives an unsigned 32-bit value held in a long, so %08x yields exactly eight
        // lowercase hex digits. The private splitter then turns these into four bytes, most
        // significant first.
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

        // Unlike generateCyclicRedundancyCheckInstruction, this text keeps no leading zeros, so a
        // CRC below 0x10000000 gives fewer than eight digits.
        // generateCyclicRedundancyCheckSendInstruction left-pads such strings back to eight.
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        String strCRC32 = Long.toHexString(crc32.getValue());

        return strCRC32;
    }

    /**
     * 发送校验指令codeType
     *
     * @param codeType :校验码(16进制字符串)
     */
    public static byte[] generateCyclicRedundancyCheckSendInstruction(String codeType) {
        // Layout: header at 0..1, group 0x91 at 2, two zero bytes and length 4 at 3..5, the four
        // code bytes at 6..9, CRC32 of bytes 2..9 at 10..13, and the tail at 14..15.
        byte[] bytes = new byte[16];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0x91;
        //参数
        bytes[3] = (byte) 0;
        bytes[4] = (byte) 0;
        //参数：crc4个字节
        bytes[5] = (byte) 4;


        //fix data
        switch (codeType.length()) {
            // Left-pads with zeros to eight hex digits, so "3f" becomes "0000003f". Strings of
            // eight or more characters pass unchanged.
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
        // Only an eight-character code fills the frame. Any other length leaves bytes 6..15 zero,
        // with no CRC and no tail.
        if (codeType.length() == 8) {
            byte[] crc8Bytes = cyclicRedundancyCheckStringToInstruction(codeType);

            System.arraycopy(crc8Bytes, 0, bytes, 6, crc8Bytes.length);

            //CRC校验（属于参数部分）！！ 注意：必须插入到bytes后开始CRC校验，CRC的值包含在数组当中！
            byte[] crcValues = new byte[4 + crc8Bytes.length];
            // The CRC input is the eight bytes from the group byte through the code bytes. The
            // code therefore has to be copied in first; computing the CRC earlier would hash zeros
            // in its place.
            System.arraycopy(bytes, 2, crcValues, 0, crcValues.length);
            byte[] crc32Bytes = generateCyclicRedundancyCheckInstruction(crcValues);
            // The four CRC bytes land at 10..13, right before the tail.
            System.arraycopy(crc32Bytes, 0, bytes, 6 + crc8Bytes.length, 4);

            //指令尾
            bytes[14] = (byte) 0xAA;
            bytes[15] = (byte) 0xAA;
        }

        return bytes;
    }


    /**
     * 获取打印机相关信息的数据生成
     *
     * @param dataType 信息类型
     */
    public static byte[] generateGetPrinterInfoType(int dataType) {
        // Eight-byte query frame with group 0x40 and a one-byte selector. dataType 1..14 is copied
        // unchanged; any other value leaves the selector 0, which makes the checksum 0x40 ^ 0x01 =
        // 0x41.
        byte[] bytes = new byte[8];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0x40;
        bytes[3] = (byte) 1;
        //参数长度为1个字节
        switch (dataType) {
            case 1:
                bytes[4] = (byte) 1;
                break;
            case 2:
                bytes[4] = (byte) 2;
                break;
            case 3:
                bytes[4] = (byte) 3;
                break;
            case 4:
                bytes[4] = (byte) 4;
                break;
            case 5:
                bytes[4] = (byte) 5;
                break;
            case 6:
                bytes[4] = (byte) 6;
                break;
            case 7:
                bytes[4] = (byte) 7;
                break;
            case 8:
                bytes[4] = (byte) 8;
                break;
            case 9:
                bytes[4] = (byte) 9;
                break;
            case 10:
                bytes[4] = (byte) 10;
                break;
            case 11:
                bytes[4] = (byte) 11;
                break;
            case 12:
                bytes[4] = (byte) 12;
                break;
            case 13:
                bytes[4] = (byte) 13;
                break;
            case 14:
                bytes[4] = (byte) 14;
                break;
        }
        //BBC校验
        bytes[5] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4]);
        //指令尾
        bytes[6] = (byte) 0xAA;
        bytes[7] = (byte) 0xAA;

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

        // Only index[3] and index[4] are read; they hold the packet number big-endian. Packet
        // sIndex covers payload offsets from sIndex*200 up to (sIndex+1)*200 or totalLen,
        // whichever is smaller.
        int sIndex = ByteUtil.byte2int(index[3]) * 256 + ByteUtil.byte2int(index[4]);
        List<Byte> senderBytes = new ArrayList<>();
        senderBytes.add((byte) 0x55);
        senderBytes.add((byte) 0x55);
        if (isFinished == 0) {//未完成，发送当前整包信息
            senderBytes.add((byte) 0x9B);
            senderBytes.add(index[3]);
            senderBytes.add(index[4]);

            //计算可以传输的长度
            int tail = (sIndex + 1) * 200;
            // Example: with totalLen 450 and sIndex 2, tail is 600, which is not below 450, so
            // tail becomes 450 and the length byte is 50. Packets 0 and 1 carry a full 200 bytes,
            // with length byte (byte)200 = 0xC8.
            if (tail < totalLen) {
                senderBytes.add((byte) (200));
            } else {
                tail = totalLen;
                senderBytes.add((byte) (tail - sIndex * 200));
            }
            //bbc校验
            int bbc = (byte) 0x9B ^ index[3] ^ index[4] ^ senderBytes.get(5);
            // bbc starts from the group, index and length bytes (list position 5) and XORs in each
            // payload byte. Sign extension of negative bytes only affects bits above the lowest
            // eight, and the final (byte) cast drops those.
            for (int i = sIndex * 200; i < tail; i++) {
                senderBytes.add(bytes[i]);
                bbc = bbc ^ (bytes[i]);
            }

            senderBytes.add((byte) bbc);
        } else {//发送完成指令
            // The finish frame is 0x9C 00 00 01 01 followed by 0x9C, which is also its checksum:
            // 0x9C ^ 0x00 ^ 0x00 ^ 0x01 ^ 0x01 = 0x9C.
            senderBytes.add(syError);
            senderBytes.add(error);
            senderBytes.add(error);
            senderBytes.add(sySuccess);
            senderBytes.add(sySuccess);
            senderBytes.add(syError);
        }
        // Both branches end with the 0xAA 0xAA tail.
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
        //信息尾
        Byte end = (byte) 0xAA;
        //错误标识
        Byte error = (byte) 0x00;
        //成功标识
        Byte sySuccess = (byte) 0x01;

        //取出总个数中的索引值
        int sIndex = ByteUtil.byte2int(index[3]) * 256 + ByteUtil.byte2int(index[4]);
        // Same packet framing as the BBC variant: header, 0x9B, index high and low, then length
        // and payload. It ends with four CRC32 bytes instead of one XOR byte, followed by the
        // tail.
        List<Byte> senderBytes = new ArrayList<>();
        //信息头
        senderBytes.add((byte) 0x55);
        senderBytes.add((byte) 0x55);
        if (isFinished == 0) {//未完成，拼接当前整包信息

            //组标识
            senderBytes.add((byte) 0x9B);
            //高位
            senderBytes.add(index[3]);
            //低位
            senderBytes.add(index[4]);

            //计算可以传输的长度
            int tail = (sIndex + 1) * 200;
            if (tail < totalLen) {
                //按照最大传输长度200个字节传输
                senderBytes.add((byte) (200));
            } else {
                //按照剩余的长度传输
                tail = totalLen;
                senderBytes.add((byte) (tail - sIndex * 200));
            }

            //需要CRC校验的部分
            byte[] waitSenderTemp = new byte[7 + tail - sIndex * 200 - 2 + 1 - 2];
            // The size 7 + n - 2 + 1 - 2 reduces to 4 + n for n payload bytes. The buffer holds
            // group, index high, index low and length, then the payload starting at offset 4.
            waitSenderTemp[0] = (byte) 0x9B;
            waitSenderTemp[1] = index[3];
            //高低位
            waitSenderTemp[2] = index[4];
            //包长
            waitSenderTemp[3] = senderBytes.get(5);
            // Each payload byte goes both into the outgoing list and into the CRC buffer, so the
            // CRC matches exactly what is sent after the length byte.
            int start = sIndex * 200;
            for (int i = start; i < tail; i++) {
                senderBytes.add(bytes[i]);
                waitSenderTemp[4 + i - start] = bytes[i];
            }

            //CRC校验
            byte[] crcWord = generateCyclicRedundancyCheckInstruction(waitSenderTemp);
            // The CRC32 of group, index, length and payload is appended, most significant byte
            // first.
            senderBytes.add(crcWord[0]);
            senderBytes.add(crcWord[1]);
            senderBytes.add(crcWord[2]);
            senderBytes.add(crcWord[3]);
        } else {//发送完成指令

            //组标识
            senderBytes.add((byte) 0x9C);
            // The finish frame is 0x9C 00 00 01 01 followed by the CRC32 of an empty array, in
            // place of the repeated 0x9C used by the BBC variant.
            senderBytes.add(error);
            senderBytes.add(error);
            senderBytes.add(sySuccess);
            senderBytes.add(sySuccess);
            //传入空数组计算crc
            byte[] crcWord = generateCyclicRedundancyCheckInstruction(new byte[]{});
            senderBytes.add(crcWord[0]);
            senderBytes.add(crcWord[1]);
            senderBytes.add(crcWord[2]);
            senderBytes.add(crcWord[3]);
        }

        senderBytes.add(end);
        senderBytes.add(end);
        return senderBytes;
    }

    /**
     * 发送打印份数
     */
    public static byte[] generateSendPrintQuantity(int quantity) {
        // quantity is split big-endian, so 300 gives 0x01 0x2C and the checksum is 0x15 ^ 0x02 ^
        // 0x01 ^ 0x2C = 0x3A. Values above 65535 keep only their low 16 bits.
        byte[] bytes = new byte[9];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0x15;
        //参数
        bytes[3] = (byte) 2;
        byte x1 = (byte) (quantity / 256);
        byte x2 = (byte) (quantity % 256);
        bytes[4] = x1;//高位字节
        bytes[5] = x2;//低位字节
        //BBC校验
        bytes[6] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5]);
        //指令尾
        bytes[7] = (byte) 0xAA;
        bytes[8] = (byte) 0xAA;
        return bytes;
    }

    /**
     * 更新固件(选择固件)
     *
     * @param version 版本号，取前两位数字
     */
    public static byte[] generateUpdateFirmwareInstruction(String version) {
        byte[] bytes = new byte[9];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0xF5;
        //参数
        bytes[3] = (byte) 2;
        // Elements 0 and 1 of version.split("") are each parsed as decimal integers and cast to a
        // byte, and a non-numeric element makes parseInt throw. If they are 3 and 5, the checksum
        // is 0xF5 ^ 0x02 ^ 0x03 ^ 0x05 = 0xF1.
        String[] split = String.valueOf(version).split("");
        bytes[4] = (byte) Integer.parseInt(split[0]);
        bytes[5] = (byte) Integer.parseInt(split[1]);
        //BBC校验
        bytes[6] = (byte) (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5]);
        //指令尾
        bytes[7] = (byte) 0xAA;
        bytes[8] = (byte) 0xAA;
        return bytes;
    }

    /**
     * 更新固件检查
     */
    public static byte[] generateUpdateFirmwareInstructionCheck(int state) {
        byte[] bytes = new byte[8];
        //指令头
        bytes[0] = (byte) 0x55;
        bytes[1] = (byte) 0x55;
        //组标识
        bytes[2] = (byte) 0xF6;
        //参数
        bytes[3] = (byte) 1;
        // state 0 sends parameter 1, and any other state sends 0, giving checksum 0xF6 ^ 0x01 ^
        // 0x01 = 0xF6 or 0xF7 respectively.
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
