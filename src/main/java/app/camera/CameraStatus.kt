package app.camera

enum class CameraStatus {
    ON,
    LOW,
    HIGH;

    companion object {
        fun fromValue(value: Int): CameraStatus? = EnumOrdinalFinder.findByOrdinal(value)
    }
}
