/*
 * Button label content for a RowScope slot, showing fixed Chinese text for displaying the
 * calibration frame in labelSmall typography.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val ShowCalibraFrameButton: @Composable RowScope.() -> Unit = {
    Text("显示校准框", style = MaterialTheme.typography.labelSmall)
}
