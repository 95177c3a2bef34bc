/*
 * Wraps onDismiss in a new lambda that only forwards the call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

internal fun DismissHandler(onDismiss: () -> Unit): () -> Unit = { onDismiss() }
