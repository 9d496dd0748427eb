package errorhandler

/**
 * Where a failed request ends: onError shows the failure; handleException answers whether a
 * known kind of failure was already shown.
 */
abstract class BaseErrorHandler {

    abstract fun onError(e: Throwable)

    open fun handleException(e: Throwable): Boolean = false
}
