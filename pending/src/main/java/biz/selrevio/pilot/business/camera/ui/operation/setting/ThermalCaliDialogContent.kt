/*
 * Frames the thermal environment calibration form in a rounded Surface and passes every
 * constructor argument unchanged to ThermalEnvironmentDialogContent. The five String states and
 * showAssistSet are MutableStates owned by the caller, so their values outlive this wrapper.
 * onConfirm receives five Float values.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Composable: 热成像校准对话框内容 包装（Surface + ThermalEnvironmentDialogContent）
class ThermalCaliDialogContent(
    private val showAssistSet: MutableState<Boolean>,
    private val resetParameter: () -> Unit,
    private val dirty: Int,
    private val targetDistance: MutableState<String>,
    private val atmosphericTemp: MutableState<String>,
    private val reflectTemp: MutableState<String>,
    private val targetEmissivity: MutableState<String>,
    private val context: Context,
    private val ambientHumidity: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val onConfirm: (Float, Float, Float, Float, Float) -> Unit
) {
    @Composable
    operator fun invoke() {
        // 0.5f and 0.8f are fractions of the incoming maximum constraints, so a 1000 by 600 dp
        // space gives a 500 by 480 dp dialog. The arguments below are positional, so their order
        // must match ThermalEnvironmentDialogContent's constructor; swapping two same-typed states
        // would still compile.
        Surface(
            modifier = Modifier.fillMaxWidth(0.5f).fillMaxHeight(0.8f),
            shape = MaterialTheme.shapes.extraLarge,
            content = {
                ThermalEnvironmentDialogContent(
                    showAssistSet,
                    resetParameter,
                    dirty,
                    targetDistance,
                    atmosphericTemp,
                    reflectTemp,
                    targetEmissivity,
                    context,
                    ambientHumidity,
                    onDismiss,
                    onConfirm
                )()
            }
        )
    }
}
