/*
 * Builds the selection callback for the external SDK connect type. The chosen index picks an entry
 * from externalSdkList, its connectType is applied through UdpSwitchAction, and
 * viewModel.eventReportHandle records the outcome. On success the event is
 * EXTERNAL_SDK_CONNECT_SET with the type's name. Any Exception thrown while applying is reported
 * as SETTING_FAILED with the exception's class name and message. The list lookup runs before the
 * try block, so an out-of-range index throws without being reported.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.UdpSwitchAction

/**
 * 外部 SDK 连接类型选择回调
 */
fun externalSdkConnectSetter(
    viewModel: SystemSettingViewModel,
    externalSdkList: SnapshotStateList<ExternalSdkData>,
): (Int) -> Unit = { index ->
    val connectType = externalSdkList[index].connectType
    val eventReportHandle = viewModel.eventReportHandle
    val targetValue = connectType.name
    try {
        // Constructs the action and invokes it immediately through the trailing (); if it throws,
        // the success event below is skipped.
        biz.selrevio.pilot.upgrade.rcu.viewmodel.UdpSwitchAction(viewModel, connectType)()
        eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                params = mapOf("connectType" to connectType.name)
            ),
            RCEvent.EventType.EXTERNAL_SDK_CONNECT_SET.value
        )
    } catch (e: Exception) {
        // 设置失败时上报失败事件
        eventReportHandle.reportEvent(
            RCEvent.AnalyticsEvent(
                result = RCEvent.AnalyticsEvent.Result.FAIL,
                params = mapOf(
                    "settingType" to "external_sdk_connect",
                    "targetValue" to targetValue,
                    "errorCode" to e.javaClass.simpleName,
                    "errorMsg" to e.message
                )
            ),
            RCEvent.EventType.SETTING_FAILED.value
        )
    }
}
