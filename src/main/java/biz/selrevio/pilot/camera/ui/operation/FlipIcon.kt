/*
 * Draws the ic_flip drawable resource as an Icon with no content description, so accessibility
 * services skip it.
 */
package biz.selrevio.pilot.camera.ui.operation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val FlipIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_flip),
        contentDescription = null
    )
}
