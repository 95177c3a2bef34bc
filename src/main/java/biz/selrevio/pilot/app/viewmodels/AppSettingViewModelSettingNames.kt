package biz.selrevio.pilot.app.viewmodels

import alarm.alert.BroadcastSetting
import alarm.alert.CustomAlarmConfig
import biz.selrevio.pilot.app.compose.setting.SettingItem
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig
import biz.selrevio.pilot.preferences.AppPreferences

// Names the settings screen's actions (app/compose/setting) use for AppSettingViewModel members.

/** The settings menu's tab callbacks: selects [item] (updateMenuSelect). */
fun AppSettingViewModel.selectSettingItem(item: SettingItem) = updateMenuSelect(item)

/** Same as [selectSettingItem], as the RCU, flight control and obstacle avoidance tabs call it. */
fun AppSettingViewModel.selectItem(item: SettingItem) = updateMenuSelect(item)

/** The broadcast switches of the speech page: stores [enabled] for [setting]. */
fun AppSettingViewModel.updateSetting(setting: BroadcastSetting, enabled: Boolean) =
    updateBroadcastSetting(setting, enabled)

/** True when no saved custom broadcast equals [config] (isNewCustomBroadcast). */
fun AppSettingViewModel.isAlarmConfigUnique(config: CustomAlarmConfig): Boolean = isNewCustomBroadcast(config)

/** Same as [isAlarmConfigUnique], as the edit dialog calls it. */
fun AppSettingViewModel.isAlarmUnique(config: CustomAlarmConfig): Boolean = isNewCustomBroadcast(config)

/** Saves [config] as a new custom broadcast (null index) or in place of the one at [index]. */
fun AppSettingViewModel.addAlarmConfig(config: CustomAlarmConfig, index: Int?) = saveCustomBroadcast(config, index)

/** Same as [addAlarmConfig], as the edit dialog calls it. */
fun AppSettingViewModel.updateAlarm(config: CustomAlarmConfig, index: Int?) = saveCustomBroadcast(config, index)

/** Same as [addAlarmConfig], as the list's enable switch calls it. */
fun AppSettingViewModel.updateCustomAlarmConfig(config: CustomAlarmConfig, index: Int?) = saveCustomBroadcast(config, index)

/** The analytics event reporter (eventReportHandle), as the settings page's open coroutine calls it. */
val AppSettingViewModel.analyticsReporter: EventReportHandle get() = eventReportHandle

/** Same as [analyticsReporter], as the settings page's back handler calls it. */
val AppSettingViewModel.analytics: EventReportHandle get() = eventReportHandle

/** Raised when an upgrade check the user started found an upgrade (checkFlag): the download prompt. */
val AppSettingViewModel.downloadPromptVisible: MutableStateFlow<Boolean> get() = checkFlag

/** The speech settings (speechConfig), as the speech page's switch handler reads them. */
val AppSettingViewModel.speechConfigFlow: StateFlow<SpeechConfig> get() = speechConfig

/** The preferences repository (userPreferencesRepository), as the speech page's switch handler names it. */
val AppSettingViewModel.preferences: AppPreferences get() = userPreferencesRepository

/** Same as [preferences], as the log switch coroutines name it. */
val AppSettingViewModel.appPreferences: AppPreferences get() = userPreferencesRepository
