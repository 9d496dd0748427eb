/*
 * Masks an 11-character phone string for display, e.g. 13812345678 becomes 138****5678; null,
 * empty or any other length gets one fixed error text.
 */
package app.common;

public abstract class PhoneMasker {
    public static String maskPhone(String phone) {
        if (isEmpty(phone)) {
            return "手机号错误";
        }
        if (phone.length() != 11) {
            return "手机号错误";
        }
        return phone.substring(0, 3) + "****" + phone.substring(7, 11);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
