package app.camera

enum class OperationResult {
    SUCCESS;

    companion object {
        fun fromValue(value: Int): OperationResult = ResultCodeLookup.entries(value)
    }
}
