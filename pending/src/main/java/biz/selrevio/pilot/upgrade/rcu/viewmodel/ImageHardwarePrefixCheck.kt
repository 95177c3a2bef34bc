/*
 * Checks whether an image file suits the connected device. If the sky or ground device ID is not
 * yet known, it connects that transfer first. It then compares the file name's prefix with that ID
 * and passes the result to the callback.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import app.log.Log2
import java.io.File

internal suspend fun DeviceInfoViewModel.imageHardwarePrefixCheck(
    skyImg: Boolean,
    file: File,
    callback: (Boolean) -> Unit,
) {
    if (skyImg) {
        if (flyDeviceIdFlow.value == null) {
            connectFlyTransfer()
        }
    } else {
        if (groundDeviceIdFlow.value == null) {
            connectGroundTransfer()
        }
    }
    // With no underscore the whole name is the prefix, so "fw.bin" is compared as "fw.bin".
    val filePrefix = file.name.substringBefore("_")
    Log2.d(
        "DeviceInfoViewModel",
        "skyImg:$skyImg ImgHardwarePrefix.value:${groundDeviceIdFlow.value}, filePrefix:$filePrefix, skyImgHardwarePrefix.value:${flyDeviceIdFlow.value}"
    )

    callback(
        if (skyImg) {
            flyDeviceIdFlow.value == filePrefix
        } else {
            groundDeviceIdFlow.value == filePrefix
        }
    )
}
