/*
 * Clears flyController's telemetryLink on invoke, exactly as TelemetryClearer does.
 */
package biz.selrevio.core.flycontrol.controller

class TelemetryResetter(private val flyController: FlyController) : () -> Unit {
    override fun invoke() { flyController.telemetryLink = null }
}
