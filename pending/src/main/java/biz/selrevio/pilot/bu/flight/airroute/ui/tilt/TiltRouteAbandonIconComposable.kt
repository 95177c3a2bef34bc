package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer

import resources.loadResourcePainter

import com.reebot.unigcs.R

/**
 * Abandon icon for the tilt route edit toolbar; the object holds no state, so one instance serves
 * every use.
 */
internal object TiltRouteAbandonIconComposable : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Null contentDescription leaves this icon unannounced by screen readers.
        Icon(
            painter = loadResourcePainter(R.drawable.ic_route_abandon, composer),
            contentDescription = null,
            modifier = null,
            tint = 0L,
            composer,
            56,
            12
        )
    }
}
