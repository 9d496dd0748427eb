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

    // The staff profile (UserMassageActivity): the index is the code its screen shows back.
    public static List<TextBean> staffSexOptions() {
        return column("\u5973", "\u7537");
    }

    public static List<TextBean> maritalOptions() {
        return column("\u672a\u5a5a", "\u5df2\u5a5a", "\u79bb\u5f02", "\u4e27\u5076");
    }

    public static List<TextBean> hklxOptions() {
        return column("\u5916\u961c\u519c\u529b", "\u5916\u961c\u57ce\u9547", "\u672c\u5e02\u519c\u529b", "\u672c\u5e02\u57ce\u9547");
    }

    public static List<TextBean> locationOptions() {
        return column("\u672c\u7247", "\u672c\u533a\u5916\u7247", "\u672c\u5e02\u5916\u533a", "\u5916\u961c", "\u6e2f\u6fb3\u53f0", "\u5916\u7c4d");
    }

    public static List<TextBean> politicalOptions() {
        return column("\u5171\u4ea7\u515a\u5458", "\u5171\u9752\u56e2\u5458", "\u6c11\u4e3b\u515a\u6d3e", "\u534e\u4fa8", "\u6e2f\u6fb3\u53f0\u80de", "\u7fa4\u4f17");
    }

    public static List<TextBean> identityOptions() {
        return column("\u5de5\u4eba", "\u5e72\u90e8");
    }

    /** The 56 nationalities; the screen keeps the name itself. */
    public static List<TextBean> nationOptions() {
        return column(("汉族,蒙古族,回族,藏族,维吾尔族,苗族,彝族,壮族,布依族,朝鲜族,满族,侗族,瑶族,白族,土家族,哈尼族,哈萨克族,傣族,黎族,傈僳族,"
                + "佤族,畲族,高山族,拉祜族,水族,东乡族,纳西族,景颇族,柯尔克孜族,土族,达斡尔族,仫佬族,羌族,布朗族,撒拉族,毛南族,仡佬族,锡伯族,"
                + "阿昌族,普米族,塔吉克族,怒族,乌孜别克族,俄罗斯族,鄂温克族,德昂族,保安族,裕固族,京族,塔塔尔族,独龙族,鄂伦春族,赫哲族,门巴族,珞巴族,基诺族").split(","));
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
