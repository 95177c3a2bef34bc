/*
 * Keeps four parameterless composable lambdas, each drawing one drawable icon; three carry no
 * description and one carries a text description, and each is a single shared instance held by the
 * object.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Shared, capture-free icon lambdas of the bevel screen preview.
object ComposableSingletonsBevelScreenPreviewKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_clean),
            contentDescription = null
        )
    }
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_camera_view),
            contentDescription = null
        )
    }
    /**
     * This is the only icon here with a description: accessibility services announce the literal
     * "exit", and because it is a hard-coded string it stays the same in every locale.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_route_clear),
            contentDescription = "exit"
        )
    }
    internal val `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_return_adjust),
            contentDescription = null
        )
    }
}
