/*
 * Turns every FlyMetric entry into an OsdItem whose label comes from string resources, keeping the
 * enum's declaration order, and publishes the finished list through _osdItems in a single update
 * so collectors never see a partly built list.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyMetric
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update

/**
 * Exactly one item is made per enum entry, so the list size always equals FlyMetric.entries.size.
 */
private suspend fun FlyControlViewModel.BuildOsdItemsList() {
    val osdItemList = mutableListOf<OsdItem>()
    FlyMetric.entries.forEach {
        // Used as an expression, this when must cover every FlyMetric entry, so a new entry fails
        // compilation until it gets a label here.
        val name = when (it) {
            FlyMetric.HEADING -> context.getString(R.string.flight_heading)
            FlyMetric.SATS -> context.getString(R.string.flight_sats)
            FlyMetric.CURRENT -> context.getString(R.string.flight_current)
            FlyMetric.BAT_VOLT -> context.getString(R.string.flight_volt)
            FlyMetric.BAT_USED -> context.getString(R.string.flight_used)
            FlyMetric.HOME_DISTANCE -> context.getString(R.string.flight_home_distance)
            FlyMetric.START_TIME -> context.getString(R.string.flight_start_time)
            FlyMetric.A_G_SPEED -> context.getString(R.string.flight_a_g_speed)
            FlyMetric.THROTTLE -> context.getString(R.string.flight_osd_throttle)
            FlyMetric.WIND_SPEED -> context.getString(R.string.flight_osd_wind_speed)
            FlyMetric.TEMPERATURE -> context.getString(R.string.flight_osd_temperature)
            FlyMetric.FLIGHT_ALTITUDE -> context.getString(R.string.flight_osd_flight_altitude)
            FlyMetric.CLIMB -> context.getString(R.string.flight_osd_climb)
            FlyMetric.LAT_LNG -> context.getString(R.string.flight_osd_lat_lng)
            FlyMetric.ALTITUDE -> context.getString(R.string.flight_osd_altitude)
            // AGL and GL use fixed text instead of resources, so they read the same in every
            // locale.
            FlyMetric.AGL -> "AGL"
            FlyMetric.GL -> "GL"
            FlyMetric.HIDDEN -> context.getString(R.string.flight_osd_hidden)
        }
        val item = OsdItem(metric = it, name = name)
        osdItemList.add(item)
    }
    _osdItems.update {
        osdItemList
    }
}
