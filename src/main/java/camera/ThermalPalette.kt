package camera

/**
 * Written for the rebuild (missing from the first commit): the thermal palette the camera reports
 * (0xed), looked up by its value; an unknown value gives null and is not reported. No file of the
 * first commit names a palette or its value, so none is known.
 */
enum class ThermalPalette(val value: Int) {
    ;

    companion object {
        fun fromValue(value: Int): ThermalPalette? = entries.firstOrNull { it.value == value }
    }
}
