/*
 * Level carrying an int value; only LOW (0) is declared.
 */
package app.camera

enum class Level(val value: Int) {
    LOW(0)
}
