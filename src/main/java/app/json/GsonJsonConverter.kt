/*
 * Implements JsonConverter on top of the shared JsonUtils.gson. Every failure, Errors included,
 * has its stack trace printed and is rethrown as JsonParseException. That exception carries the
 * cause's message, or a localized fallback string when the message is null.
 */
package app.json

import com.braveren.base.util.StringResUtil
import com.braveren.easy.R

class GsonJsonConverter : JsonConverter {

    override fun <T> parseObject(json: String, clazz: Class<T>): T? {
        try {
            return JsonUtils.gson.fromJson(json, clazz)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Only the message is carried over to JsonParseException; the caught Throwable itself
            // is not attached.
            throw JsonParseException(e.message ?: StringResUtil.getString(R.string.easy_error_parse_json))
        }
    }

    override fun <T> parseList(json: String, clazz: Class<T>): List<T?> {
        try {
            // JsonUtils.parseList already substitutes an empty list when gson returns null. The
            // cast to List<T?> is unchecked.
            return JsonUtils.parseList(json, clazz) as List<T?>
        } catch (e: Throwable) {
            e.printStackTrace()
            throw JsonParseException(e.message ?: StringResUtil.getString(R.string.easy_error_parse_json))
        }
    }

    override fun toJson2(src: Any): String {
        try {
            return JsonUtils.gson.toJson(src)
        } catch (e: Throwable) {
            e.printStackTrace()
            throw JsonParseException(e.message ?: StringResUtil.getString(R.string.easy_error_to_json))
        }
    }
}
