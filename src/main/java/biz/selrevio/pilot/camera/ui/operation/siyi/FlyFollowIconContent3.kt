/*
 * Builds a composable that draws the fly-follow icon, reading the given state each time it
 * composes to choose the tint.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun FlyFollowIconContent3(
    flyFollowState: State<Boolean>,
): @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_fly_follow)
    val tint = if (flyFollowState.value) {
        // Reached when the state holds true, highlighting the icon with the theme's primary color.
        MaterialTheme.colorScheme.primary
    } else {
        // When false, the icon keeps LocalContentColor, so it matches the content around it.
        LocalContentColor.current
    }
    Icon(painter, null, tint = tint)
}
