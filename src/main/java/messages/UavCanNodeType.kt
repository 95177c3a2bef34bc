package messages

/**
 * Written for the rebuild (missing from the first commit): what ParameterController.getCompassCalFit() reads COMPASS_CAL_FIT into
 * (rounded parameter value -> entry). The code shows only fromValue; the entries are COMPASS_CAL_FIT's levels.
 */
enum class UavCanNodeType(val value: Int) {
    VERY_STRICT(2), STRICT(4), DEFAULT(8), RELAXED(16);

    companion object {
        fun fromValue(value: Int): UavCanNodeType? = entries.firstOrNull { it.value == value }
    }
}
