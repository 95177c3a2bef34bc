/*
 * Dehaze status with int values AUTO 0 and LOW 1; fromValue converts through ExposureModeLookup.
 */
package app.camera

enum class DehazeStatus(val value: Int) {
    AUTO(0),
    LOW(1);

    companion object {
        fun fromValue(value: Int): DehazeStatus = ExposureModeLookup.fromValue(value)
    }
}
