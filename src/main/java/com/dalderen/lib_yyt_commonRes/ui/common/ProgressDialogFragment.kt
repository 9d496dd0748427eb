/*
 * Shows a dialog that cannot be cancelled and whose Compose content follows a progress value and a
 * title, each held in a state flow. Callers push updates through setProgress and setTitle. The
 * flows keep the latest value, so these calls work before or after the view exists. onCreateView
 * collects both flows with lifecycle awareness and passes them to ProgressDialogContent.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.getValue
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dalderen.lib_yyt_commonRes.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ProgressDialogFragment:DialogFragment() {
    /**
     * Starts at 0f, and setProgress stores the value as given without clamping it.
     */
    private val progress = MutableStateFlow(0f)
    val progressFlow:StateFlow<Float> = progress.asStateFlow()
    fun setProgress(progress:Float){
        this.progress.update { progress }
    }
    /**
     * Starts empty until setTitle is called.
     */
    private val title = MutableStateFlow("")
    val titleFlow:StateFlow<String> = title.asStateFlow()
    fun setTitle(title:String){
        this.title.update { title }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.dialog)
        // The back button and outside taps do not close the dialog, so the caller must dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses while the view lifecycle is below STARTED and resumes with the
                // current value.
                val progressState by progressFlow.collectAsStateWithLifecycle()
                val titleState by titleFlow.collectAsStateWithLifecycle()
                ProgressDialogContent(
                    text = titleState,
                    progress = progressState
                )
            }
        }
    }

    companion object
}
