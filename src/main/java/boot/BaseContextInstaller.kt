package boot

import android.content.Context
import app.common.SpCache

/**
 * Runs from MyApplication.attachBaseContext, before onCreate: the stores can be read from the base
 * context as soon as it is attached. A null base (never attached) is left alone.
 */
object BaseContextInstaller {
    @JvmStatic
    fun install(base: Context?) {
        if (base == null) return
        SpCache.setContext(base)
    }
}
