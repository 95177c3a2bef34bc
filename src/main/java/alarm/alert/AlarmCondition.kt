package alarm.alert

/**
 * Written for the rebuild (missing from the first commit): the comparison of a custom alarm, shown by its symbol
 * (ConfigDialogContent lists the symbols in this order). Order as in ConditionSwitchMap.
 */
enum class AlarmCondition(val symbol: String) {
    GREATER_THAN(">"),
    GREATER_THAN_OR_EQUAL(">="),
    LESS_THAN("<"),
    LESS_THAN_OR_EQUAL("<="),
    EQUAL("="),
    ;

    /** Whether [value] stands in this relation to [threshold] (TtsController matches custom announcement rules so). */
    fun compare(value: Float, threshold: Float): Boolean = when (this) {
        GREATER_THAN -> value > threshold
        GREATER_THAN_OR_EQUAL -> value >= threshold
        LESS_THAN -> value < threshold
        LESS_THAN_OR_EQUAL -> value <= threshold
        EQUAL -> value == threshold
    }
}
