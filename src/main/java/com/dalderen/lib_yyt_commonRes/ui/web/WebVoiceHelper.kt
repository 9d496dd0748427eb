/*
 * Runs the two voice features a web page can request, each only after the record-audio permission
 * is granted. One is live dictation in a VoiceInputDialog; the other is recording through a
 * RecordDialog. Dictation results go back to the page through LogBroadcaster under the caller's
 * event name, paired with the page's id, while recordings are uploaded through
 * mSharedVM.uploadWav. The BaseDialogFragment supplies the recognizer listener and the text buffer
 * that the dictation dialog fills and clears.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.content.Context
import audio.RecordDialog
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.WebIflytekResult
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.common.VoiceInputDialog
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpeechRecognizerHelper
import com.braveren.base.util.LogUtils
import json.JsonUtilHolder

class WebVoiceHelper(
    private val context: Context,
    private val mSharedVM: BaseDialogFragment
) {

    fun startVoiceInput(callbackEvent: String, jsId: String) {
        CommonUtils.repository.requestRecordAudioPermission(context) {
            startVoiceRecognition(callbackEvent, jsId)
        }
    }

    fun showVoiceChoice(callbackEvent: String) {
        CommonUtils.repository.requestRecordAudioPermission(context) {
            showRecordChoiceDialog(callbackEvent)
        }
    }

    /**
     * Initializes the speech SDK on every call. If the recognizer can't be created, the method
     * stops with only an error log, so no dialog appears.
     */
    private fun startVoiceRecognition(callbackEvent: String, jsId: String) {
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID")
        Setting.setShowLog(false)
        
        val mIat = SpeechRecognizerHelper.createSpeechRecognizer(context)
        if (mIat == null) {
            LogUtils.logError("讯飞初始化失败")
            return
        }
        
        val dialog = VoiceInputDialog(context, R.style.dialog_style)
        JsonUtilHolder.imageLoader(context).load(R.drawable.ic_speaking, dialog.speakingIcon)

        // The dialog is not shown directly here; it appears from the first listener callback, and
        // the second switches it to its finished state. Each recognition result is shown together
        // with the dialog's current input text.
        val mListener = mSharedVM.createRecognizerListener(
            { dialog.show() },
            { dialog.showFinished() },
            { result ->
                dialog.showResult(dialog.getInputText(), result)
            }
        )

        // Closing and finishing both clear the shared text buffer before dismissing, so no text
        // carries into the next session. Pausing only stops listening, and speaking restarts it
        // with the same listener.
        dialog.setCloseListener { d ->
            mIat.stopListening()
            mSharedVM.clearTextBuffer()
            dialog.dismiss()
        }

        dialog.setPauseListener { d ->
            mIat.stopListening()
            dialog.showFinished()
        }

        dialog.setSpeakListener { d ->
            mIat.startListening(mListener)
            dialog.showSpeaking()
        }

        // Sends the jsId and the typed or recognized text as JSON under callbackEvent, which lets
        // the page match the text to the id it passed to voiceListen.
        dialog.setFinishListener { d ->
            val result = WebIflytekResult(jsId, dialog.getInputText().getText().toString())
            // 把听写结果回传给网页
            LogBroadcaster.dispatchLog(callbackEvent, JsonUtilHolder.toJson(result))

            mSharedVM.clearTextBuffer()
            dialog.dismiss()
        }

        // Listening starts at once; the dialog becomes visible only through the listener callback.
        mIat.startListening(mListener)
    }

    private fun showRecordChoiceDialog(callbackEvent: String) {
        val dialog = RecordDialog(context, 0)
        dialog.setCancelListener { v ->
            dialog.cancelRecording(dialog)
        }
        dialog.setStartListener { v ->
            dialog.togglePlayback()
        }
        dialog.setTvStartListener { v ->
            dialog.toggleRecording()
        }
        // Uploads only when canSave() is true. The recorder is released and the dialog dismissed
        // only in uploadWav's completion callback, so the dialog stays open until the upload
        // completes.
        dialog.setFinishListener { v ->
            if (dialog.canSave()) {
                mSharedVM.uploadWav(callbackEvent) {
                    dialog.releaseRecorder()
                    dialog.dismiss()
                }
            } else {
                LogUtils.logError("录音：不可点击")
            }
        }
        dialog.show()
    }

}
