/*
 * Sends deserialization of every requested type through JsonNullStripper, which prunes the JSON
 * tree and then binds it with a plain Gson instance.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.internal.bind.TreeTypeAdapter

//过滤null
class CleaningTypeAdapterFactory(
    originGson: Gson,
) : TypeAdapterFactory {
    private val gson: Gson = originGson
    private val cleaner = JsonNullStripper(originGson)

    // 字段构建自定义序列化逻辑
    override fun <T> create(factoryGson: Gson?, type: TypeToken<T>?): TypeAdapter<T>? {
        // The adapter is built against the stored plain Gson rather than factoryGson, so the
        // cleaner's own fromJson calls do not re-enter this factory.
        return TreeTypeAdapter.newFactory(type, cleaner).create(gson, type)
    }
}
