/*
 * Holds the display strings for a morning health check, grouped as hands, mouth, eyes and other,
 * plus three state words. Each group has readable named labels and numbered aliases, so a code the
 * record carries can be turned into its label.
 */
package app.api2;

/**
 * Words of the morning check: what a child's hands, mouth, eyes and the rest showed, by the code
 * the record carries for each group (hands 1 to 7, mouth 1 to 4, eyes 1, other 1 to 6), and the
 * state words of a group.
 */
public class SymptomLabels {

    /**
     * These are state words for a group, kept apart from the symptom labels below. NONE appears to
     * be the word shown when a group has nothing to report.
     */
    public static final String abnormalLabel = "异常";
    public static final String observeLabel = "观察";
    public static final String NONE = "无";

    /**
     * The named hand labels, in the order their numbered aliases use them: the first becomes
     * HAND_ABNORMAL_1 and the last HAND_ABNORMAL_7.
     */
    public static final String handAbnormalLabel = "手部异常";
    public static final String nailTooLongLabel = "指甲过长";
    public static final String handInjuryLabel = "手部受伤";
    public static final String handBlisterLabel = "手部水泡";
    public static final String handStainLabel = "手部污渍";
    public static final String handRedRashLabel = "手部红疹";
    public static final String handBlackSpotLabel = "手部黑点";

    public static final String oralAbnormalLabel = "口腔异常";
    public static final String toothDecayLabel = "龋齿";
    public static final String throatSwellingLabel = "咽喉肿痛";
    public static final String upperPalateRashLabel = "上颚疱疹";

    public static final String eyeRednessLabel = "眼睛发红";

    public static final String tongueAbnormalLabel = "舌头异常";
    public static final String poorSpiritLabel = "精神不佳";
    public static final String pharyngitisLabel = "咽炎";
    public static final String injuryLabel = "外伤";
    public static final String coughLabel = "咳嗽";
    public static final String otherAbnormalLabel = "其他异常";

    /**
     * Each numbered alias is the label for that code within its group, so HAND_ABNORMAL_3 is the
     * word for hand code 3. The aliases refer to the named constants, so a change to a named label
     * carries through. All of these are compile-time constant strings, which Java inlines into the
     * classes that use them. Those classes must be recompiled after any edit here.
     */
    public static final String HAND_ABNORMAL_1 = handAbnormalLabel;
    public static final String HAND_ABNORMAL_2 = nailTooLongLabel;
    public static final String HAND_ABNORMAL_3 = handInjuryLabel;
    public static final String HAND_ABNORMAL_4 = handBlisterLabel;
    public static final String HAND_ABNORMAL_5 = handStainLabel;
    public static final String HAND_ABNORMAL_6 = handRedRashLabel;
    public static final String HAND_ABNORMAL_7 = handBlackSpotLabel;

    public static final String MOUTH_ABNORMAL_1 = oralAbnormalLabel;
    public static final String MOUTH_ABNORMAL_2 = toothDecayLabel;
    public static final String MOUTH_ABNORMAL_3 = throatSwellingLabel;
    public static final String MOUTH_ABNORMAL_4 = upperPalateRashLabel;

    public static final String EYES_ABNORMAL_1 = eyeRednessLabel;

    /**
     * The other group runs from 1 to 6, and its last code is the general catch-all label.
     */
    public static final String OTHER_ABNORMAL_1 = tongueAbnormalLabel;
    public static final String OTHER_ABNORMAL_2 = poorSpiritLabel;
    public static final String OTHER_ABNORMAL_3 = pharyngitisLabel;
    public static final String OTHER_ABNORMAL_4 = injuryLabel;
    public static final String OTHER_ABNORMAL_5 = coughLabel;
    public static final String OTHER_ABNORMAL_6 = otherAbnormalLabel;
}
