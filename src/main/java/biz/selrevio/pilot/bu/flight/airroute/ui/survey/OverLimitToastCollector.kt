/*
 * Shows a short toast with the waypoint over-limit message for each flow emission. The Unit value
 * carries no data, so only the event matters.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 航点超过限制时显示吐司的收集器
 *
 * @property context Context 用于显示Toast的上下文
 */
internal class OverLimitToastCollector(
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Toast.makeText(
            context,
            context.getString(R.string.air_route_waypoint_over_limit),
            Toast.LENGTH_SHORT
        ).show()
    }
}
