package biz.selrevio.pilot.bu.common.tts.module

import alarm.alert.BroadcastSetting
import alarm.alert.CustomAlarmConfig

/**
 * 语音播报基础配置
 * @param enable 语音总开关
 * @param speechInterval 播报间隔
 * @param customBroadcastList 自定义语音播报列表
 */
data class SpeechConfig(
    val enable: Boolean = true,
    val speechInterval: Long = 10,
    val customBroadcastList:MutableList<CustomAlarmConfig> = mutableListOf(),
    val broadcastSettingSet:Set<BroadcastSetting> = setOf(
        BroadcastSetting.FLY_MODE,
        BroadcastSetting.UNLOCKED_STATUS,
        BroadcastSetting.FLY_EMERGENCY_MESSAGE,
        BroadcastSetting.RC_SYSTEM_LED,
    )
)
