/*
 * Tracking outcomes with int values 0 to 9: SUCCESS is 0, the failure reasons follow, and
 * UN_KNOW_ERROR is 7.
 */
package app.camera

enum class TrackingResultCode(val value: Int) {
    SUCCESS(0),
    NOT_AI(1),
    STREAM_NOT_SUPPORT(2),
    TOO_FEW_TEXTURES(3),
    OUT_OF_RANGE(4),
    VIDEO_STABILIZATION(5),
    IN_PROGRESS(6),
    UN_KNOW_ERROR(7),
    MODEL_NOT_INIT(8),
    REGION_TOO_SMALL(9)
}
