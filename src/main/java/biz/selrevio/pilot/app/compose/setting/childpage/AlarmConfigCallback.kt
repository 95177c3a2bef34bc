/*
 * Saves an edited custom alarm: if the view model finds the config not unique, m1_2.x is called
 * with the alarm_exist string and the update dialog stays open; otherwise the dialog closes and
 * updateAlarm receives the config with the first element of the pair being edited.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.updateAlarm
import biz.selrevio.pilot.app.viewmodels.isAlarmUnique
import alarm.alert.CustomAlarmConfig
import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import com.reebot.unigcs.R

class AlarmConfigCallback(
    private val viewModel: AppSettingViewModel,
    private val context: Context,
    private val showUpdateCustomWarnDialog: MutableState<Boolean>,
    private val editAlarmPairState: MutableState<Pair<*, *>?>
) : (CustomAlarmConfig) -> Unit {
    override fun invoke(config: CustomAlarmConfig) {
        val isUnique = viewModel.isAlarmUnique(config)
        if (!isUnique) {
            androidx.compose.foundation.text.m1_2.x(context, R.string.alarm_exist, context, 0)
            return
        }
        showUpdateCustomWarnDialog.value = false
        // Throws if no pair is set; a non-Int first element fails the cast below.
        val pair = editAlarmPairState.value!!
        viewModel.updateAlarm(config, pair.first as Int?)
    }
}
