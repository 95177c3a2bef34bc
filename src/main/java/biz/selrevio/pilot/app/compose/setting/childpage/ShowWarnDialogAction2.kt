/*
 * Opens the custom warning edit dialog by setting its visibility flag and storing which alarm is
 * being edited as a pair of the captured index and config.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import alarm.alert.CustomAlarmConfig
import androidx.compose.runtime.MutableState

internal class ShowWarnDialogAction2(
    private val showUpdateCustomWarnDialog: MutableState<Boolean>,
    private val editAlarmPairState: MutableState<Pair<Int, CustomAlarmConfig>?>,
    private val index: Int,
    private val config: CustomAlarmConfig,
) : () -> Unit {
    override fun invoke() {
        showUpdateCustomWarnDialog.value = true
        editAlarmPairState.value = Pair(index, config)
    }
}
