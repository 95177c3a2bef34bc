package app.camera

enum class ResultCode {
    SUCCESS,
    TRACK_OPEN_NIGHT_CLOSE,
    SUPER_RESOLUTION_OPEN_NIGHT_CLOSE;

    companion object {
        fun fromValue(value: Int): ResultCode = ResultCodeFinder.findByOrdinal(value)
    }
}
