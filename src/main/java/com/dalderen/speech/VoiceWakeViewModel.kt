/*
 * Drives a voice-wake screen. wakeUp either starts the speech recognizer directly, or first loads
 * and plays a wake sound and then starts the recognizer one second later. The recognizer listener
 * toggles the listening flag and passes each JSON result to parseSpeechResult. That method builds
 * up resultText and, on the final segment, searches cards with it. One usable match at or above
 * the minimum score is opened through handleMenuItem; any other matches are shown as a menu list.
 * All text reaches the screen through uiState's textList, and wakeUp must run first because it
 * sets activityRef and backCallback.
 */
package com.dalderen.speech

import android.app.Activity
import android.content.Context
import android.media.SoundPool
import android.os.Bundle
import app.core.MainApplication
import json.JsonUtilHolder
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechUtility
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.IflytekData
import com.dalderen.lib_yyt_commonRes.bean.IflytekDataInfoContent
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogHelper
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import java.lang.ref.WeakReference

/**
 * Registers itself with CommonEventManager in init and unregisters in onCleared, so each instance
 * is paired with exactly one removal.
 */
class VoiceWakeViewModel : BaseViewModelMVI<WakeUiState>(WakeUiState()), CommonEventManager.LogListener {


    /**
     * Set by wakeUp and invoked after a status-1 menu navigation; reading it before wakeUp has run
     * throws.
     */
    lateinit var backCallback: () -> Unit
    var recognizer: SpeechRecognizer? = null
    /**
     * Held weakly so the view model does not keep the screen alive; handleMenuItem does nothing
     * once the activity is collected.
     */
    private lateinit var activityRef: WeakReference<Activity>
    /**
     * Collects recognized words across successive onResult calls until startListening resets it.
     */
    private var resultText = ""
    private var soundPool: SoundPool? = null
    private var soundId: Int = 0

    //唤醒统一提示：您可以这么对我说
    val tipWakeCanSayText by lazy { StringResUtil.getString2(R.string.tip_wake_can_say) }

    //唤醒的引导词
    val wakeSayTipsList by lazy {
        // The role decides which prompt array is loaded, and lazy fixes that choice for the view
        // model's lifetime.
        if (CommonUtils.isParentRole()) {
            MainApplication.getInstance().resources.getStringArray(R.array.tip_wake_say_parent)
        } else {
            MainApplication.getInstance().resources.getStringArray(R.array.tip_wake_say_teacher)
        }
    }

    //未匹配到结果您可点击重新说
    val clickAgainText by lazy { StringResUtil.getString2(R.string.tip_click_say_again) }

    //查询到多条结果请重新指定
    val searchMultipleText by lazy { StringResUtil.getString2(R.string.tip_search_multiple_result) }

    //未识别到您的语音内容
    val doNotKnowText by lazy { StringResUtil.getString2(R.string.tip_wake_do_not_know) }

    //未听清您的语音
    val doNotListenText by lazy { StringResUtil.getString2(R.string.tip_wake_do_not_listen) }

    //唤醒内容：
    val wakeContentText by lazy { StringResUtil.getString2(R.string.tip_wake_content) }

    init {
        CommonEventManager.addListener(this)
    }

    //显示消息
    fun showMessage(str:String, isAppend:Boolean = true){
        // When appending, only the current last line is kept, so the list never exceeds two
        // entries: ["A","B"] plus "C" gives ["B","C"], while isAppend=false gives ["C"].
        _uiState.update {
            val textList :ArrayList<String> = arrayListOf()
            if (isAppend){
                //获取最后一个文本
                it.textList.lastOrNull()?.let {
                    textList.add(it)
                }
            }
            textList.add(str)
            it.copy(textList = textList)
        }

    }


    //初始化讯飞监听
    private val listenerInstance by lazy {
        object : RecognizerListener {
            override fun onBeginOfSpeech() {
                _uiState.update {
                    it.copy(isListen = true)
                }
            }

            override fun onEndOfSpeech() {
                _uiState.update {
                    it.copy(isListen = false)
                }
            }

            override fun onError(error: SpeechError?) {
                LogHelper.logDebug("讯飞初始化失败 ${error?.getPlainDescription(true)}")
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }

            override fun onResult(result: RecognizerResult?, isLast: Boolean) {
                // Empty results are dropped here, which makes the later `!!` reachable only with a
                // non-empty string.
                if (result?.resultString.isNullOrEmpty()) return
                LogHelper.logError("录音识别结果：${result?.resultString}")
                parseSpeechResult(result!!.resultString)
            }

            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            }

        }
    }

    fun requestPermission(activity: Activity) {
        PhoneUtils.callPhone(activity, CommonUtils.servicePhone)
    }

    /**
     * 显示唤醒提示语
     */
    fun showRandomPrompt() {
        _uiState.update {
            val textList = arrayListOf<String>()
            textList.add(tipWakeCanSayText)
            //上次显示的文本
            var lastShowText = it.textList.lastOrNull() ?: ""

            //新显示文本
            var newShowText: String
            //只要是前后两次都不一样的就行
            do {
                // Redraws until the prompt differs from the previously shown last line, so two
                // consecutive calls never show the same suggestion.
                newShowText = wakeSayTipsList.random()
            } while (newShowText == lastShowText)
            textList.add(newShowText)
            // A fresh prompt clears any earlier menu matches and shows the change button.
            it.copy(textList = textList, menuList = arrayListOf(),showChangeBtn = true)
        }
    }

    override fun onLog(tag: String, data: String) {

    }

    /**
     * 初始化语音
     */
    private fun initRecognizer(context: Context) {
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID")
        Setting.setShowLog(false)
        // The init callback's code goes to logInitError, which logs only non-zero codes.
        val speechRecognizer = SpeechRecognizer.createRecognizer(context) { code ->
            logInitError(code)
        }
        recognizer = speechRecognizer
        // Requests cloud recognition with JSON results, which is the format parseSpeechResult
        // expects.
        speechRecognizer.setParameter("engine_type", "cloud")
        speechRecognizer.setParameter("result_type", "json")
        speechRecognizer.setParameter("language", "zh_cn")
        speechRecognizer.setParameter("vad_bos", "3000")
        speechRecognizer.setParameter("vad_eos", "3000")
        speechRecognizer.setParameter("asr_ptt", "0")

        // Listening begins as soon as configuration is done, so wakeUp without sound leads
        // straight to the prompt.
        startListening()
    }

    private suspend fun initSoundPool() {
        // Playback is triggered by the load-complete listener, not here, because a sample cannot
        // play before it has loaded.
        soundPool = SoundPool.Builder().setMaxStreams(10).build()
        soundId =
            soundPool!!.load(MainApplication.getInstance(), R.raw.wake_up_success, 1)
        soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            playWakeSound(soundPool, sampleId, status)
        }
    }

    fun handleMenuItem(item: MenuBean) {
        val context = activityRef.get() ?: return
        // Status 1 navigates and closes the screen, status 2 opens the tip dialog with the item's
        // name and marked text, and any other status only shows a no-permission toast.
        when (item.status) {
            1 -> {
                MenuNavigator.handleMenuClick(
                    item,
                    MainApplication.getInstance().appBean.LEVEL,
                    context,
                    context
                )
                backCallback.invoke()
            }
            2 -> {
                showDialog(true, item.name, item.marked)
            }
            else -> {
                ToastUtil.showLongToast(StringResUtil.getString2(R.string.no_permission))
            }
        }
    }

    private fun parseSpeechResult(json: String) = CoroutineUtil.launch(this, {
        val data = JsonUtilHolder.fromJson(json, IflytekData::class.java)
        // Only the first candidate of each segment is used, so segments whose first words are "A"
        // and "B" add "AB" to the text collected so far.
        for (ws in data!!.ws) {
            val word: IflytekDataInfoContent? = ws.cw.firstOrNull()
            resultText += word?.w ?: ""
        }
        // ls flags the final segment; if it arrives with no text at all, the whole list is
        // replaced by the not-heard message.
        if (data.ls && resultText.isNullOrEmpty()) {
            showMessage("$doNotListenText，$clickAgainText",false)
            return@launch
        }
        showMessage(resultText,false)
        // Leaves only the recognized text on screen and hides the change button while results are
        // pending.
        _uiState.update {
            val textList = arrayListOf<String>()
            textList.add(resultText)
            it.copy(textList = textList, showChangeBtn = false)
        }
        // Intermediate segments only update the display; the search runs once, on the final
        // segment.
        if (!data.ls) return@launch
        val searchResult = CardApi.searchCards(resultText)
        val menuList = searchResult.data.menuList
        when (menuList.size) {
            0 -> {
                showMessage("$doNotKnowText，$clickAgainText")

            }
            1 -> {
                val singleBean = menuList.single()

                //如果可启用的，并且满足最低相似度，就跳转
                if (singleBean.isStatusUsable() && singleBean.similarity1 >= searchResult.data.minScore) {
                    handleMenuItem(singleBean)
                } else {
                    updateMenuList(menuList)
                }
            }
            else -> {
                updateMenuList(menuList)
            }
        }
    })

    private fun updateMenuList(list: List<MenuBean>) {
        // A single entry arrives here only when it failed the usability or score check, so it
        // appears without the multiple-results message.
        if (list.size >= 2) {
            showMessage(searchMultipleText)
        }
        _uiState.update { it.copy(menuList = list) }
    }

    fun showDialog(show: Boolean, title: String, desc: String) {
        _uiState.update { it.copy(showTipDialog = show, tipDialogTitle = title, tipDialogDesc = desc) }
    }

    fun startListening() {
        // Does nothing until initRecognizer has set recognizer, and after onCleared has nulled it.
        recognizer?.apply {
            resultText =""
            startListening(listenerInstance)
            showRandomPrompt()
        }

    }

    fun stopListening() {
        recognizer?.apply { stopListening() }
    }


    /**
     * Returns the launched job; any thrown error sets the load state to Fail.
     */
    fun wakeUp(context: Context, back: () -> Unit, isPlaySound: Boolean): Job {
        return CoroutineUtil.launch(this, {
            // The context must be an Activity, or this cast throws.
            activityRef = WeakReference(context as Activity)
            backCallback = back
            if (isPlaySound) {
                //初始化声音播放
                initSoundPool()
            } else {
                //初始化唤醒逻辑
                initRecognizer(context)
            }
        }, {
            setFailState(it)
        })
    }

    private fun setFailState(error: Throwable) {
        _uiState.update {
            it.copy(loadState = LoadState.Fail())
        }
    }

    private fun logInitError(code: Int) {
        if (code != 0) {
            LogHelper.logDebug("$code " + "初始化失败：初始化讯飞语音文字识别")
        }
    }

    /**
     * The callback's arguments are ignored; the stored soundId is played once at full volume and
     * normal speed.
     */
    private fun playWakeSound(soundPool: SoundPool, sampleId: Int, status: Int) {
        //开始播放唤醒声音
        val streamId = this.soundPool!!.play(
            soundId,
            1f,     //leftVolume  左耳道音量
            1f,     //rightVolume 右耳道音量
            0,    //优先级，0为最低
            0,    //重播次数，0不重播
            1f  //回放速度
        )
        // A stream id of 0 means playback failed, and in that case the recognizer is never
        // started.
        if (streamId != 0) {
            //播放成功，延迟1s初始化语音，完成唤醒
            CoroutineUtil.launch(this, {
                delay(1000)
                // The activity may be gone after the one-second delay, and if so no recognizer is
                // created.
                val activity = activityRef.get()
                activity?.apply {
                    initRecognizer(this)
                }
            })
        }
    }

    /**
     * Cancelling before destroying stops an ongoing session, and nulling recognizer turns
     * startListening and stopListening into no-ops.
     */
    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
        soundPool?.release()
        recognizer?.cancel()
        recognizer?.destroy()
        recognizer = null
    }
}
