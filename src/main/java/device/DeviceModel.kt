package device

/**
 * Air-unit / remote-controller hardware models as DeviceInfo reports them (a hex model string, e.g.
 * skyEndModel "1A" is model 26). [code] is the model number; null where the build does not know
 * it, and such a model then matches no reported model.
 */
enum class DeviceModel(val code: Int?) {
    /** The 5x5 mini sky end, which has fewer PWM outputs. Its model number is not known here. */
    PILOT_5X5_MINI_SKY(null),
    ;

    /** True when [hex] (a DeviceInfo model string, hex digits) names this model; null or non-hex text matches nothing. */
    fun matchesHex(hex: String?): Boolean {
        val model = hex?.toIntOrNull(16) ?: return false
        return code != null && model == code
    }
}
