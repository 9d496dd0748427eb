/*
 * open wraps the private SharedPreferences file of the given name, taken from the application
 * context. KvStore reads booleans with a fallback and writes them with apply, which changes the
 * in-memory value at once and writes to disk in the background.
 */
package kvstore

import android.content.Context
import android.content.SharedPreferences
import app.core.MainApplication

/** Opens a named key-value store of the app (a SharedPreferences file). */
object KvStoreFactory {
    fun open(name: String): KvStore =
        KvStore(MainApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE))
}

/**
 * Every write here is a separate edit and apply, so two puts are not grouped together.
 */
class KvStore(val preferences: SharedPreferences) {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
