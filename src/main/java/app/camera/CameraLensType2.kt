package app.camera

enum class CameraLensType2(val value: Int) {
    FIXED_FOCUS(0);

    companion object {
        fun fromValue(value: Int): CameraLensType2 = LensTypeLookup.fromValue(value)
    }
}
