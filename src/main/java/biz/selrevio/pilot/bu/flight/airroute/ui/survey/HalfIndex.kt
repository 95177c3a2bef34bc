/*
 * Halves a position, rounding down, so 5 gives 2.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

internal val HALF_POSITION: (Int) -> Int = { it / 2 }
