package json

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.common.SpCache
import app.json.JsonUtils
import com.bumptech.glide.Glide
import kvstore.KvStore
import kvstore.KvStoreFactory

/**
 * The shared helpers the screens reach by one name: JSON through the app's null-stripping Gson
 * (app.json.JsonUtils), the app's key-value stores and a Glide image loader.
 */
object JsonUtilHolder {

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = JsonUtils.gson.fromJson(json, clazz)

    @JvmStatic
    fun toJson(src: Any?): String = JsonUtils.gson.toJson(src)

    /** A JSON array as a list of the class; empty input gives an empty list. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T> =
        JsonUtils.parseList(json ?: "", clazz) as List<T>

    /** The app's main store ("qlt_data", the file SpUtils writes). */
    @JvmStatic
    fun getStore(): KvStore = KvStoreFactory.open(SpCache.prefsName)

    @JvmStatic
    fun getPreferences(name: String): KvStore = KvStoreFactory.open(name)

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = ImageLoader(context)

    class ImageLoader(private val context: Context) {
        fun load(resId: Int, imageView: ImageView) {
            Glide.with(context).load(resId).into(imageView)
        }

        /** Downloads the image; blocks, so it is called off the main thread. */
        fun load(url: String): Bitmap = Glide.with(context).asBitmap().load(url).submit().get()
    }
}
