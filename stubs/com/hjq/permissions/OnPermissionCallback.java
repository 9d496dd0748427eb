// Stand-in for XXPermissions (JitPack only, not served): the result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions that were granted; allGranted when every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions that were refused; doNotAskAgain when the system will no longer ask. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
