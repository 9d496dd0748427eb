package app.support;

import com.blankj.utilcode.util.Utils;

import app.common.ServerUrls;

/**
 * Intent keys, cache folders and the web addresses the screens open or post to. The addresses go
 * through ServerUrls.host, the one server setting.
 */
public abstract class AppConstants {

    /** The extra holding the title of the screen being opened. */
    public static final String extraTitleKey = ServerUrls.intentTitleExtra;
    public static final String EXTRA_TITLE_KEY = extraTitleKey;

    /** File upload of the school server; answers the stored file's address. */
    public static final String uploadUrl = ServerUrls.host("https://gateway.campus.example/file/upload");
    /** The check-in page a school's QR code opens; schoolId and emplId follow. */
    public static final String schoolScanUrl = ServerUrls.host("https://saoma.campus.example/?schoolId=");
    /** A child's evaluation page; the evaluation id follows. */
    public static final String evalUrl = ServerUrls.host("https://h5.campus.example/#/evaluate?id=");
    /** The teacher's salary sheet of a month (year and month as parameters). */
    public static final String salaryInfoUrl = ServerUrls.host("https://gateway.campus.example/salary/info");

    public static final String webCacheDir = Utils.getApp().getCacheDir().getAbsolutePath() + "/web";
    public static final String imageCacheDir = Utils.getApp().getCacheDir().getAbsolutePath() + "/image";

    /** Scanned codes of the local socket service are handled on this device. */
    public static final boolean useLocalSocket = false;
}
