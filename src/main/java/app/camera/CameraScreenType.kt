/*
 * Screen selectors with int values 0 to 3; fromValue returns a nullable entry from
 * CameraScreenTypeLookup.
 */
package app.camera

enum class CameraScreenType(val value: Int) {
    CURRENT_SCREEN(0),
    ZOOM(1),
    Wide(2),
    Thermal(3);

    companion object {
        fun fromValue(value: Int): CameraScreenType? = CameraScreenTypeLookup.entries(value)
    }
}
