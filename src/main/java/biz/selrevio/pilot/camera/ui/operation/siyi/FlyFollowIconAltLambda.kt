/*
 * Returns a composable that draws the fly-follow drawable as an icon. It reads
 * flyFollowState.value during composition, so a change to that State recomposes it, and true tints
 * it primary.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun FlyFollowIconAltLambda(
    flyFollowState: State<*>,
): @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_fly_follow)
    val tint = if (flyFollowState.value as Boolean) {
        MaterialTheme.colorScheme.primary
    } else {
        // False keeps the content color inherited from the surrounding composition.
        LocalContentColor.current
    }
    Icon(painter, null, tint = tint)
}
