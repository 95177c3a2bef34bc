/*
 * Passes the value 1 to the controller's command controller through setMessageIntervals.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

class SendCommand1Task(
    private val controller: EscController,
) {
    suspend fun send() {
        controller.commandController.setMessageIntervals(1)
    }
}
