/*
 * Draws the ic_fusion drawable as a plain Icon with no description and the default content tint.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

@Composable
fun FusionIcon2() {
    Icon(
        painterResource(R.drawable.ic_fusion), null
    )
}
