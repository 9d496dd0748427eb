/*
 * Shows a non-cancelable Compose tip dialog that explains why permissions are needed and offers to
 * open the permission settings page. The positive action dismisses the dialog and opens the
 * XXPermissions settings screen for the denied permissions only. When that screen reports them
 * granted, the supplied OnPermissionCallback is told that the whole original permission list is
 * granted.
 */
package app.permission

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.TipDialog
import com.braveren.base.util.StringResUtil

class PermissionSettingDialog(private val mActivity: Activity, private val mUseDesc: String, private val allPermissions: MutableList<String>, private val deniedPermissions: MutableList<String>,private  val  mCallback:OnPermissionCallback
) : DialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog)
        // Back presses and outside taps do not close the dialog, so the user must pick one of the
        // two buttons.
        isCancelable  = false
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Create a minimal ComposeView to host the Compose content
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            TipDialog(
                StringResUtil.getString2(R.string.common_permission_description),
                mUseDesc,
                StringResUtil.getString2(R.string.common_permission_goto_setting_page),
                StringResUtil.getString2(R.string.cancel),
                { isNegativeButton ->
                    if (isNegativeButton) {
                        // This callback closes the dialog only when its flag is true; a false flag
                        // leaves it open.
                        dismiss()
                    }
                },
                {
                    // The dialog is dismissed before launching settings, so it is already gone
                    // when the user comes back.
                    dismiss()
                    openAppSettings()
                }
            )
        }
        return composeView
    }

   
    private fun openAppSettings (){
        // Only deniedPermissions go to the settings page, but a grant is reported with
        // allPermissions and allGranted true, which assumes the other permissions were already
        // held.
        XXPermissions.startPermissionActivity(
            mActivity,
            deniedPermissions,
            object : OnPermissionPageCallback {
                override fun onGranted() {
                    mCallback.onGranted(allPermissions,true)
                }

                // Falls back to the interface's default handling; mCallback is not told about a
                // refusal here.
                override fun onDenied() {
                    super.onDenied()
                }
            }
        )

    }
    companion object

 
}
