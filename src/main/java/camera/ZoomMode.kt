package camera

/**
 * Written for the rebuild (missing from the first commit): the zoom mode the camera reports
 * (0xc4/0xc5), looked up by its value. No file of the first commit names a mode or its value, so
 * none is known and fromValue finds none (null).
 */
enum class ZoomMode(val value: Int) {
    ;

    companion object {
        fun fromValue(value: Int): ZoomMode? = entries.firstOrNull { it.value == value }
    }
}
