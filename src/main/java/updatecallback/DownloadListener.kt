package updatecallback

import java.io.File

/** What an APK download reports, on the main thread. */
interface DownloadListener {
    fun onStart(id: String?)

    fun onProgress(curLen: Long, totalLen: Long, done: Boolean)

    fun onComplete(success: Boolean)

    fun onError(e: Exception?)

    fun onFinish(outFile: File?)

    fun onCancel()
}
