/*
 * Adapts the view model's formatStorage into a function value that takes a Boolean callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flycontrol.viewmodel.FlyControlViewModel

fun FormatStorageReference(receiver: FlyControlViewModel): ((Boolean) -> Unit) -> Unit =
    receiver::formatStorage
