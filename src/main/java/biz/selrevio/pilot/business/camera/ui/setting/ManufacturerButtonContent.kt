package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// 文件: ManufacturerButtonContent.kt
fun ManufacturerButtonContent(
    manufacturerSelectedOption: MutableState<CameraManufacturerData>,
): @Composable RowScope.() -> Unit = {
    // The selected option's name is read during composition, so a change to
    // manufacturerSelectedOption recomposes this row.
    Text(manufacturerSelectedOption.value.name, style = MaterialTheme.typography.labelSmall)
    Icon(Icons.Filled.ArrowDropDown, null)
}
