package app.camera

/**
 * The thermal lens's AI super-resolution mode for video and for photo, sent by ordinal. The first commit names none
 * of its modes.
 */
enum class AiSuperResolutionMode
