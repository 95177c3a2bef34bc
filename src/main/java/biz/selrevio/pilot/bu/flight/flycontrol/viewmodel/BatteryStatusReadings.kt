package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import com.divpundir.mavlink.definitions.common.BatteryStatus

/*
 * Written for the rebuild: the BATTERY_STATUS readings under the names BatterySpeechAnnouncer reads them by.
 */

/** The battery current in cA (current_battery; -1 when not measured). */
internal val BatteryStatus.current: Short get() = currentBattery

/** The charge consumed in mAh (current_consumed; -1 when not measured). */
internal val BatteryStatus.consumed: Float get() = currentConsumed.toFloat()
