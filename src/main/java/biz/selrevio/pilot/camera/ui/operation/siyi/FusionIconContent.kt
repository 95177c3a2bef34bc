package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Holds no state, so one shared instance serves every use.
 */
val FusionIconContent: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_fusion)
    // The tint is left at its default rather than driven by state.
    Icon(painter, null)
}
