/*
 * Shows a dialog that cannot be cancelled and lists files handed in as a JSON string. newInstance
 * puts the string into the fragment arguments, onCreate parses it into selectedFiles, and
 * onCreateView passes that same list to the Compose content. Only the content's callback closes
 * the dialog.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import json.JsonUtilHolder

class FileListDialog : DialogFragment() {
    companion object {
        /**
         * Builds the dialog with the raw JSON stored under the "fileList" key, which onCreate
         * reads back.
         */
        fun newInstance(fileList: String): FileListDialog {
            return FileListDialog().apply {
                arguments = bundleOf("fileList" to fileList)
            }
        }
    }

    /**
     * Filled once in onCreate, before the view exists, so onCreateView always renders a list that
     * is already parsed.
     */
    private val selectedFiles = mutableListOf<WebChoosePhotoResult>()

    /**
     * Returns the backing mutable list itself behind a read-only type, not a copy.
     */
    fun getSelectedFiles(): List<WebChoosePhotoResult> = selectedFiles

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog)
        // Back presses and outside taps do not dismiss the dialog, so the dismiss() call in
        // onCreateView is the only way it closes.
        isCancelable = false
        
        // With no arguments or no "fileList" key, nothing is parsed and the list stays empty.
        arguments?.getString("fileList")?.let { jsonString ->
            val files = JsonUtilHolder.fromJsonList(jsonString, WebChoosePhotoResult::class.java)
            selectedFiles.addAll(files)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                FailFileListDialogContent(
                    fileList = selectedFiles,
                ) {
                    dismiss()
                }
            }
        }
    }
}
