package biz.selrevio.core.flycontrol.controller.microservices.esc

/**
 * A “microservice” that sends command 11031 through the controller.
 * */
class SendCommand11031Task(private val controller: EscController) {
    suspend fun send() {
        // Uses the controller's own setMessageInterval, with 11031 as the argument.
        controller.setMessageInterval(11031u)
    }
}
