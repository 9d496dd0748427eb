package exception

/** A server answer whose status is not a success: the status and the server's message. */
class ApiException(val errorCode: Int, val msg: String) : RuntimeException(msg)
