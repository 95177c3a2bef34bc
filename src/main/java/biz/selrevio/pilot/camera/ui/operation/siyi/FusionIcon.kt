package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val FusionIcon: @Composable () -> Unit = {
    // There is no state here, so the tint stays at its default.
    Icon(painterResource(R.drawable.ic_fusion), null)
}
