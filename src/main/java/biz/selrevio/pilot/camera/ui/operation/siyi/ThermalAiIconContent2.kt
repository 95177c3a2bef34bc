package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

// Fusion icon with the default tint
val ThermalAiIconContent2: @Composable () -> Unit = {
    // Only the painter varies; every other argument is constant, so this icon never changes with
    // state.
    Icon(painterResource(R.drawable.ic_fusion), null)
}
