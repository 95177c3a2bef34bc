package app.camera

enum class PresetMoveStatus(val value: Int) {
    UNKNOWN(0);

    companion object {
        fun fromValue(value: Int): PresetMoveStatus = EnumValueFinder.entries(value)
    }
}
