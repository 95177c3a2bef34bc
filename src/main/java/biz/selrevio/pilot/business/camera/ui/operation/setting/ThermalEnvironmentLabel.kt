/*
 * Defines a centered small-label text that shows the thermal environment setting string.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

/**
 * Typed as a RowScope extension lambda so it can be passed wherever row-scoped content is
 * expected, such as Material3 Button content.
 */
val ThermalEnvironmentLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.camera_thermal_environment_set),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall
    )
}
