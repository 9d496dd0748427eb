package errorhandler

import com.braveren.base.R
import toast.showToastRes

/**
 * Where a failed request ends: onError shows the failure; handleException answers whether a
 * known kind of failure was already shown.
 */
abstract class BaseErrorHandler {

    abstract fun onError(e: Throwable)

    open fun handleException(e: Throwable): Boolean = false

    /** A refused HTTP answer: a timeout, a server fault (5xx) or a refused request. */
    open fun handleHttpError(code: Int) {
        when (code) {
            408, 504 -> showToastRes(R.string.base_error_net_time_out)
            in 500..599 -> showToastRes(R.string.base_error_server)
            else -> showToastRes(R.string.base_error_request)
        }
    }
}
