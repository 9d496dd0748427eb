package options;

import com.demo.module_yyt_public.bean.TextBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The fixed choices of the profile forms (child: code -> label in display order, codes as Student2 keeps
 * them) and of the staff-archive forms, one picker column each (TextBean: label and value). Where a form
 * stores the picked index, the index is the code its screens show back (education "0" 高中以下 … "6" 博士或更高).
 */
public final class OptionSource {

    private static final String[] EDUCATION = {"高中以下", "高中", "中专", "专科", "本科", "硕士", "博士或更高"};
    private static final String[] HOUSEHOLD = {"非农业户口", "农业户口"};

    private OptionSource() {
    }

    private static List<TextBean> column(String... labels) {
        List<TextBean> column = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) column.add(new TextBean(labels[i], i));
        return column;
    }

    private static String label(String[] labels, String code) {
        try {
            return labels[Integer.parseInt(code)];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException | NullPointerException e) {
            return "";
        }
    }

    public static List<TextBean> educationOptions() {
        return column(EDUCATION);
    }

    /** The label of an education code, "" for none or an unknown one. */
    public static String educationLabel(String code) {
        return label(EDUCATION, code);
    }

    public static List<TextBean> yesNoOptions() {
        List<TextBean> column = new ArrayList<>();
        column.add(new TextBean("是", 1));
        column.add(new TextBean("否", 0));
        return column;
    }

    /** Index 0 is none; 1 to 6 the levels as CultureStandardActivity shows them. */
    public static List<TextBean> mandarinLevelOptions() {
        return column("无", "一级甲等", "一级乙等", "二级甲等", "二级乙等", "三级甲等", "三级乙等");
    }

    public static List<TextBean> degreeOptions() {
        return column("学士", "硕士", "博士");
    }

    public static List<TextBean> hukouOptions() {
        return column(HOUSEHOLD);
    }

    public static String getHouseholdTypeName(String code) {
        return label(HOUSEHOLD, code);
    }

    /** Years out of teaching, 0 to 40: the index is the number of years. */
    public static List<TextBean> notTeachingAgeOptions() {
        String[] years = new String[41];
        for (int i = 0; i < years.length; i++) years[i] = String.valueOf(i);
        return column(years);
    }

    public static List<TextBean> contractTypeOptions() {
        return column("兼职合同", "劳动合同");
    }

    /** Card kinds, index = the zjType code CardInfoAdapter shows ("0" 个人身份类 … "7" 其他). */
    public static List<TextBean> getCardTypes() {
        return column("个人身份类", "园长类", "老师类", "保育类", "医学类", "健康类", "金融类", "其他");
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
