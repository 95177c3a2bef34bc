/*
 * Picture mode results with int values: OK is 0, Not_Support_4K is 1.
 */
package app.camera

enum class PictureMode(val value: Int) {
    OK(0),
    Not_Support_4K(1)
}
