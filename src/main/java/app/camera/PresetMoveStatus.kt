/*
 * Preset move status carrying an int value; only UNKNOWN (0) is declared.
 */
package app.camera

enum class PresetMoveStatus(val value: Int) {
    UNKNOWN(0)
}
