/*
 * Holds the shared Gson, built from GsonBuilderProvider with the null-cleaning factory registered.
 * It parses JSON arrays into lists by describing List<clazz> through a hand-made
 * ParameterizedType.
 */
package app.json

import com.google.gson.Gson
import gsonconfig.GsonBuilderProvider
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtils {

    val gson: Gson = GsonBuilderProvider.newBuilder()
        .registerTypeAdapterFactory(CleaningTypeAdapterFactory(Gson()))
        .create()

    fun parseList(json: String, clazz: Class<*>): List<*> {
        val listType = ListOfType(clazz)
        return gson.fromJson<List<*>>(json, listType) ?: ArrayList<Any?>()
    }

    /**
     * Reports List<clazz> with no owner type, so Gson treats the input as a collection of the
     * given element class.
     */
    class ListOfType(clazz: Class<*>) : ParameterizedType {
        var elementType: Class<*> = clazz

        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(elementType)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return List::class.java
        }
    }
}
