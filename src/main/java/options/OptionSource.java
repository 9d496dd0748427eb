package options;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fixed choices of the profile forms, each group as code -> label in display order
 * (codes as Student2 keeps them).
 */
public final class OptionSource {

    private OptionSource() {
    }

    /** 性别：1 男，0 女 */
    public static Map<Integer, String> sexOptions() {
        Map<Integer, String> group = new LinkedHashMap<>();
        group.put(1, "男");
        group.put(0, "女");
        return group;
    }

    /** 证件类型：1 身份证，2 出生证，3 护照，4 学生证，99 其它 */
    public static Map<Integer, String> credentialTypes() {
        Map<Integer, String> group = new LinkedHashMap<>();
        group.put(1, "身份证");
        group.put(2, "出生证");
        group.put(3, "护照");
        group.put(4, "学生证");
        group.put(99, "其它");
        return group;
    }

    /** The label of a credential type code; an unknown code has none. */
    public static String credentialTypeLabel(int type) {
        String label = credentialTypes().get(type);
        return label == null ? "" : label;
    }
}
