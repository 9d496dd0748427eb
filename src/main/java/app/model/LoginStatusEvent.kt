package app.model

/**
 * Posted on the EventBus when the user must leave the logged-in screens: status true when the user
 * logged out from the settings, false (the default) when the login was lost (token expired,
 * account cancelled).
 */
class LoginStatusEvent @JvmOverloads constructor(val status: Boolean = false)
