package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

val ManualShutterIconContent2: @Composable () -> Unit = {
    // The painter is loaded and drawn with the default tint.
    Icon(painterResource(R.drawable.ic_manual_shutter), null)
}
