package app.camera

enum class CaptureState(val value: Int) {
    ERROR(0);

    companion object {
        fun fromValue(value: Int): CaptureState = StatusCodeLookup.fromValue(value)
    }
}
