package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Written for the rebuild (missing from the first commit): the icon of the fusion button of the
 * camera action column (g_2.l), the drone-fusion drawable as CameraControlScreen draws it.
 */
object FusionButtonContent {
    val icon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_drone_fusion), null)
    }
}
