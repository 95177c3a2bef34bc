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
}
