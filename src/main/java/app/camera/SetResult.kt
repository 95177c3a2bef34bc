package app.camera

enum class SetResult {
    COUNTRY_CODE_MISMATCH
}
