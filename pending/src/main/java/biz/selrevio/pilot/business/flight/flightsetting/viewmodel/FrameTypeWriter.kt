/*
 * Checks a frame class and type with the frame controller. A rejected pair shows the write-failure
 * toast. An accepted pair reboots the flight controller, waits two seconds, then reconnects the
 * repository.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import com.reebot.unigcs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun FlightFrameTypeViewModel.FrameTypeWriter(frameClass: FrameClass2, frameType: FrameType) {
    val controller = frameController ?: return
    if (!controller.checkFrameConfig(frameClass, frameType)) {
        Toast.makeText(context, context.getString(R.string.flight_write_fail), Toast.LENGTH_SHORT).show()
        return
    }
    // A missing command controller or an unconfirmed reboot ends here, and no reconnect happens.
    if (commandController?.rebootShutdown() != true) return
    delay(2000L)
    val repository = flyControlRepository as MavFlyControlRepository
    // The reconnect runs on the repository's scope on IO and is not awaited, so this function
    // returns first.
    repository.scope.launch(Dispatchers.IO) { repository.reconnectSuspend() }
}
