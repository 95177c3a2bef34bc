/*
 * Three camera status entries, ON, LOW and HIGH, without attached values.
 */
package app.camera

enum class CameraStatus {
    ON,
    LOW,
    HIGH
}
