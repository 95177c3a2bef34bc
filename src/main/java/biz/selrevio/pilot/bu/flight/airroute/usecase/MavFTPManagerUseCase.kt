/*
 * Wraps MAVFTP file operations in a use case that follows the vehicle connection. A coroutine on
 * Dispatchers.Default collects the repository's connection-status flow. On connect it stores the
 * FTP controller taken from the current fly controller, and on disconnect it clears it. Each
 * operation reads whichever controller is stored at call time. The init block casts the
 * repository, so construction needs a MavFlyControlRepository.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import app.ftp.Result
import app.ftp.ResultStatus
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.ftp.MavFtpController
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 专注于 MAVFTP 文件传输业务
 */
class MavFTPManagerUseCase(private val flyControlRepository: FlyControlRepository) {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Volatile because the collector writes this field on a background thread while callers read
     * it from other coroutines.
     */
    @Volatile
    private var mavFTPController: MavFtpController? = null

    init {
        scope.launch {
            (flyControlRepository as MavFlyControlRepository)
                .connectionStatusFlow.collect { isConnected ->

                mavFTPController = if (isConnected) {
                    (flyControlRepository as MavFlyControlRepository)
                        .getFlyController()
                        ?.let { (it as FlyController).ftpService.value as MavFtpController }
                } else null
            }
        }
    }

    /**
     * With no controller stored, the result is FAILURE with an empty message and null data, not an
     * exception.
     */
    suspend fun listDirectory(path: String): Result {
        return mavFTPController?.listDirectory(path) ?: Result(ResultStatus.FAILURE, "", null)
    }

    suspend fun removeFile(path: String): Result {
        return mavFTPController?.removeFile(path) ?: Result(ResultStatus.FAILURE, "", null)
    }

    /**
     * The remote file name is fixed, so localPath only picks the source. With no controller
     * stored, the call returns without invoking either callback.
     */
    suspend fun startUpload(localPath: String, onProgress: (Int) -> Unit, onComplete: (Result) -> Unit) {
        mavFTPController?.startUpload(
            "ardupilot.abin",
            localPath,
            onProgress = { p -> onProgress(p) },
            onComplete = { res -> onComplete(res) }
        )
    }
}
