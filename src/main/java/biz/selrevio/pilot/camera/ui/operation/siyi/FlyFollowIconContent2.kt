/*
 * Returns composable content for the fly-follow icon: primary theme colour while flyFollowState is
 * true, the ambient content colour when false.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

fun FlyFollowIconContent2(
    flyFollowState : State<Boolean>
): @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_fly_follow)
    val tint: Color
    // Only the tint differs between the two branches.
    if (flyFollowState.value) {
        // The primary colour marks the on state; the else branch matches Icon's default tint.
        tint = MaterialTheme.colorScheme.primary
    } else {
        tint = LocalContentColor.current
    }
    Icon(painter, null, tint = tint)
}
