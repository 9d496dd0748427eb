/*
 * Runs a permission check inside a LaunchedEffect keyed on request. It launches the system
 * permission dialog through a remembered launcher whose result callback does nothing.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** 页面打开时（[request] 为 true）申请存储写入权限，已授予则不再申请。 */
@Composable
fun PermissionWriteExternalStorage(request: Boolean) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keyed on request, so the check runs again only when the flag changes, not on every
    // recomposition.
    LaunchedEffect(request) {
        if (request && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
