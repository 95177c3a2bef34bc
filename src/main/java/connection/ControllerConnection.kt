package connection

import biz.selrevio.core.flycontrol.controller.FlyControlController

/**
 * Written for the rebuild (missing from the first commit): the live flight-controller link that
 * MavFlyControlRepository keeps. flyControl is the controller createConnection built for the
 * config; disConnect releases it, which closes its client and stops its services.
 */
class ControllerConnection(val flyControl: FlyControlController?) {
    fun disConnect() {
        flyControl?.release()
    }
}
