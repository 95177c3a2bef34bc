package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import app.camera.ThermalEnvironmentCaliParameter

/**
 * Written for the rebuild (missing from the first commit), from its caller ThermalEnvCaliDialogWrapper
 * and its body ThermalCaliDialogContent: the thermal environment calibration dialog. The fields start
 * from the parameter and are filled from it again whenever updateTime changes (after a reset or a
 * new reading); the assist set starts hidden.
 */
@Composable
fun ShowSettingDialog(
    thermalEnvironmentCaliParameter: ThermalEnvironmentCaliParameter,
    updateTime: Long,
    resetParameter: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (Float, Float, Float, Float, Float) -> Unit,
) {
    val context = LocalContext.current
    val showAssistSet = remember { mutableStateOf(false) }
    val targetDistance = remember(updateTime) { mutableStateOf<Float?>(thermalEnvironmentCaliParameter.targetDistance) }
    val atmosphericTemp = remember(updateTime) { mutableStateOf<Float?>(thermalEnvironmentCaliParameter.atmosphericTemp) }
    val reflectTemp = remember(updateTime) { mutableStateOf<Float?>(thermalEnvironmentCaliParameter.reflectTemp) }
    val targetEmissivity = remember(updateTime) { mutableStateOf<Float?>(thermalEnvironmentCaliParameter.targetEmissivity) }
    val ambientHumidity = remember(updateTime) { mutableStateOf<Int?>(thermalEnvironmentCaliParameter.ambientHumidity) }
    Dialog(onDismissRequest = onDismiss) {
        ThermalCaliDialogContent(
            showAssistSet, resetParameter, 0, targetDistance, atmosphericTemp, reflectTemp,
            targetEmissivity, context, ambientHumidity, onDismiss, onConfirm,
        )()
    }
}
