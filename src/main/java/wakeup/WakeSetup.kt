package wakeup

import android.content.Context
import com.braveren.base.util.AppLog
import com.dalderen.speech.SpeechConfig

/**
 * Readies the wake-word engine before "wp.start": the keyword resource SpeechConfig names
 * ("assets:///WakeUp.bin") has to be among the app's assets.
 */
object WakeSetup {
    @JvmStatic
    fun prepare(context: Context): Boolean {
        val resource = SpeechConfig.instance.config[SpeechConfig.KWS_FILE]?.toString().orEmpty()
        val name = resource.substringAfter("assets:///")
        val present = context.assets.list("")?.contains(name) == true
        if (!present) AppLog.e("唤醒资源缺失：$resource")
        return present
    }
}
