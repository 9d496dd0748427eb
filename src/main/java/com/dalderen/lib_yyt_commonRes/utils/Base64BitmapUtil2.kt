/*
 * Converts between Base64 text and Bitmaps, and loads resource images unscaled. decodeBase64
 * creates one shared LRU cache on its first call. The cache is keyed by the full Base64 string, so
 * a repeated string returns the cached Bitmap without decoding again. The budget and sizeOf both
 * count in kilobytes.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.LruCache
import android.util.TypedValue
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference

public object Base64BitmapUtil2 {
    private const val memoryDivisor = 8
    private var cacheSize: Int = 0
    private var bitmapCache: BitmapLruCache? = null

    public fun decodeBase64(base64Data: String): Bitmap? {
        if (cacheSize == 0) {
            // The budget is one eighth of the maximum heap in KB. For example, a 256 MB heap gives
            // 262144 / 8 = 32768 KB.
            cacheSize = (Runtime.getRuntime().maxMemory() / 1024 / memoryDivisor).toInt()
        }

        if (bitmapCache == null)
            bitmapCache = BitmapLruCache(cacheSize)
        var bitmap: Bitmap? = null
        var inputStream: InputStream? = null
        try {
            // On a hit, decoding is skipped and every caller gets the same Bitmap instance.
            bitmap = bitmapCache?.get(base64Data)
            if (bitmap == null) {
                val bytes = Base64.decode(base64Data, Base64.DEFAULT)
                val options = BitmapFactory.Options()
                options.inTempStorage = ByteArray(5 * 1024 * 1024)
                inputStream = ByteArrayInputStream(bytes)
                val softReference =
                    SoftReference(BitmapFactory.decodeStream(inputStream, null, options))
                bitmap = softReference.get()
                softReference.clear()
                bitmapCache?.put(base64Data, bitmap)
            }
        } catch (e: Exception) {
            // Any failure leaves the result null, including malformed Base64, which makes
            // Base64.decode throw IllegalArgumentException.
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                System.gc()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return bitmap
    }

    public fun encodeBase64(bitmap: Bitmap): String {

        // 要返回的字符串
        var result = ""
        val output = ByteArrayOutputStream()
        try {
            // JPEG has no alpha channel, so transparency is lost. An IOException leaves the result
            // as an empty string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()

            val bytes = output.toByteArray()
            result = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                output.flush()
                output.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return result
    }

    public fun loadResourceBitmap(context: Context, id: Int): Bitmap {
        val options = BitmapFactory.Options()
        val value = TypedValue()
        // Opening the raw resource fills value with the density the image was stored for. Decoding
        // at that same density with inScaled false keeps the stored pixel size.
        context.resources.openRawResource(id, value)
        options.inTargetDensity = value.density
        options.inScaled = false
        // 这个时候bitmap已经是正确的图片
        return BitmapFactory.decodeResource(context.resources, id, options)
    }

    private class BitmapLruCache  : LruCache<String, Bitmap?> {

        constructor(size: Int) : super(size)

        /**
         * 默认情况下返回的是键的数目，但是对于Bitmap对象应该是占用的内存大小，
         * 对于非Bitmap对象我们应该指定大小的单位 一般是byte。
         */
        override fun sizeOf(key: String, value: Bitmap?): Int {
            // Cost is counted in whole KB, rounded down. A 100x100 ARGB_8888 bitmap has 40000
            // bytes and counts as 39.
            val byteCount = value!!.byteCount
            val kb = 1024
            return byteCount / kb
        }
    }

}
