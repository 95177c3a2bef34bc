/*
 * Keeps two parameterless composable lambdas that each show one string resource as Text, shared as
 * single instances.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

// Shared, capture-free text lambdas of the bevel settings.
object ComposableSingletonsBevelSettingKt {
    /**
     * stringResource reads the current configuration, so the label follows the device locale on
     * recomposition.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.route_direction)
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.mission_finish_action)
        )
    }
}
