/*
 * Draws the ic_fly_follow icon, tinted with the theme's primary colour while flyFollowState is
 * true and with the surrounding content colour otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

@Composable
fun FlyFollowIcon5(flyFollowState: State<Boolean>) {
    // Reading the State here makes the tint switch on recomposition.
    Icon(
        painterResource(R.drawable.ic_fly_follow), null,
        tint = if (flyFollowState.value) MaterialTheme.colorScheme.primary else LocalContentColor.current
    )
}
