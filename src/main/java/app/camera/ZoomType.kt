package app.camera

/** value is the MAV_CMD_SET_CAMERA_ZOOM step for ZOOM_TYPE_CONTINUOUS: 1 in, -1 out, 0 stop. */
enum class ZoomType(val value: Float) {
    In(1f),
    Out(-1f),
    Stop(0f)
}
