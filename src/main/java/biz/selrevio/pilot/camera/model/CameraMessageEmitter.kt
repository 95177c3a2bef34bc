/*
 * Turns one CameraMessage from a connection into an AppMessage and publishes it on the
 * repository's messages flow. The text is the resolved camera name as a prefix, followed by the
 * localized string for the error code. The message level is mapped one to one onto the app's log
 * level.
 */
package biz.selrevio.pilot.camera.model

import app.log2.AppMessage
import app.log2.LogLevel
import app.log2.LogTag
import biz.selrevio.camera.CameraConnection
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import app.camera.CameraErrorCode
import app.camera.CameraMessage
import app.camera.LogLevel as MessageLevel

internal class CameraMessageEmitter(
    private val repository: CameraConnRepository,
    private val connection: CameraConnection,
    private val message: CameraMessage,
) {
    /**
     * This suspends while the name is resolved, which can include the 200 ms retry in
     * resolveCameraName.
     */
    suspend fun emit() {
        // An empty name gives no prefix. A found model name becomes that name plus ": " ahead of
        // the text.
        val name = repository.resolveCameraName(connection).takeIf { it.isNotEmpty() }?.plus(": ") ?: ""
        // The when is an expression with no else, so it must cover every CameraErrorCode, and a
        // new code needs a resource added here. Each code maps to a resource id that
        // context.getString turns into text.
        val content = name + when (message.type) {
            CameraErrorCode.UNKNOWN -> R.string.camera_unknown_message
            CameraErrorCode.LASER_MEASURE_OUT_OF_RANGE -> R.string.laser_ranging_unreachable
            CameraErrorCode.GIMBAL_LOW_VOLTAGE -> R.string.gimbal_warning_low_voltage
            CameraErrorCode.GIMBAL_ZOOM_UNRECOGNIZED -> R.string.gimbal_warning_zoom_unrecognized
            CameraErrorCode.GIMBAL_CAMERA_UNRECOGNIZED -> R.string.gimbal_warning_camera_unrecognized
            CameraErrorCode.GIMBAL_FIRMWARE_MISMATCH -> R.string.gimbal_warning_firmware_mismatch
            CameraErrorCode.GIMBAL_IMU_WARM_UP_UNUSUAL -> R.string.gimbal_warning_imu_warm_up_unusual
            CameraErrorCode.GIMBAL_IMU_WARMING -> R.string.gimbal_warning_imu_warming
            CameraErrorCode.GIMBAL_IMU_WARMING_UNUSUAL -> R.string.gimbal_warning_imu_warming_unusual
            CameraErrorCode.CAMERA_TAKE_PICTURE_SUCCESS -> R.string.take_picture_success
        }.let { repository.context.getString(it) }

        val level = when (message.level) {
            MessageLevel.DEBUG -> LogLevel.DEBUG
            MessageLevel.INFO -> LogLevel.INFO
            MessageLevel.WARNING -> LogLevel.WARNING
            MessageLevel.ERROR -> LogLevel.ERROR
        }
        // This local name shadows the message property, so from here on message is the AppMessage.
        val message = AppMessage(level, content, LogTag.CAMERA.value, 8)
        // This overwrites the previous value, so collectors only ever see the latest message.
        repository.messages.update { message }
    }
}
