package app.camera

/**
 * The lens's ISO value (ISP parameter ISO_VAL), sent by ordinal. The first commit names none of its values.
 */
enum class SerialBaudRateEntry
