package biz.selrevio.pilot.bu.flight.airroute.ui.flightCheck

import biz.selrevio.protocol.bu.rcu.StickMode

// Written for the rebuild: the stick mode's number as the flight check's setting row uses it.

/**
 * The mode's index in the flight check's stick mode selector, which lists USA, China, Japan and
 * reports the picked index (StickModeChangeCallback finds the mode whose value equals it).
 */
internal val StickMode.value: Int
    get() = when (this) {
        StickMode.USA -> 0
        StickMode.CHINA -> 1
        StickMode.JAPAN -> 2
    }
