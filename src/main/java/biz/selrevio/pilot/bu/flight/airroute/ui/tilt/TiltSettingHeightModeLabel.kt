/*
 * Stateless height-mode label for tilt settings, shared as one instance through
 * ComposableSingletonsTiltSetting.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

internal val TiltSettingHeightModeLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.height_mode))
}
