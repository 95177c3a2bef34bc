package app.camera

enum class PictureMode(val value: Int) {
    OK(0),
    Not_Support_4K(1);

    companion object {
        fun fromValue(value: Int): PictureMode? = PictureModeFinder.findByValue(value)
    }
}
