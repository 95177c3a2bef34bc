/*
 * Manufacturers with int values: UNKNOWN is 0 and the single named maker is 1.
 */
package app.camera

enum class Manufacturer(val value: Int) {
    UNKNOWN(0),
    SIYI(1)
}
