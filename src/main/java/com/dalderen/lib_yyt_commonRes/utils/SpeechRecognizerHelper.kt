/*
 * Builds a speech recognizer for cloud-only dictation in Chinese. It returns JSON results with
 * punctuation and uses 3000 ms silence limits both before speech starts and after it stops.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechRecognizer
import com.braveren.base.util.LogUtils

object SpeechRecognizerHelper {

    /**
     * The init listener only logs a non-zero code; the recognizer is still configured and
     * returned. A null from createRecognizer passes through as null.
     */
    fun createSpeechRecognizer(context: Context): SpeechRecognizer? {
        return SpeechRecognizer.createRecognizer(context) {
            //初始化
            if (it != 0) LogUtils.e("讯飞初始化失败:$it")
        }?.apply {
            //纯在线，仅使用云端进行识别
            this.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
            //语音听写的结果返回格式
            this.setParameter(SpeechConstant.RESULT_TYPE, "json")
            //识别语音听写的语言为中文
            this.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            //语音听写前端点检测：静音超时时间，即用户多长时间不说话则当做超时处理
            this.setParameter(SpeechConstant.VAD_BOS, 3000.toString())
            //语音听写后端点检测：后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
            this.setParameter(SpeechConstant.VAD_EOS, 3000.toString())

            /**
             * ASR_PTT
             * "0"：不加逗号
             * "1"：加逗号
             */
            this.setParameter(SpeechConstant.ASR_PTT, "1")
        }
    }
}
