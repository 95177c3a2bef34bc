package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Draws the fly-follow icon, tinted according to flyFollowState.
 */
fun FlyFollowIcon6(
    flyFollowState: State<Boolean>,
): @Composable () -> Unit = {
    // The painter is loaded before the branch, so both tint paths use the same drawable.
    // Reading flyFollowState.value during composition makes the tint follow the state.
    val painter = painterResource(R.drawable.ic_fly_follow)
    val tint = if (flyFollowState.value) {
        MaterialTheme.colorScheme.primary
    } else {
        LocalContentColor.current
    }
    Icon(painter, null, tint = tint)
}
