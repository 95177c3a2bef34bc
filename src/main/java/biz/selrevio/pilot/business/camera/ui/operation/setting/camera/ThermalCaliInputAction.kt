/*
 * Builds the submit handler for the thermal calibration temperature field. Input that parses as an
 * integer shows the calibration dialog and asks the view model to set HIGH gain mode with that
 * value, and any other input is ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ThermalGainMode

/**
 * 输入 热像高低增益校准：基准温度 值 提交
 * @param thisColumn 当前列
 * @param controlViewModel CameraViewModel控制类
 * @param showThermalTempCaliDoingDialog 弹窗状态：是否显示
 * @return 事件
 */
fun ThermalCaliInputAction(
    thisColumn: ColumnScope,
    controlViewModel: CameraViewModel,
    showThermalTempCaliDoingDialog: MutableState<Boolean>
): (String) -> Unit = { input: String ->
    input.toIntOrNull()?.let { temp ->
        showThermalTempCaliDoingDialog.value = true
        // The dialog is shown before this call, so a callback that fires during the call is not
        // overwritten. The passed lambda hides the dialog when it is invoked. Input such as " 25"
        // or "abc" parses to null and does nothing.
        controlViewModel.setThermalGainMode(temp,
            ThermalGainMode.HIGH, DismissThermalCaliDialogAction(showThermalTempCaliDoingDialog), false
        )
    }
}
