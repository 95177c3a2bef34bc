/*
 * Supplies composable content that draws the ic_fusion drawable as a material3 Icon with no
 * content description.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val FusionIconContent2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_fusion), null)
}
