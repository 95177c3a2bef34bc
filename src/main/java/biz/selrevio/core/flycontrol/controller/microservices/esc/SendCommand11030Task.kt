package biz.selrevio.core.flycontrol.controller.microservices.esc

/**
 * A “microservice” that sends command 11030 through the controller.
 * */
 class SendCommand11030Task(
    private val controller: EscController,
) {
    suspend fun send() {
        // Uses the controller's own setMessageInterval, with 11030 as the argument.
        controller.setMessageInterval(11030u)
    }
}
