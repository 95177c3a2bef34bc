package app.camera

enum class CameraMode(val value: Int) {
    USER_INPUT(0);

    companion object {
        fun fromValue(value: Int): CameraMode = CameraModeLookup.fromValue(value)
    }
}
