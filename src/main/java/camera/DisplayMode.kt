package camera

/**
 * Written for the rebuild (missing from the first commit): the display mode the camera reports
 * (0xa4/0xa5), looked up by its value (the control parser reads it and passes it on to nobody). No
 * file of the first commit names a mode or its value, so none is known.
 */
enum class DisplayMode(val value: Int) {
    ;

    companion object {
        fun fromValue(value: Int): DisplayMode? = entries.firstOrNull { it.value == value }
    }
}
