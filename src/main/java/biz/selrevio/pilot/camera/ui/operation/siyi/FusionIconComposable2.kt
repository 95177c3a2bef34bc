/*
 * A stateless singleton that draws the ic_fusion drawable as an Icon, with Icon's default tint and
 * no content description.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

object FusionIconComposable2 {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_fusion),
            contentDescription = null
        )
    }
}
