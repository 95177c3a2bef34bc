/*
 * Replaces or appends a custom broadcast alarm and saves a copied speech config.
 */
package biz.selrevio.pilot.app.viewmodels

import alarm.alert.CustomAlarmConfig

internal suspend fun AppSettingViewModel.customBroadcastSaver(index: Int?, alarmConfig: CustomAlarmConfig) {
    val list = speechConfig.value.customBroadcastList.toMutableList()

    // An index at or past the end matches neither branch and nothing is saved, e.g. index 3 on a
    // three-item list.
    if (index != null && index < list.size) {
        list[index] = alarmConfig
        val newConfig = speechConfig.value.copy(customBroadcastList = list)
        userPreferencesRepository.saveSpeechConfig(newConfig)
    } else if (index == null) {
        list.add(alarmConfig)
        val newConfig = speechConfig.value.copy(customBroadcastList = list)
        userPreferencesRepository.saveSpeechConfig(newConfig)
    }
}
