/*
 * Builds a new TopBarFlightStatusListener bound to this top bar view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

private fun TopBarViewModel.topBarFlightStatusListener() = TopBarFlightStatusListener(this)
