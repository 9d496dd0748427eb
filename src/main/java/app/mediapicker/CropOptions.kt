package app.mediapicker

/**
 * What a crop asks for: the frame's aspect ratio aspectX:aspectY, and the result at most maxWidth
 * by maxHeight pixels (handed to CropContract when a crop launcher is registered).
 */
class CropOptions(val aspectX: Int, val aspectY: Int, val maxWidth: Int, val maxHeight: Int)
