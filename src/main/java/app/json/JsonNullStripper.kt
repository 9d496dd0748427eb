/*
 * Gson deserializer that prunes a JSON tree in place before binding it. In arrays, null elements
 * are removed. In objects, members that are null, empty objects or empty arrays are dropped.
 * Nested objects and arrays are walked recursively, and primitives are left untouched.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.LinkedList

class JsonNullStripper(
    private val gson: Gson,
) : JsonDeserializer<Any> {

    /**
     * The incoming tree is mutated in place. Binding uses the constructor's Gson instead of
     * context, so nested values are not passed back through this deserializer.
     */
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Any {
        return when {
            // 是对象通过递归去null
            json?.isJsonObject == true -> {
                val jsonObject = json.asJsonObject
                stripNullsFromObject(jsonObject)
                gson.fromJson(jsonObject, type)
            }
            // 是数组通过递归去null
            json?.isJsonArray == true -> {
                val jsonArray = json.asJsonArray
                stripNullsFromArray(jsonArray)
                gson.fromJson(jsonArray, type)
            }
            // null元素或其它
            else -> gson.fromJson(json, type)
        }
    }

    // 自顶向下，将数组的null元素删除
    fun stripNullsFromArray(array: JsonArray) {
        // addFirst stores the indexes in descending order, so removals never shift a position
        // still waiting to be removed. For example, nulls at 1 and 3 are removed as 3, then 1.
        val indexesToRemove = LinkedList<Int>()
        for ((index, el) in array.withIndex()) {
            when {
                // 如果元素为null，则记录下标
                el.isJsonNull -> indexesToRemove.addFirst(index)
                // 是对象递归check
                el.isJsonObject -> stripNullsFromObject(el.asJsonObject)
                // 是数组递归check
                el.isJsonArray -> stripNullsFromArray(el.asJsonArray)
                // 剩余为元素，不处理
            }
        }
        // 移除null元素
        for (index in indexesToRemove) {
            array.remove(index)
        }
    }

    fun stripNullsFromObject(obj: JsonObject) {
        // Keys are collected first and removed after the loop, so the object is not modified while
        // its keySet is being iterated.
        val keysToRemove = ArrayList<String>()
        for (key in obj.keySet()) {
            val el = obj.get(key)
            when {
                // 如果元素为null，则记录key
                el.isJsonNull -> keysToRemove.add(key)
                // 是对象，递归check
                el.isJsonObject -> {
                    // Emptiness is tested before recursing, so a child emptied by stripping is
                    // kept. For example, {"a":{"b":null}} becomes {"a":{}}.
                    val subobj = el.asJsonObject
                    // 如果此对象为空，则记录key
                    if (subobj.isEmpty)
                        keysToRemove.add(key)
                    else
                        stripNullsFromObject(subobj)
                }
                // 是数组，递归check
                el.isJsonArray -> {
                    // Arrays follow the same order: {"a":[null]} ends as {"a":[]}, because [null]
                    // was not empty when it was checked.
                    val array = el.asJsonArray
                    // 如果此数组为空，则记录key
                    if (array.isEmpty)
                        keysToRemove.add(key)
                    else
                        stripNullsFromArray(array)
                }
            }
        }
        for (key in keysToRemove) {
            obj.remove(key)
        }
    }
}
