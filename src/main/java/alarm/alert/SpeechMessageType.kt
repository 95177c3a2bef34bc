package alarm.alert

/**
 * Written for the rebuild (missing from the first commit): the telemetry value a custom alarm watches and speaks.
 * Constants as the code names them; their order is the one of TelemetrySwitchMap (the first commit does not show
 * the declaration order).
 */
enum class SpeechMessageType {
    AIR_SPEED,
    GROUND_SPEED,
    ALT,
    RELATIVE_ALT,
    DISTANCE_TO_HOME,
    VERTICAL_SPEED,
    THROTTLE,
    HEADING,
    BATTERY_REMAIN,
    BATTERY_VOLTAGE,
    BATTERY_CURRENT,
    BATTERY_CONSUMED,
    SATELLITE,
    WIND_SPEED,
    RC_SIGNAL_QUALITY,
    DATA_VALID_PKG,
    PITCH,
    ROLL,
}
