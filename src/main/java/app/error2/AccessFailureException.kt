/*
 * Wraps an IllegalAccessException in a general Exception, keeping it as the cause.
 */
package app.error2

class AccessFailureException(cause: IllegalAccessException): Exception(cause)
