/*
 * Draws ic_fly_follow in the theme's primary color while the Boolean state is true and in the
 * plain content color otherwise.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

class FlyFollowIcon(private val flyFollowState: State<Boolean>) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_fly_follow),
            contentDescription = null,
            tint = run {
                // Reading the state here recomposes the icon when it flips; false gives
                // LocalContentColor, which matches Icon's default tint.
                if (flyFollowState.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    LocalContentColor.current
                }
            }
        )
    }

}
