/*
 * A stored composable lambda that draws the fusion icon; its null content description leaves the
 * icon without an accessibility label.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val FusionIconComposable3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_fusion),
        contentDescription = null
    )
}
