package alarm.alert

/** A copy of this config with only enable replaced (the static copy's mask keeps every other field). */
fun CustomAlarmConfig.copy(enable: Boolean): CustomAlarmConfig =
    CustomAlarmConfig.copy(this, null, null, null, 0f, enable, null, 0x7f and 16.inv())
