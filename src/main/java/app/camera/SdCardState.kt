/*
 * SD card states with int values 0 to 5, from not inserted to read error.
 */
package app.camera

enum class SdCardState(val value: Int) {
    NOT_INSERTED(0),
    MOUNTED_OK(1),
    MOUNT_FAILED(2),
    LOW_SPACE(3),
    READ_ONLY(4),
    READ_ERROR(5)
}
