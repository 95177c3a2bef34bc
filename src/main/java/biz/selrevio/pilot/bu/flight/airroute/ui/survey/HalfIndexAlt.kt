/*
 * Same integer halving as HALF_POSITION, so 7 gives 3.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

internal val HALF_INDEX: (Int) -> Int = { it / 2 }
