package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

// Icon tinted with the primary colour when selected, else with the current content colour
fun SelectableIconContent(
    iconResId: Int,
    dirtyFlags: Int,
    selected: Boolean,
): @Composable () -> Unit = {
    val painterResource = painterResource(iconResId)
    // selected is fixed at construction, so a new selection needs a new instance.
    val tint = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        // The unselected tint is the current content colour.
        LocalContentColor.current
    }
    Icon(painterResource, null, tint = tint)
}
