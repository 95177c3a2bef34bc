/*
 * Capture modes with int values 0 to 3: single, continuous, burst, interval.
 */
package app.camera

enum class CaptureMode(val value: Int) {
    SINGLE(0),
    CONTINUOUS(1),
    BURST(2),
    INTERVAL(3)
}
