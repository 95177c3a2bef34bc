/*
 * Top-level composable lambda rather than a function; it takes no parameters and shows the gripper
 * hook count string from resources.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

val HookCountText: @Composable () -> Unit = {
    Text(text = stringResource(R.string.flight_gripper_hook_count))
}
