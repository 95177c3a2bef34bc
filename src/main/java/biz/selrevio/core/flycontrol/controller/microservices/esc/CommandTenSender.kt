package biz.selrevio.core.flycontrol.controller.microservices.esc

/**
 * A “microservice” that passes the value 10 to the command controller.
 * */

class CommandTenSender(
    private val controller: EscController
) {
    suspend fun send(){
        // This calls setMessageIntervals on commandController, not the controller's
        // setMessageInterval.
        controller.commandController.setMessageIntervals(10)
    }

}
