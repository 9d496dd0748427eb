/*
 * Each function describes the new gallery entry in ContentValues, inserts it through the context's
 * ContentResolver and writes the bytes into the stream opened on the returned URI. saveImage
 * encodes the bitmap as JPEG; saveVideo copies the file at localPath. Both return without writing
 * when the insert yields no URI.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Saving what a web page hands over into the phone's gallery: a picture as a JPEG under
 * Pictures, a downloaded video under Movies.
 */
object WebViewModel {

    fun saveImage(context: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android 10 (Q), so older versions insert without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // Quality 100 is the highest JPEG setting; use closes the stream once compression
        // finishes.
        resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    fun saveVideo(context: Context, localPath: String) {
        val file = File(localPath)
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
            // Every video is labelled video/mp4 whatever the file holds, and the display name is
            // the file's own name.
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // Errors opening or reading the file are not caught here and reach the caller.
        resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
    }
}
