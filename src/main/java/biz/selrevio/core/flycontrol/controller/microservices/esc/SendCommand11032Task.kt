package biz.selrevio.core.flycontrol.controller.microservices.esc

/**
 * A “microservice” that sends command 11032 through the controller.
 * */
class SendCommand11032Task(private val controller: EscController) {
    suspend fun send() {
        // Uses the controller's own setMessageInterval, with 11032 as the argument.
        controller.setMessageInterval(11032u)
    }
}
