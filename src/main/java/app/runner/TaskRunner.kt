/*
 * Through doWhenNotNull, execute runs an optional callback and then cancels NetworkManager's
 * pending requests.
 */
package app.runner

import app.network.NetworkManager

object TaskRunner {

    fun execute() {
        doWhenNotNull(block = {})
    }

    fun clear() {

    }

    fun doWhenNotNull(callback: (() -> Unit)? = null, block: TaskScope.() -> Unit): Any? {
        callback?.invoke()
        NetworkManager.getInstance().cancelRequests()
        return null
    }
}
