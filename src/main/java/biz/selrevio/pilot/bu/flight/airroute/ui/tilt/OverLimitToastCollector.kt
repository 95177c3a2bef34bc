package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import android.content.Context
import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the toast that tells the user the route has more waypoints than
 * allowed, each time a value is emitted.
 */
internal class OverLimitToastCollector(
    private val context: Context,
) : FlowCollector<Unit> {
    /**
     * Every emission shows the toast again, so repeated emissions repeat it; the emitted value
     * itself is ignored.
     */
    override suspend fun emit(value: Unit) {
        m1_2.x(context, R.string.air_route_waypoint_over_limit, context, 0)
    }
}
