package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.reebot.unigcs.R

/**
 * Clean icon for the tilt route edit toolbar; it holds no state, so one instance serves
 * every use.
 */
internal val TiltRouteCleanIconComposable: @Composable () -> Unit = {
        // Null contentDescription leaves this icon unannounced by screen readers.
        Icon(
            painter = painterResource(R.drawable.ic_map_clean),
            contentDescription = null
        )
}
