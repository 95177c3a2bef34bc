/*
 * A shared no-op callback for places that need a () -> Unit.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

val EmptyAction: () -> Unit = {}
