package navigation

/** What a capture page runs to go back (the face page closes itself with it). */
typealias IndexIntent = () -> Unit
