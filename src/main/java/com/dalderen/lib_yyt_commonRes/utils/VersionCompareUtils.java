package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;

import com.dalderen.lib_yyt_commonRes.bean.UpdateVersionBean;

/** Whether the version the update service offers is newer than the one installed. */
public final class VersionCompareUtils {

    private VersionCompareUtils() {
    }

    /** True when the offered edition ("1.2.10") is above the installed version, part by part. */
    public static boolean hasNewVersion(UpdateVersionBean.DataBean data, Context context) {
        return data != null && CommonUtils.isNewerThanAppVersion(data.getEdition());
    }
}
