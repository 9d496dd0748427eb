/*
 * Checks and repairs barcode text before printing, for nine symbologies chosen by the integer type
 * ids. barcodeFormatCheck sends the content to a per-type check that returns a status code: 0
 * valid, 1 length or check problem, 2 bad characters, 3 both, 4 blank, and -1 for an unknown type.
 * barcodeContentFormat sends it to a per-type formatter that runs the same check and repairs
 * according to that code. Repairs cut to 80 characters, replace disallowed characters with '0' or
 * '?', or pad with zeros, and for EAN/UPC they recompute the trailing check digit through
 * getCheckNumber. The class holds no state, and every method is static.
 */
package com.melbebex.www.jcprintersdk.util;

import com.google.zxing.FormatException;
import com.google.zxing.oned.UPCEReader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 条形码工具类
 */
public class BarCodeUtil {

    /**
     * Ids 20 to 28 are the only values the two dispatchers recognise; any other id falls to the
     * default branch of each switch.
     */
    public static final int BARCODE_TYPE_CODE128 = 20;
    public static final int BARCODE_TYPE_UPC_A = 21;
    public static final int BARCODE_TYPE_UPC_E = 22;
    public static final int BARCODE_TYPE_EAN13 = 23;
    public static final int BARCODE_TYPE_EAN8 = 24;
    public static final int BARCODE_TYPE_CODE39 = 25;
    public static final int BARCODE_TYPE_CODE93 = 26;
    public static final int BARCODE_TYPE_CODE_BAR = 27;
    public static final int BARCODE_TYPE_ITF25 = 28;


    /**
     * 条形码内容格式校验
     * @param barCodeType 条形码类型
     * @param content 条形码内容
     * @return 返回对应类型条形码处理过后的内容
     */
    public static String barcodeContentFormat(int barCodeType, String content) {

        // An unknown id is not rejected here: the default branch only cuts to 80 characters, while
        // barcodeFormatCheck returns -1 for the same id.
        switch (barCodeType) {
            case BARCODE_TYPE_CODE128:
                return code128ContentFormat(content);

            case BARCODE_TYPE_UPC_A:
                return upcAContentFormat(content);

            case BARCODE_TYPE_UPC_E:
                return upcEContentFormat(content);

            case BARCODE_TYPE_EAN13:
                return ean13ContentFormat(content);

            case BARCODE_TYPE_EAN8:
                return ean8ContentFormat(content);

            case BARCODE_TYPE_CODE39:
                return code39ContentFormat(content);

            case BARCODE_TYPE_CODE93:
                return code93ContentFormat(content);

            case BARCODE_TYPE_CODE_BAR:
                return codeBarContentFormat(content);

            case BARCODE_TYPE_ITF25:
                return itf25ContentFormat(content);

            default:
                return codeContentFormat(content);
        }
    }


    /**
     * 条形码类型匹配条形码内容校验规则
     * @param barCodeType 条形码类型
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：超长；
     * 2：异常内容；（超出ASCII字符范围）
     * 3：超长和异常内容；
     * 4：内容为空；
     */
    public static int barcodeFormatCheck(int barCodeType, String content) {

        // Null is reported as 4 before dispatch; empty or whitespace-only text reaches the
        // per-type check, which also returns 4 for it.
        if (content == null) return 4;

        switch (barCodeType) {
            case BARCODE_TYPE_CODE128:
                return code128FormatCheck(content);

            case BARCODE_TYPE_UPC_A:
                return upcAFormatCheck(content);

            case BARCODE_TYPE_UPC_E:
                return upcEFormatCheck(content);

            case BARCODE_TYPE_EAN13:
                return ean13FormatCheck(content);

            case BARCODE_TYPE_EAN8:
                return ean8FormatCheck(content);

            case BARCODE_TYPE_CODE39:
                return code39FormatCheck(content);

            case BARCODE_TYPE_CODE93:
                return code93FormatCheck(content);

            case BARCODE_TYPE_CODE_BAR:
                return codeBarFormatCheck(content);

            case BARCODE_TYPE_ITF25:
                return itf25FormatCheck(content);

            default:
                //无此条形码
                return -1;
        }
    }


    /**
     * code128内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String code128ContentFormat(String content) {
        // Null, empty and whitespace-only text all become the placeholder "0", so a non-null
        // string is always returned.
        if (content == null || "".equals(content.trim())) {
            return "0";
        }

        String str;

        // The check code picks the repair. 1 can only mean longer than 80, because blank text was
        // handled above, and it just cuts. 2 and 3 first swap every char above 127 for '?' and
        // then cut, e.g. "é1" becomes "?1".
        switch (code128FormatCheck(content)) {
            case 0:
                str = content;
                break;
            case 1: {
                str = codeContentFormat(content);
            }
            break;
            case 2:
            case 3:
                str = codeContentFormat(replaceToString(content, '?'));
                break;

            default:
                str = "0";
                break;
        }

        return str;
    }

    /**
     * 条形码CODE128格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：超长；
     * 2：异常内容；（超出ASCII字符范围）
     * 3：超长和异常内容；
     * 4：内容为空；
     *
     */
    private static int code128FormatCheck(String content){
        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        //定义一个字符长度范围在1~80的bool变量
        boolean stringLengthFlag = length >= 1 && length <= 80;

        if (stringLengthFlag) { // 长度在1~80
            // Both branches stop at the first char above 127 (outside 7-bit ASCII); they differ
            // only in whether the length problem is folded in as 3 instead of 2.
            for (int i = 0; i < length; i++) {
                char c = content.charAt(i);
                if (c > 127) {
                    return 2;
                }
            }
            return 0;
        } else { // 长度超过80或小于1
            for (int i = 0; i < length; i++) {
                char c = content.charAt(i);
                if (c > 127) {
                    return 3;
                }
            }
            return 1;
        }
    }


    /**
     * code39内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String code39ContentFormat(String content) {
        if (content == null || "".equals(content.trim())) {
            return "0";
        }

        // Each character outside upper-case letters, digits, whitespace and $ % + - / . is
        // replaced by '0', then the result is cut to 80. The {1,1} class matches one char at a
        // time, so "ab-1" becomes "00-1"; lower-case letters count as disallowed.
        return getRegularFormatString(content, "0", code39FormatCheck(content), "[^A-Z0-9$%+\\-/.\\s]{1,1}", "0");
    }


    /**
     * 条形码CODE39格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：超长；
     * 2：异常内容；（除大写字母、数字和特殊符号外的内容）
     * 3：超长和异常内容；
     * 4：内容为空；
     *
     */
    private static int code39FormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Length 0 cannot hold after the blank test, so this branch means more than 80 chars.
        // matches() needs the whole string to fit, so one disallowed char anywhere gives 3 here or
        // 2 below.
        if (length == 0 || length > 80) { // 长度超过80或长度为0
            if (!Pattern.compile("[A-Z0-9$%+\\-/.\\s]*").matcher(content).matches()) { //不为0-9，$，-，.，A-Z，space，$ . / + %的字符

                return 3;
            } else {// 长度超过80或小于1

                return 1;
            }
        } else { // 长度在1~80

            if (!Pattern.compile("[A-Z0-9$%+\\-/.\\s]*").matcher(content).matches()) {// 不为0-9，$，-，.，A-Z，space，$ . / + %的字符

                return 2;
            } else return 0;
        }
    }


    /**
     * code93内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String code93ContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "0";
        }

        // Same repair as Code 39 with the same permitted set; the literal space in the class is
        // already covered by \s.
        return getRegularFormatString(content, "0", code93FormatCheck(content), "[^A-Z0-9 $%+\\-/.\\s]{1,1}", "0");
    }


    /**
     * 条形码CODE93格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：超长；
     * 2：异常内容；（除大写字母、数字和特殊符号外的内容）
     * 3：超长和异常内容；
     * 4：内容为空；
     *
     */
    private static int code93FormatCheck(String content){

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // As in the Code 39 check, this branch means over 80 chars, and a whole-string match
        // chooses between 3 and 1.
        if (length == 0 || length > 80) { // 长度超过80或长度为0
            if (!Pattern.compile("[A-Z0-9 $%+\\-/.\\s]*").matcher(content).matches()) { // 不为0-9，$，-，.，A-Z，space，$ . / + %的字符

                return 3;
            } else return 1;// 长度超过80或小于1

        } else { // 长度在1~80

            if (!Pattern.compile("[A-Z0-9 $%+\\-/.\\s]*").matcher(content).matches()) { // 不为0-9，$，-，.，A-Z，space，$ . / + %的字符

                return 2;
            } else return 0;

        }
    }


    /**
     * codebarcode内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String codeBarContentFormat(String content) {

        //默认为A00A
        String errorStr = "A00A";

        // errorStr starts as "A00A", two zeros between A start and stop letters. It is returned
        // for blank input and for check codes 1 and 4 further down.
        if (content == null || "".equals(content.trim())) {
            return errorStr;
        }

        int length = content.length();

        // Single character: a start/stop letter is doubled around "00" ("A" -> "A00A"). Anything
        // else is cleaned to a permitted data char and padded with "0" ("x" -> "00", "5" -> "50").
        // The letter set is case-sensitive, so "a" takes the second path.
        if (length == 1) {
            if (content.matches("[ABCDTN*E]")) {
                return content + "00" + content;
            }
            else {
                //不为0-9，$，+，-，.，/，:的字符替换为0
                return regReplace(content, "[^0-9$+\\-/.:]{1,1}", "0") + "0";
            }
        }

        String strStart = content.substring(0, 1);
        String strEnd = content.substring(length - 1, length);

        // Two chars with letters at both ends reuse the first on both sides ("AB" -> "A00A"). A
        // leading letter alone wraps the pair ("A5" -> "A50A"), and a trailing letter alone
        // becomes '0' ("5B" -> "50"). Otherwise the text is kept. T, N, * and E are then mapped,
        // e.g. "T5" -> "T50T" -> "A50A".
        if (length == 2) {
            if (strStart.matches("[ABCDTN*E]") && strEnd.matches("[ABCDTN*E]")) {
                content = strStart + "00" + strStart;
            } else if (strStart.matches("[ABCDTN*E]")) {
                content = strStart + strEnd + "0" + strStart;
            } else if (strEnd.matches("[ABCDTN*E]")) {
                content = regReplace(content, "[^0-9$+\\-/.:]{1,1}", "0");
            }
            content = codeBarReplaceHeadAndEnd(content, strStart);
        } else if (strStart.matches("[ABCDTN*E]")) {
            // Longer text with only a leading letter: everything after it is cleaned, and that
            // letter is appended as the stop, so "A12x" becomes "A120A".
            if (!strEnd.matches("[ABCDTN*E]")) { //头部存在首尾结束符，尾部不存在首尾结束符，则固定头部首尾结束符，中间数字做修改
                String re = content.substring(1, length);
                content = strStart + regReplace(re, "[^0-9$+\\-/.:]{1,1}", "0") + strStart;
            } else { //首尾都存在首尾结束符
                // With letters at both ends, the middle becomes the fallback for codes 1 and 4. A
                // one-char middle gets a "0" added, so "A5B" becomes "A50B"; mismatched start and
                // stop letters are left for the check below.
                errorStr = content.substring(1, length - 1);
                if (errorStr.length() == 1) {
                    content = strStart + errorStr + "0" + strEnd;
                }
            }
        }

        String str;

        // The check runs on the rebuilt text, which is why head and length are taken again instead
        // of reusing strStart and length.
        int checkResult = codeBarFormatCheck(content);
        // 以处理后的内容重新取首字符和长度
        String head = content.substring(0, 1);
        int newLength = content.length();

        switch (checkResult) {
            case 0:
                str = codeBarReplaceHeadAndEnd(content, head);
                break;
            case 2:
            case 3:
                if (head.matches("[ABCDTN*E]")) {
                    str = head + regReplace(content.substring(1, newLength - 1), "[^0-9$+\\-/.:]{1,1}", "0") + head;
                    str = codeBarReplaceHeadAndEnd(str, head);
                } else {
                    str = regReplace(content, "[^0-9$+\\-/.:]{1,1}", "0");
                }
                break;
            case 1:
            case 4:
            default:
                str = errorStr;
        }

        return str;
    }


    /**
     * 条形码CODEBAR格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 2：异常内容；（除大写字母、数字和特殊符号外的内容）
     * 4：内容为空；
     */
    private static int codeBarFormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        // Returns only 0, 2 or 4, and length is not limited. A single char must be a data char.
        // Otherwise a matching pair of start/stop letters is stripped before the test, so "A12A"
        // passes while "A12B" gives 2 because A and B are not data chars.
        String str = content, startStr = str.substring(0, 1);

        if (1 == str.length()) {
            if (Pattern.compile("[0-9$+\\-/.:]*", Pattern.CASE_INSENSITIVE).matcher(str).matches()) {
                return 0;
            } else return 2;
        }

        String endStr = str.substring(str.length() - 1, str.length());

        if (startStr.equals(endStr) && startStr.matches("[ABCDTN*E]")) {

            str = str.substring(1, str.length() - 1);

        }

        if (Pattern.compile("[0-9$+\\-/.:]*", Pattern.CASE_INSENSITIVE).matcher(str).matches()) {
            return 0;
        } else return 2;
    }


    /**
     * 替换CODEBAR首尾结束符
     * @param content 条形码内容
     * @param headAndEnd 结束符号
     * @return 返回替换后的结果
     */
    private static String codeBarReplaceHeadAndEnd(String content, String headAndEnd) {

        if (content == null || "".equals(content.trim())) {
            return "A00A";
        }

        String str = content;

        // String.replace swaps every occurrence, not just the ends. On the paths that call this
        // the middle holds only digits and $ + - / . :, so only the start and stop change, e.g.
        // "T12T" -> "A12A".
        if (headAndEnd.equals("T")) {
            str = content.replace("T", "A");
        } else if (headAndEnd.equals("N")) {
            str = content.replace("N", "B");
        } else if (headAndEnd.equals("*")) {
            str = content.replace("*", "C");
        } else if (headAndEnd.equals("E")) {
            str = content.replace("E", "D");
        }

        return str;
    }


    /**
     * code条形码内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String codeContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "0";
        }

        String str = content;

        // Keeps the first 80 chars, the same cap the length checks use; shorter text passes
        // through.
        if (content.length() > 80) {
            str = content.substring(0, 80);
        }

        return str;
    }


    /**
     * ean13条形码内容格式校验
     * @param content 条形吗内容
     * @return 返回校验后的条形码格式
     */
    private static String ean13ContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "0000000000000";
        }

        // EAN-13 is 12 data digits plus a check digit. 24 is passed only as the checksum type:
        // getCheckNumber special-cases UPC-E alone, so it selects the standard checksum.
        return getFormatString(content, "0000000000000", ean13FormatCheck(content), 13, 24);
    }


    /**
     * 条形码ean13格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：校验码错误；
     * 2：异常内容；（非数字内容）
     * 4：内容为空；
     */
    private static int ean13FormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Twelve digits count as the data part without a check digit and are returned unchanged by
        // the formatter. Thirteen digits must end in the digit computed for the first twelve, e.g.
        // 400638133393 gives 1, so 4006381333931 passes and ...932 gives 1.
        if (length == 12) {

            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {
                return 0;
            } else return 2;

        } else if (length == 13) {
            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {

                String strCheckNum = content.substring(12, 13);

                String strCheck = String.valueOf(getCheckNumber(BARCODE_TYPE_EAN13,content.substring(0, 12)));

                if (strCheckNum.equals(strCheck)) {
                    return 0;
                } else return 1;

            } else return 2;
        } else {
            // Any other length gives 1 when all digits, so lengthInterceptStr pads or cuts it, and
            // 3 otherwise.
            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 3;
            } else return 1;

        }
    }


    /**
     * 替换正则内容格式校验
     * @param content 条形码内容
     * @param defaultValue 校验结果无法处理时返回的默认值
     * @param checkResult 格式校验结果
     * @param regex 校验规则
     * @param replacement  替换的值
     * @return 返回校验后的内容
     */
    private static String getRegularFormatString(String content, String defaultValue, int checkResult, String regex, String replacement) {
        // Code 4 and codes outside 0-4 leave the supplied default unchanged; in 2 and 3 cleaning
        // happens before the 80-char cut.
        switch (checkResult) {
            case 0:
                defaultValue = content;
                break;
            case 1:
                defaultValue = codeContentFormat(content);
                break;
            case 2:
            case 3:
                defaultValue = codeContentFormat(regReplace(content, regex, replacement));
                break;
            case 4:
                break;
        }
        return defaultValue;
    }


    /**
     * ean8条形码内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String ean8ContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "00000000";
        }

        // EAN-8 is 7 data digits plus a check digit; 24 is its own type id here and gets the
        // standard checksum.
        return getFormatString(content, "00000000", ean8FormatCheck(content), 8, 24);
    }


    /**
     * 条形码ean8格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：校验码错误；
     * 2：异常内容；（非数字内容）
     * 4：内容为空；
     */
    private static int ean8FormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Mirrors the EAN-13 check with 7 data digits and an eighth check digit.
        if (length == 7) {

            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {
                return 0;
            } else return 2;

        } else if (length == 8) {
            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {

                String strCheckNum = content.substring(7, 8);

                String strCheck = String.valueOf(getCheckNumber(BARCODE_TYPE_EAN8,content.substring(0, 7)));

                if (strCheckNum.equals(strCheck)) {
                    return 0;
                } else return 1;

            } else return 2;
        } else {
            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 3;
            } else return 1;

        }
    }


    /**
     * 获取校验码
     * @param barCodeType 条形码id
     * @param barCodeStr 条形码内容
     * @return 返回校验码
     */
    public static int getCheckNumber(int barCodeType, String barCodeStr) {

        // Only 7, 11 or 12 chars get a checksum: the data lengths of EAN-8/UPC-E, UPC-A and
        // EAN-13. Any other length, or a non-digit that makes the checksum throw FormatException,
        // returns -1.
        if (barCodeStr.length() == 7||barCodeStr.length() == 11||barCodeStr.length() == 12) {
            try {
                // UPC-E data is expanded to its UPC-A form with ZXing first, because the UPC-E
                // check digit is that of the equivalent UPC-A number.
                if (barCodeType == BARCODE_TYPE_UPC_E) {
                    return getStandardUPCEANChecksum(UPCEReader.convertUPCEtoUPCA(barCodeStr));
                } else {
                    return getStandardUPCEANChecksum(barCodeStr);
                }
            } catch (FormatException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * 条形码内容格式校验
     * @param content 条形图内容
     * @param errorStr 校验结果无法处理时返回的默认值
     * @param checkResult 校验结果
     * @param sizeLength 条形吗规定的长度
     * @param barCodeType 条形码类型
     * @return 返回处理后的条形码内容
     */
    private static String getFormatString(String content, String errorStr, int checkResult, int sizeLength, int barCodeType) {
        // Code 1 fixes length or check digit, and 2 and 3 also clean characters. Code 4 and
        // unknown codes return the type's all-zero default.
        switch (checkResult) {
            case 0:
                errorStr = content;
                break;
            case 1:
                errorStr = lengthInterceptStr(content, sizeLength, barCodeType);
                break;
            case 2:
            case 3:
                errorStr = getHandlingAbnormalDataStr(content, sizeLength, barCodeType);
                break;
            case 4:
                break;
        }
        return errorStr;
    }

    /**
     * 获取处理超长和异常的字符串
     * @param content 条形吗内容
     * @param sizeLength 条形吗规定的长度
     * @param barCodeType 条形吗类型
     * @return 返回对应类型的字符串
     */
    private static String getHandlingAbnormalDataStr(String content, int sizeLength, int barCodeType) {
        // maxLength is the data length without the check digit. Non-digits become '0', and the
        // text is cut or zero-padded to maxLength, dropping any old check digit. A fresh check
        // digit is then appended, e.g. EAN-13 "12ab" -> "120000000000" -> "1200000000003".
        int maxLength = sizeLength - 1;
        int realLength = content.length();
        String outLimitStr = replaceToNumString(content);
        String fillIn;
        int needAddZeroNum = maxLength - realLength;
        if (realLength >= maxLength) {
            fillIn = outLimitStr.substring(0, maxLength);
        } else {
            StringBuilder str = new StringBuilder();
            if (needAddZeroNum != 0) {
                for (int i = 0; i < needAddZeroNum; i++) {
                    str.append("0");
                }
            }
            fillIn = outLimitStr + str.toString();
        }

        return fillIn + getCheckNumber(barCodeType, fillIn);
    }


    /**
     * itf25条形码内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String itf25ContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "00";
        }

        String str = content;

        int length = content.length();

        // ITF encodes digits in pairs, so the count must be even. Code 1 cuts text over 80 to 80
        // chars (80 is even), or else prefixes '0' to an odd count ("123" -> "0123"). Code 2 or 3
        // first turns non-digits into '0', then cuts or pads the same way ("12a" -> "0120").
        switch (itf25FormatCheck(content)) {
            case 0:
                break;
            case 1: {
                if (length > 80) {
                    str = content.substring(0, 80);
                } else {
                    if (length % 2 == 0) {
                        str = "00";
                    } else {
                        str = "0" + content;
                    }
                }
            }
            break;
            case 2:
            case 3: {
                str = replaceToNumString(content);

                if (length > 80) {

                    str = str.substring(0, 80);
                } else {
                    if (length % 2 != 0) {
                        str = "0" + str;
                    }
                }
            }
            break;
            case 4:
            default:
                str = "00";
        }

        return str;
    }


    /**
     * 条形码ITF25格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：超长或内容为奇数；
     * 2：异常内容；（非数字内容）
     * 3:超长或内容为奇数和异常内容
     * 4：内容为空；
     */
    private static int itf25FormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Length 0 cannot occur after the blank test; an odd count or more than 80 chars is the
        // length problem.
        if (length == 0 || (length % 2 != 0) || length > 80) { // 长度超过80或长度为奇数或长度为0

            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 3;
            } else return 1;// 长度超过80或小于1

        } else { // 长度在1~80

            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 2;
            } else return 0;

        }
    }


    /**
     * 字符串超长截取
     * @param content 条形码内容
     * @param sizeLength 条形码长度
     * @param barCodeType 条形码类型
     * @return 返回截取后的条形码字符串
     */
    private static String lengthInterceptStr(String content, int sizeLength, int barCodeType) {
        String result;
        int maxLength = sizeLength - 1;
        int realLength = content.length();
        int needAddZeroNum = maxLength - realLength;
        // Used for code 1, where the text is all digits. A full-length value keeps its data and
        // gets its check digit corrected ("4006381333932" -> "4006381333931"). Longer values are
        // cut to the data length before a check digit is added, and shorter ones are zero-padded
        // to it, e.g. EAN-8 "12345" -> "1234500" + "7".
        if (realLength == sizeLength) {
            String checkNum = content.substring(maxLength, sizeLength);
            String needCheckNum = String.valueOf(getCheckNumber(barCodeType, content.substring(0, maxLength)));
            if (checkNum.equals(needCheckNum)) {
                result = content;
            } else {
                String re = content.substring(0, maxLength);
                result = re + getCheckNumber(barCodeType, re);
            }
        } else if (realLength > sizeLength) {
            result = content.substring(0, maxLength);
            result = result + getCheckNumber(barCodeType, result);
        } else {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < needAddZeroNum; i++) {
                str.append("0");
            }
            String fillIn = content + str.toString();
            result = fillIn + getCheckNumber(barCodeType, fillIn);
        }
        return result;
    }


    /**
     * 正则替换内容
     * @param str 条形码内容
     * @param regex 校验规则
     * @param replacement 替换的字符或字符串
     * @return 替换完成后的内容
     */
    public static String regReplace(String str, String regex, String replacement) {
        // The pattern is compiled on every call. replaceAll replaces each match, so with the
        // single-char classes used here every disallowed char becomes the replacement.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll(replacement);
    }


    /**
     * 将非数字字符替换成数字字符
     * @param str 字符串
     * @return 返回纯数字字符串
     */
    public static String replaceToNumString(String str) {
        // Null or blank input is returned as is. Otherwise each char outside '0'-'9' becomes '0'
        // and the length is kept, so "A1-2" -> "0102".
        if (str == null || "".equals(str.trim())) {
            return str;
        }

        char[] ch = str.toCharArray();

        for (int i = 0; i < ch.length; i++) {

            // The empty statement leaves digits untouched; only the else branch writes.
            if (ch[i] >= '0' && ch[i] <= '9') ;

            else {
                ch[i] = '0';
            }
        }

        return new String(ch);
    }


    /**
     * 替换超出ASCII范围的字符
     * @param keywords 字符串
     * @param replacement 替换的字符或字符串
     * @return 替换完成后的内容
     */
    public static String replaceToString(String keywords, char replacement) {
        // Chars above 127 become the replacement one for one; both halves of a surrogate pair are
        // above 127, so one emoji becomes two replacement chars.
        if (keywords == null || "".equals(keywords.trim())) {
            return keywords;
        }

        char[] ch = keywords.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] > 127)
                ch[i] = replacement;
        }

        return new String(ch);
    }


    /**
     * upca条形码内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String upcAContentFormat(String content) {

        if (content == null || "".equals(content.trim())) {
            return "000000000000";
        }

        // UPC-A is 11 data digits plus a check digit, handled like EAN with sizeLength 12.
        return getFormatString(content, "000000000000", upcAFormatCheck(content), 12, 24);
    }


    /**
     * 条形码upca格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     * 0：内容规则；
     * 1：校验码错误；
     * 2：异常内容；（非数字内容）
     * 4：内容为空；
     */
    private static int upcAFormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Same scheme as EAN-13: 11 digits pass without a check digit, and 12 digits must carry
        // the correct one.
        if (length == 11) {

            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {
                return 0;
            } else return 2;

        } else if (length == 12) {
            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {

                String strCheckNum = content.substring(11, 12);

                String strCheck = String.valueOf(getCheckNumber(BARCODE_TYPE_UPC_A,content.substring(0, 11)));

                if (strCheckNum.equals(strCheck)) {
                    return 0;
                } else return 1;

            } else return 2;
        } else {
            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 3;
            } else return 1;

        }
    }


    /**
     * upce条形码内容格式校验
     * @param content 条形码内容
     * @return 返回校验后的条形码格式
     */
    private static String upcEContentFormat(String content){

        if (content == null || "".equals(content.trim())) {
            return "00000000";
        }

        int result = upcEFormatCheck(content);

        char start = content.charAt(0);

        int length = content.length();

        // Any non-zero code rebuilds the value as 7 chars starting with '0'. A non-'0' start gets
        // '0' prepended to its first 6 chars, zero-padded; a '0' start keeps its first 7.
        // Non-digits then become '0' and the UPC-E check digit is appended, e.g. "123" ->
        // "0123000" + check.
        switch (result) {
            case 0:
                return content;
            default: {
                String str;
                if (start != '0') {
                    if (length > 6) {
                        str = "0" + content.substring(0, 6);
                    } else {
                        StringBuilder fillIn = new StringBuilder();
                        int needAddZeroNum = 6 - length;
                        if (needAddZeroNum != 0) {
                            for (int i = 0; i < needAddZeroNum; i++) {
                                fillIn.append("0");
                            }
                        }
                        str = "0" + content + fillIn.toString();
                    }
                } else{
                    if (length > 7) {
                        str = content.substring(0, 7);
                    } else {
                        StringBuilder fillIn = new StringBuilder();
                        int needAddZeroNum = 7 - length;
                        if (needAddZeroNum != 0) {
                            for (int i = 0; i < needAddZeroNum; i++) {
                                fillIn.append("0");
                            }
                        }
                        str = content + fillIn.toString();
                    }
                }
                String strHandle = replaceToNumString(str);
                return strHandle + getCheckNumber(BARCODE_TYPE_UPC_E, strHandle);
            }
        }
    }


    /**
     * 条形码upce格式校验引擎
     * @param content 条形码内容
     * @return 校验码参数说明：
     0：内容规则；
     1：校验码错误；
     2：异常内容；（非数字内容）
     4：内容为空；
     */
    private static int upcEFormatCheck(String content) {

        if (content == null || "".equals(content.trim())) {
            return 4;
        }

        int length = content.length();

        // Seven digits are the data part and must start with '0', and eight digits must also end
        // in the check digit of the first seven. A leading digit other than '0' gives 1, like a
        // wrong check digit.
        if (length == 7) {

            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {
                if (content.charAt(0) == '0') {
                    return 0;
                } else return 1;
            } else return 2;

        } else if (length == 8) {
            if (Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) {

                String strCheckNum = content.substring(7, 8);

                String strCheck = String.valueOf(getCheckNumber(BARCODE_TYPE_UPC_E,content.substring(0, 7)));


                if (strCheckNum.equals(strCheck) && content.charAt(0) == '0') {

                    return 0;

                } else return 1;

            } else return 2;
        } else {
            if (!Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(content).matches()) { // key不在ASCII的0~9范围

                return 3;
            } else return 1;

        }
    }


    /**
     * UPC/EAN 标准校验位：自右起奇数位乘 3 与偶数位相加，补足到 10 的倍数
     */
    private static int getStandardUPCEANChecksum(CharSequence s) throws FormatException {
        // Weights alternate 3 and 1 starting from the rightmost data digit. For "1234500",
        // 3*(0+5+3+1)=27 plus 0+4+2=6 gives 33, and (1000-33)%10 = 7. Up to 12 digits sum to at
        // most 216, so 1000 - sum stays positive.
        int length = s.length();
        int sum = 0;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            // A non-digit throws FormatException, which getCheckNumber turns into -1.
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += digit;
        }
        return (1000 - sum) % 10;
    }
}
