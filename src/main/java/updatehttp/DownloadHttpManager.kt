/*
 * Streams an HTTP response into a file through one OkHttp client, which belongs to the single
 * instance that getInstance() returns. download runs on the caller's thread and reports progress
 * after each chunk is written.
 */
package updatehttp

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file over HTTP (OkHttp), reporting the bytes written so far. */
class DownloadHttpManager private constructor() {

    private val client = OkHttpClient()

    /** Writes [url] to [target]; [progress] gets (bytes written, total bytes or -1). Throws on failure. */
    @Throws(IOException::class)
    fun download(url: String, target: File, progress: (Long, Long) -> Unit) {
        // execute blocks until the response arrives. use closes the response on every exit, thrown
        // exceptions included.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("empty body")
            // contentLength() is -1 when the length is unknown, and progress receives that value
            // as the total.
            val total = body.contentLength()
            target.parentFile?.mkdirs()
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var written = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        // Called once per read of up to 8192 bytes. For example, 20000 bytes read
                        // in full buffers give calls at 8192, 16384 and 20000.
                        progress(written, total)
                    }
                }
            }
        }
    }

    companion object {
        private val shared by lazy { DownloadHttpManager() }

        @JvmStatic
        fun getInstance(): DownloadHttpManager = shared
    }
}
