package app.camera

/**
 * The lens's shutter value (ISP parameter SHUTTER), sent by ordinal. The first commit names none of its values.
 */
enum class LensOption
