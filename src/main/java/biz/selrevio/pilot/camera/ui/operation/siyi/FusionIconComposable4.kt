/*
 * A composable lambda that draws the ic_fusion drawable as an Icon with a null content
 * description, so accessibility services give it no label.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

internal val FusionIconComposable4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_fusion),
            contentDescription = null
        )
}
