/*
 * SD card type carrying an int value; only UN_KNOW (0) is declared.
 */
package app.camera

enum class SdCardType(val value: Int) {
    UN_KNOW(0)
}
