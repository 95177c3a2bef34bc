package messages

/**
 * Written for the rebuild (missing from the first commit): SERVOn_FUNCTION values the servo code
 * names; only DISABLED (ArduPilot's 0) is used.
 */
enum class ServoFunctionEnum(val value: Int) {
    DISABLED(0),
}
