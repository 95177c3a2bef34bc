/*
 * Shared no-op callback for places that require an action.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

internal val EMPTY_NO_ARG_ACTION: () -> Unit = {}
