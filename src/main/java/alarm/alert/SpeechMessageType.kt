package alarm.alert

import android.content.Context
import app.logfile.SpeedUnit
import com.reebot.unigcs.R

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
    ;

    /** The parameter's name as the speech settings list it and a custom announcement speaks it ({parameter}). */
    fun displayName(context: Context): String = context.getString(
        when (this) {
            AIR_SPEED -> R.string.speech_type_air_speed
            GROUND_SPEED -> R.string.speech_type_ground_speed
            ALT -> R.string.speech_type_alt
            RELATIVE_ALT -> R.string.speech_type_relative_alt
            DISTANCE_TO_HOME -> R.string.speech_type_distance_to_home
            VERTICAL_SPEED -> R.string.speech_type_vertical_speed
            THROTTLE -> R.string.speech_type_throttle
            HEADING -> R.string.speech_type_heading
            BATTERY_REMAIN -> R.string.speech_type_battery_remain
            BATTERY_VOLTAGE -> R.string.speech_type_battery_voltage
            BATTERY_CURRENT -> R.string.speech_type_battery_current
            BATTERY_CONSUMED -> R.string.speech_type_battery_consumed
            SATELLITE -> R.string.speech_type_satellite
            WIND_SPEED -> R.string.speech_type_wind_speed
            RC_SIGNAL_QUALITY -> R.string.speech_type_rc_signal_quality
            DATA_VALID_PKG -> R.string.speech_type_data_valid_pkg
            PITCH -> R.string.speech_type_pitch
            ROLL -> R.string.speech_type_roll
        }
    )

    /**
     * The unit the value is shown and spoken in ({unit}): the speeds that CustomAlarmConfig converts (air, ground,
     * wind) take the chosen speed unit, the distances it converts (altitudes, home distance) feet with MPH and metres
     * otherwise; the rest keep their fixed unit. The callers pass false for [flag] or leave it out; the first commit
     * shows no other value, so it does not change the result.
     */
    fun getUnit(speedUnit: SpeedUnit, context: Context, flag: Boolean = false): String = when (this) {
        AIR_SPEED, GROUND_SPEED, WIND_SPEED -> speedUnit.unit
        ALT, RELATIVE_ALT, DISTANCE_TO_HOME -> if (speedUnit == SpeedUnit.MPH) "ft" else "m"
        VERTICAL_SPEED -> "m/s"
        THROTTLE, BATTERY_REMAIN, RC_SIGNAL_QUALITY, DATA_VALID_PKG -> "%"
        HEADING, PITCH, ROLL -> "°"
        BATTERY_VOLTAGE -> "V"
        BATTERY_CURRENT -> "A"
        BATTERY_CONSUMED -> "mAh"
        SATELLITE -> ""
    }
}
