/*
 * Returns a composable lambda that shows the unlock icon while armed is true and the lock icon
 * otherwise, with no content description; it reads the state inside the lambda, so each change
 * recomposes it.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.reebot.unigcs.R

fun ArmLockIcon(
    armed: State<Boolean>
): @Composable () -> Unit = {
    val scrim = if (armed.value) {
        androidx.compose.ui.res.painterResource(R.drawable.ic_unlock)
    } else {
        androidx.compose.ui.res.painterResource(R.drawable.ic_lock)
    }
    androidx.compose.material3.Icon(scrim, null)
}
