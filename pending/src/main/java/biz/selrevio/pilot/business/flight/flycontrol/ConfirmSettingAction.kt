/*
 * Confirms the OSD settings dialog. It hides the dialog and saves the chosen setting through
 * SaveOsdInfoSettingTask in the view model's scope. It then reports a setting-changed analytics
 * event with the time spent in the dialog. The open-time state is written by OsdOpenTimeCoroutine
 * and cleared here or by DismissChangeInfoAction.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel
import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.SaveOsdInfoSettingTask
import kotlinx.coroutines.launch

/** OSD 设置确认：保存设置，并上报停留时长等埋点。 */
internal class ConfirmSettingAction(
    private val viewModel: FlyControlViewModel,
    private val showChangeInfoDialog: MutableState<Boolean>,
    private val osdDialogOpenTime: MutableState<Long>,
) : (OsdInfoSetting) -> Unit {
    override fun invoke(setting: OsdInfoSetting) {
        showChangeInfoDialog.value = false
        // The save is launched and not awaited, so the report below runs whether or not it
        // succeeds.
        viewModel.viewModelScope.launch(block = SaveOsdInfoSettingTask(viewModel, setting, null))
        // Zero means no open time was recorded, so nothing is reported; the value is reset to zero
        // afterwards so that a repeated confirm does not report twice.
        if (osdDialogOpenTime.value > 0L) {
            // Truncated to whole seconds: a dialog opened 2,500 ms ago gives 2.
            val stayDuration = (System.currentTimeMillis() - osdDialogOpenTime.value) / 1000L
            // fontColor keeps only its low 24 bits as six hex digits, so 0xFF112233 becomes
            // #112233; a null metric or fontSize is sent as UNKNOWN.
            viewModel.eventReportHandle.report(
                event = AppEvent.AnalyticsEvent(
                    map = mapOf(
                        "settingCategory" to "osd",
                        "settingKey" to "osd_config",
                        "osdModule" to (setting.metric?.name ?: "UNKNOWN"),
                        "fontColor" to "#" + String.format("%06X", setting.fontColor.toInt() and 0xFFFFFF),
                        "fontSize" to (setting.fontSize?.name ?: "UNKNOWN"),
                        "stayDuration" to stayDuration,
                    )
                ),
                type = AppEvent.EventType.SETTING_CHANGED.value,
            )
            osdDialogOpenTime.value = 0L
        }
    }
}
