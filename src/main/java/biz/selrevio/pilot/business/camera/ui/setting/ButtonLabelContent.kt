package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// dirty carried the caller's change flags for text; the composable lambda tracks them itself.
internal fun ButtonLabelContent(
    text: String,
    dirty: Int
): @Composable RowScope.() -> Unit = {
    Text(
        text, style = MaterialTheme.typography.labelSmall
    )
}
