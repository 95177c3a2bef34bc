package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController

/*
 * Written for the rebuild: names the flight-setting view-model files call, standing for the first commit's members
 * that do the same work.
 */

/** Writes the low-battery threshold (BAT_LOW_THR, a fraction); true when the vehicle echoes the value. */
internal suspend fun ParameterController.setLowVoltageThreshold(threshold: Float): Boolean? =
    isBatteryLowThresholdValid(threshold)

/** Asks the upgrade server about a SIYI node (see [FlightControlSettingViewModel.requestCanFirmwareUpgrade]). */
internal suspend fun FlightControlSettingViewModel.checkForUpgrade(productId: Int, deviceId: Int) =
    requestCanFirmwareUpgrade(productId, deviceId)

/** Opens the download of another CAN node's firmware (see [FlightControlSettingViewModel.openCanFirmwareDownload]). */
internal fun FlightControlSettingViewModel.resolveFirmwareUrl(nodeName: String, version: String, beta: Boolean) =
    openCanFirmwareDownload(nodeName, version, beta)
