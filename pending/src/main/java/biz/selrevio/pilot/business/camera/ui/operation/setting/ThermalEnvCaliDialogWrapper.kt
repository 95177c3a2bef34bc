/*
 * Holds the thermal environment calibration parameter, an update time and three callbacks, and on
 * each composition hands them all unchanged to ShowSettingDialog.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composable
import app.camera.ThermalEnvironmentCaliParameter

// Composable: 重组时重新调用热成像环境校准对话框 ShowSettingDialog
class ThermalEnvCaliDialogWrapper(
    private val thermalEnvironmentCaliParameter: ThermalEnvironmentCaliParameter,
    private val updateTime: Long,
    private val resetParameter: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Float, Float, Float, Float, Float) -> Unit
) {
    @Composable
    operator fun invoke() {
        // A new updateTime changes this call's arguments, so ShowSettingDialog is recomposed with
        // it.
        ShowSettingDialog(
            thermalEnvironmentCaliParameter,
            updateTime,
            resetParameter,
            onDismiss,
            onConfirm
        )
    }
}
