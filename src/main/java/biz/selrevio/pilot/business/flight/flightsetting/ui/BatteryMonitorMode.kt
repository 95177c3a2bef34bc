package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Written for the rebuild (missing from the first commit): the battery monitor choices of the battery settings
 * screen, as values of the ArduPilot BATT_MONITOR parameter. The code shows no numbers; these are the ArduPilot
 * options its labels name: a soft pack read by the analog voltage and current monitor (4), a smart battery read
 * over SMBus (7).
 */
enum class BatteryMonitorMode(val value: Int) {
    SOFT_PACK(4),
    SMART(7);

    companion object {
        private val map = entries.associateBy { it.value }

        /** The mode of a BATT_MONITOR value, or null for any other value. */
        fun fromValue(value: Int): BatteryMonitorMode? = map[value]
    }
}
