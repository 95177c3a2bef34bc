package camera

/**
 * What the camera is asked to report about its media (the camera command 0xB2), sent by value. The first commit names
 * none of its kinds.
 */
enum class MediaInfo(val value: Int)
