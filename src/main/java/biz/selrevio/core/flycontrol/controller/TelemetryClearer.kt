/*
 * Detaches telemetry by setting flyController's telemetryLink to null on invoke.
 */
package biz.selrevio.core.flycontrol.controller

class TelemetryClearer(private val flyController: FlyController) : () -> Unit {
    override fun invoke() { flyController.telemetryLink = null }
}
