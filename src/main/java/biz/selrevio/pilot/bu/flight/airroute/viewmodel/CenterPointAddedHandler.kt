/*
 * Defines a handler lambda that takes a Boolean flag and has an empty body.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

val CenterPointAddedHandler = { flag: Boolean ->
}
