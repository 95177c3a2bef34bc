package app.camera

enum class SdCardType(val value: Int) {
    UN_KNOW(0);

    companion object {
        fun fromValue(value: Int): SdCardType = SdCardTypeFinder.findByValue(value)
    }
}
