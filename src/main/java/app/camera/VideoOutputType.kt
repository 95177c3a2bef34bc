package app.camera

enum class VideoOutputType {
    HDMI,
    CVBS,
    OFF;

    companion object {
        fun fromValue(value: Int): VideoOutputType = VideoOutputTypeFinder.findByOrdinal(value)
    }
}
