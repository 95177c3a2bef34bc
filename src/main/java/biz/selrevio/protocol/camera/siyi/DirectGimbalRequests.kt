package biz.selrevio.protocol.camera.siyi

import app.log.Log2

/**
 * The form in which the camera view model sends requests itself (CameraViewModel: rotateGimbal,
 * setOsdColor, gimbalTurn, moveGimbal, resetGimbal, manualZoom, requestThermalBalanceStatus):
 * packets() is the protocol's command builder for the next request, send(request) sends it.
 * Written from that caller (the first commit lacks these names).
 */
fun SIYICameraControl.packets(): CameraCommandBuilder = resolveProtocol()

/** Sends the request; a null request (one the protocol has no command for) sends nothing. */
fun SIYICameraControl.send(request: CameraCommandBuilder?) {
    if (request != null) {
        sendProtocol(request)
    }
}

// The gimbal and OSD requests below have no command in the protocol's builders and no reply in the
// control parser (the gimbal's public protocol numbers them in another framing): each reports that
// it is not supported (a warning in the log) and gives no request.

private fun notSupported(request: String): CameraCommandBuilder? {
    Log2.warn("$request: not supported, the camera protocol has no command for it", "SIYICameraControlWRer")
    return null
}

fun CameraCommandBuilder.gimbalDirection(direction: Int): CameraCommandBuilder? = notSupported("gimbalDirection($direction)")

fun CameraCommandBuilder.osdColor(color: Int): CameraCommandBuilder? = notSupported("osdColor($color)")

fun CameraCommandBuilder.gimbalSpeed(speedX: Int, speedY: Int): CameraCommandBuilder? =
    notSupported("gimbalSpeed($speedX, $speedY)")

fun CameraCommandBuilder.gimbalCenter(position: Int): CameraCommandBuilder? = notSupported("gimbalCenter($position)")

fun CameraCommandBuilder.gimbalReset(): CameraCommandBuilder? = notSupported("gimbalReset")

fun CameraCommandBuilder.manualZoom(type: Float): CameraCommandBuilder? = notSupported("manualZoom($type)")

fun CameraCommandBuilder.thermalBalanceRequest(): CameraCommandBuilder? = notSupported("thermalBalanceRequest")
