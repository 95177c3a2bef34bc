/*
 * Photo resolutions with int values: RESOLUTION_4K is 0, RESOLUTION_8K is 1.
 */
package app.camera

enum class PhotoResolution(val value: Int) {
    RESOLUTION_4K(0),
    RESOLUTION_8K(1)
}
