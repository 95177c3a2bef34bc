/*
 * Builds the picker button row: the chosen model name in labelSmall style, followed by a drop-down
 * arrow icon.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.camera.model.CameraDeviceInfo

/**
 * The name comes from the first modelOptions entry whose model and streamType both match the
 * selection, not from the selection itself. "——" is shown when nothing is selected, when nothing
 * matches, or when the matching entry has a null modelName.
 */
fun ModelNameButtonContent(
    modelOptions: List<CameraDeviceInfo>,
    deviceSelectedOption: MutableState<CameraDeviceInfo?>
): @Composable RowScope.() -> Unit = {
            val modelName = deviceSelectedOption.value?.let { selectedModel ->
                modelOptions.firstOrNull { model ->
                    model.model == deviceSelectedOption.value?.model && model.streamType == deviceSelectedOption.value?.streamType
                }?.let { it.modelName ?: "——" }
            } ?: "——"
            Text(
                modelName,
                style = MaterialTheme.typography.labelSmall,
            )
            Icon(
                Icons.Filled.ArrowDropDown,
                null,
            )
}
