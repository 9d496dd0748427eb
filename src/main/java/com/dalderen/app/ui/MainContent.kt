package com.dalderen.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.bean.ShareData
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment

/**
 * The main window's content: the NavGraph of the app, started at [initialRoute], on the
 * navigator MainActivity holds (so its back key and events drive the same graph), with the
 * shared view model's pending share and the update download progress over it.
 */
@Composable
fun MainContent(activity: MainActivity, initialRoute: String, state: ShareData?) {
    // The Activity is the owner, so this is the instance MainActivity itself uses.
    val sharedVM: BaseDialogFragment = viewModel(viewModelStoreOwner = activity)
    val progress by sharedVM.progress.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize()) {
        NavGraph(
            navController = activity.mNavController,
            startDestination = initialRoute,
            actions = activity.mActions,
            sharedVM = sharedVM
        )
        if (progress >= 0f) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            )
        }
    }
    if (state != null) {
        AlertDialog(
            // The pending share is cleared by sharing it.
            onDismissRequest = {},
            title = { Text(state.title) },
            text = { Text(state.content) },
            confirmButton = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { sharedVM.shareToSession() }) { Text("WeChat") }
                    TextButton(onClick = { sharedVM.shareToTimeline() }) { Text("Moments") }
                }
            }
        )
    }
}
