// Stand-in for XXPermissions (JitPack only, not served): the outcome after the user comes back from
// the system settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
