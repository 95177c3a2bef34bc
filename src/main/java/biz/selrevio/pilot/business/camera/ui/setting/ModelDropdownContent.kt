/*
 * Builds the content of the model dropdown, giving one menu item for each model option.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import biz.selrevio.pilot.camera.model.CameraDeviceInfo

internal fun ModelDropdownContent(
    modelOptions: List<CameraDeviceInfo>,
    deviceSelectedOption: MutableState<CameraDeviceInfo?>,
    modelExpanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
            modelOptions.forEach {
                // An empty option list gives an empty menu.
                val text = ModelNameText(it)
                // Reuse the remembered click handler unless one of its captured values changed
                val onClick = remember(deviceSelectedOption, it, modelExpanded) {
                    {
                        deviceSelectedOption.value = it
                        modelExpanded.value = false
                    }
                }
                // Clicking an item stores that option as the selected device and then closes the
                // menu by setting modelExpanded to false.
                DropdownMenuItem(
                    text,
                    onClick,
                )
            }
}
