/*
 * On invoke, replaces flyController's telemetryLink with a TLogSaver built from fileDir and
 * telemetryStatus.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.telemetry.TLogSaver

class TelemetryInitializer(private val flyController: FlyController, private val fileDir: String) : () -> Unit {
    override fun invoke() { flyController.telemetryLink = TLogSaver(fileDir, flyController.telemetryStatus) }
}
