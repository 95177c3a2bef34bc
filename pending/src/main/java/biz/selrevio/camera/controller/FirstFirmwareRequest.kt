package biz.selrevio.camera.controller

import app.log.Log2

private suspend fun BaseCameraController.firstFirmwareRequest(): Any? {
    Log2.info("first requestFirmware", "SIYICameraController")
    // The only call here is stopTransfer; its result is returned as is.
    return stopTransfer()
}
