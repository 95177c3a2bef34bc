/*
 * Accepts a custom alarm from the add dialog. A duplicate is refused with a toast, and the dialog
 * stays open so the user can change it. A unique alarm closes the dialog and is added through the
 * view model's addAlarmConfig extension.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.addAlarmConfig
import biz.selrevio.pilot.app.viewmodels.isAlarmConfigUnique
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import alarm.alert.CustomAlarmConfig
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import com.reebot.unigcs.R

class AddCustomAlarmHandler(
    private val viewModel: AppSettingViewModel,
    private val context: Context,
    private val showAddCustomWarnDialog: MutableState<Boolean>
) : (CustomAlarmConfig) -> Unit {
    override fun invoke(alarmConfig: CustomAlarmConfig) {
        if (!viewModel.isAlarmConfigUnique(alarmConfig)) {
            Toast.makeText(context, R.string.alarm_exist, Toast.LENGTH_SHORT).show()
            return
        }
        showAddCustomWarnDialog.value = false
        viewModel.addAlarmConfig(alarmConfig, null)
    }
}
