/*
 * Gathers file helpers for the app: fixed paths under the application's cache directory, copying
 * between content Uris and local files, MIME checks, image compression and saving, and saving a
 * list of URLs to the gallery. Every path helper and every resolver call goes through getApp(), so
 * the application instance must exist before any method runs. Downloads go from downloadUrlList
 * through writeResponseToFile into the cache directory and then on to WebViewModel.
 * copyUrisToPaths chains getDisplayName and copyUriToFile for each Uri. The object holds no state
 * of its own beyond the files these calls write.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.core.MainApplication
import analytics.ErrorReporter
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.LogUtils
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import json.JsonUtilHolder
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody

object FileHelper {

    /**
     * Every cache path and content resolver below comes from this one application instance.
     */
    fun getApp(): MainApplication {
        return MainApplication.getInstance()
    }

    /**
     * 压缩图片文件
     * @param context Context 用于压缩图片的上下文信息
     * @param inputFile File 需要压缩的图片文件
     * @return File 压缩后的文件
     */
    suspend fun compressImage(context: Context, inputFile: File): File {
        // The compression gets at most 600 * 1000 = 600000 ms (ten minutes). Past that,
        // withTimeout cancels it and throws TimeoutCancellationException to the caller.
        return withTimeout(600 * 1000) {
            // Compressor applies the constraints below to inputFile and returns the resulting
            // file. The size target is 300 * 1024 = 307200 bytes.
            Compressor.compress(context, inputFile) {
                // 压缩后的图片最大宽度和高度
                resolution(500, 500)
                // 压缩后的图片格式
                format(Bitmap.CompressFormat.WEBP)
                // 压缩后的图片质量
                quality(80)
                //压缩后文件大小约300kb
                size(300 * 1024)
            }
        }
    }

    /**
     * Each helper below appends a fixed name to this directory, so repeated writes through the
     * same helper reuse one path.
     */
    fun getCachePath(): String {
        return getApp().cacheDir.absolutePath
    }

    fun getCompressorPath(): String {
        return getCachePath() + "/compressor"
    }

    fun getTakePicPath(): String {
        return getCachePath() + "/take_pic.jpg"
    }

    fun getCropPhotoPath(): String {
        return getCachePath() + "/crop_photo.jpg"
    }

    fun getImageDiskCachePath(): String {
        return getCachePath() + "/image_manager_disk_cache"
    }

    /**
     * Null when the external cache directory is unavailable, for example when shared storage is
     * not mounted.
     */
    fun getExternalCachePath(): String? {
        return getApp().getExternalCacheDir()?.absolutePath
    }

    fun getDisplayName(uri: Uri): String? {
        // A null cursor from the resolver ends the lookup with null.
        val cursor = getApp().contentResolver.query(uri, null, null, null, null) ?: return null
        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // Only the first row is read, and its DISPLAY_NAME value is the result.
        cursor.moveToFirst()
        val fileName = cursor.getString(nameIndex)
        cursor.close()
        LogHelper.logError("fileName--" + fileName)
        return fileName
    }

    /**
     *  判断文件是否大于某个大小
     */
    fun isFileLargerThan(file: File, bytes: Long): Boolean {
        // Missing paths and directories count as not larger, so the result is false whatever bytes
        // is.
        if (!file.exists() || !file.isFile) {
            return false
        }
        return file.length() > bytes
    }

    /**
     * 拷贝文件
     *
     * @param fromUri  源文件Uri
     * @param toPath   目标文件路径
     * @return File 拷贝失败时返回null
     */
    fun copyUriToFile(fromUri: Uri, toPath: String): File? {
        // The streams are declared outside try so that finally can close whichever ones were
        // opened.
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        var fileInputStream: FileInputStream? = null
        var fileOutputStream: FileOutputStream? = null
        val destFile = File(toPath)
        try {
            parcelFileDescriptor =
                getApp().contentResolver.openFileDescriptor(fromUri, "r") ?: return destFile
            val fileDescriptor: FileDescriptor = parcelFileDescriptor.fileDescriptor
            fileInputStream = FileInputStream(fileDescriptor)
            fileOutputStream = FileOutputStream(destFile)
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(1024)
            var read = 0
            while ((fileInputStream.read(buffer).also { read = it }) != -1) {
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.flush()
            parcelFileDescriptor.close()
        } catch (e: IOException) {
            e.printStackTrace()
            LogUtils.e("拷贝文件失败: ${e.message}")
            if (destFile.exists()) {
                destFile.delete()
            }
            ErrorReporter.getInstance().report(e)
            return null
        } finally {
            // A failure while closing also makes the method return null, even when the copy itself
            // finished; the copied file stays on disk in that case.
            try {
                fileOutputStream?.close()
                fileInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        return destFile
    }

    /**
     * Returns true after the copy. It returns false when opening, reading or writing throws an
     * IOException; a missing fromPath throws FileNotFoundException, which is one.
     */
    fun copyFileToUri(fromPath: String, toUri: Uri): Boolean {
        val contentResolver = getApp().contentResolver
        // 将Uri解析为OutputStream供后续写入数据
        var outputStream: OutputStream? = null
        var inputStream: FileInputStream? = null
        try {
            // 创建文件输入流以读取源文件的数据
            inputStream = FileInputStream(File(fromPath))
            outputStream = contentResolver.openOutputStream(toUri)
            // 将数据从源文件流写入目标文件流
            val buffer = ByteArray(4096) // 使用4KB的缓冲区
            var bytesRead: Int
            outputStream?.let {
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    it.write(buffer, 0, bytesRead)
                }
                it.flush()
            }
            return true
        } catch (e: IOException) {
            // 如果在写入过程中发生异常，处理异常情况，例如返回false
            e.printStackTrace()
        } finally {
            // 清理资源
            try {
                // Errors while closing are only printed and don't change the result already
                // chosen.
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Each Uri is copied to a new path built from toPath, the current time in milliseconds and the
     * extension of its display name. For example, toPath "cache/pic", time 123 and name "a.b.png"
     * give "cache/pic_123.png". Uris without a display name, and those whose copy fails, are left
     * out, so the list can be shorter than the input.
     */
    fun copyUrisToPaths(fromUriList: MutableList<Uri>, toPath: String): MutableList<String> {
        val toPathList = mutableListOf<String>()
        fromUriList.forEach {
            getDisplayName(it)?.let { displayName ->
                val toPathType = displayName.split(".").last()
                val filePath = "${toPath}_${System.currentTimeMillis()}.$toPathType"
                copyUriToFile(it, filePath)?.let {
                    toPathList.add(filePath)
                }
            }
        }
        LogHelper.logWarn("pathList--" + toPathList)
        return toPathList
    }

    fun getMimeType(file: File): String? {
        // The name is encoded so that it passes through getFileExtensionFromUrl as a URL. A
        // missing or unknown extension gives null.
        val fileUrl = Uri.encode(file.name)
        val ext = MimeTypeMap.getFileExtensionFromUrl(fileUrl)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        return type
    }

    fun isImage(file: File): Boolean {
        // A null MIME type counts as neither image nor video.
        return getMimeType(file)?.startsWith("image/") ?: false
    }

    fun isVideo(file: File): Boolean {
        return getMimeType(file)?.startsWith("video/") ?: false
    }

    /**
     * 取url中最后一个"/"之后的文件名（忽略"?"后的参数）
     */
    fun getFileNameFromUrl(fileNetUrl: String): String {
        // For example, "h/a/b.png?x=1" becomes "h/a/b.png" and then "b.png". A string without "/"
        // is returned whole, because lastIndexOf gives -1 and substring then starts at 0.
        val fileName = fileNetUrl.split("?").first()
        return fileName.substring(fileName.lastIndexOf("/") + 1)
    }

    fun buildFileName(oldFileName: String, newFileName: String): String {
        // Keeps the old name's extension: "a.jpg" and "b" give "b.jpg". An old name with no dot is
        // used whole, so "a" gives "b.a".
        return "$newFileName.${oldFileName.split(".").last()}"
    }

    // 保存Bitmap到文件
    fun saveBitmapToFile(bitmap: Bitmap, path: String): File? {
        // Writes a JPEG at quality 100 to path, replacing any existing file. It returns null if
        // opening or writing throws an IOException.
        val file = File(path)
        try {
            val fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos) // 可调整压缩质量
            bos.flush()
            bos.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 保存图片到相册
     */
    fun saveBitmapToGallery(bitmap: Bitmap, fileName: String) {
        // DATE_ADDED and DATE_MODIFIED take seconds, which is why the milliseconds are divided by
        // 1000.
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTimeSeconds)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTimeSeconds)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // From Android Q on, the location is given as RELATIVE_PATH under Pictures. Older versions
        // get an absolute DATA path made of the public Pictures directory plus the file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/ExampleApp"
            )
        } else {
            values.put(
                MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).path + "/ExampleApp/" + fileName
            )
        }
        val resolver = getApp().contentResolver
        // insert creates the gallery row first, and the JPEG at quality 90 is then written into
        // its stream. A null Uri or stream means nothing is written and no error is raised.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            val outputStream = resolver.openOutputStream(it)
            outputStream?.let { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                stream.flush()
                stream.close()
            }
        }
    }

    suspend fun downloadUrlList(context: Context, urlListJson: String) {
        // The list is processed on the IO dispatcher. Only the toast switches to the main thread,
        // and it appears once, after every entry is handled.
        withContext(Dispatchers.IO) {
            JsonUtilHolder.fromJsonList(urlListJson, String::class.java).forEach {
                // Entries ending in .mp4 are downloaded to the cache directory under the URL's
                // last path segment and then passed to saveVideo. Every other entry goes through
                // the image loader to saveImage.
                if (it.endsWith(".mp4")) {
                    val responseBody = CardApi.downloadFile(it)
                    val fileName = it.split("/").last()
                    val localPath = getCachePath() + "/" + fileName
                    // There is no callback here, so a failed write rethrows its IOException. That
                    // stops the loop and skips the success toast.
                    writeResponseToFile(responseBody, localPath)
                    WebViewModel.saveVideo(context, localPath)
                } else {
                    WebViewModel.saveImage(context, JsonUtilHolder.imageLoader(context).load(it))
                }
            }
            withContext(Dispatchers.Main) {
                ToastUtil.showLongToast(StringResUtil.getString2(R.string.save_success))
            }
        }
    }

    //下载文件
    fun writeResponseToFile(
        response: ResponseBody,
        filePath: String,
        callback: DownloadCallback? = null
    ): String {
        // Any existing file at filePath is deleted, and missing parent directories are created,
        // before writing starts.
        val inputStream: InputStream = response.byteStream()
        val contentLength = response.contentLength()
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val parent = file.parentFile
        if (parent != null && !parent.exists()) {
            parent.mkdirs()
        }
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var read: Int
        var totalBytesRead = 0
        try {
            while (inputStream.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
                // Progress is a percentage of contentLength and is only computed when a callback
                // is present. For example, 512 of 2048 bytes reports 512 * 100 / 2048 = 25.
                if (callback != null) {
                    totalBytesRead += read
                    callback.onProgress((totalBytesRead * 100.0f / contentLength).toInt())
                }
            }
            outputStream.flush()
            callback?.onSuccess(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            callback?.onError()
            if (callback == null) throw e
        } finally {
            try {
                outputStream.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return filePath
    }
}
