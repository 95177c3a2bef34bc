package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Stateless, so a single instance is shared by every caller.
 */
val ManualShutterIconContent: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_manual_shutter)
    // The tint stays at its default because nothing here toggles it.
    Icon(painter, null)
}
