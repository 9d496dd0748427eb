/*
 * Rotates or mirrors a photo to match its EXIF orientation tag. It builds the matching Matrix,
 * decodes the file and writes the transformed pixels back to the same path as a quality-100 JPEG.
 * The path is returned unchanged in every case. Normal or unknown orientations leave the file
 * untouched. Bitmap.compress writes no EXIF, so a second call on the rewritten file finds nothing
 * to rotate.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageRotator {
    fun rotateImageFile(originPath: String): String {
        // 读取 EXIF 信息，确定旋转角度
        val exif = ExifInterface(originPath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            // A turn of -90 degrees is the same as 270 degrees clockwise.
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            // Each flip case pairs a rotation with a mirror on x, which postScale applies after
            // the rotation.
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
            }

            // 处理其他可能的方向值
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
            }

            else -> return originPath
        }

        // 解码原始位图
        val source = BitmapFactory.decodeFile(originPath)
        // Filter true smooths the resampled pixels.
        var rotatedBitmap = Bitmap.createBitmap(
            source, 0, 0, source.width, source.height, matrix, true
        )

        saveBitmap(rotatedBitmap, originPath)
        return originPath
    }

    /**
     * Throws IOException when the file could not be written, so a caller never takes a half
     * written file for the image.
     */
    fun saveBitmap(bitmap: Bitmap, filepath: String): File {
        val file = File(filepath)
        try {
            // FileOutputStream truncates the existing file, so the image is replaced in place.
            val bos = BufferedOutputStream(FileOutputStream(file))
            // compress reports a failed write to the stream (e.g. storage full) by returning false.
            val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
            if (!written) throw IOException("写入失败: $filepath")
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return file
    }
}
