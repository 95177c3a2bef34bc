/*
 * Builds the content of the button that toggles the assist settings. The label reads showAssistSet
 * while composing, so it recomposes when ToggleAssistSetAction flips the state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

fun AssistSetButtonText(
    showAssistSet: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    val title = if (!showAssistSet.value) {
        // false shows camera_environment_set_more; true shows camera_environment_set_normal.
        stringResource(R.string.camera_environment_set_more)
    } else {
        stringResource(R.string.camera_environment_set_normal)
    }
    Text(
        title,
        style = MaterialTheme.typography.labelSmall
    )
}
