package biz.selrevio.pilot.app.viewmodels

import alarm.alert.CustomAlarmConfig

internal suspend fun AppSettingViewModel.customBroadcastSaver(index: Int?, alarmConfig: CustomAlarmConfig) {
    val list = speechConfigState.value.customBroadcastList.toMutableList()

    // A non-null index replaces an entry and null appends; an index at or past the end saves
    // nothing.
    if (index != null && index < list.size) {
        list[index] = alarmConfig
        val newConfig = speechConfigState.value.copy(customBroadcastList = list)
        preferences.saveSpeechConfig(newConfig)
    } else if (index == null) {
        list.add(alarmConfig)
        val newConfig = speechConfigState.value.copy(customBroadcastList = list)
        preferences.saveSpeechConfig(newConfig)
    }
}
