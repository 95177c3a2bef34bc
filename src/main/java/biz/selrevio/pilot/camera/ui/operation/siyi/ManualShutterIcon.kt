package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Stateless, so one shared instance serves every call site. It draws a fixed icon with no
 * state-driven tint.
 */
val ManualShutterIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_manual_shutter), null)
}
