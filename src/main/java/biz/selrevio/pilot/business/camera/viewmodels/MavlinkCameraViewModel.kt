/*
 * Holds camera view state for a MAVLink flight controller: the bubble level and inner image
 * switches, storage info, a point carrying the HD height, and the gimbal pitch and yaw angles. On
 * creation it launches a coroutine that reads the gimbal attitude quaternion once and turns it
 * into pitch and yaw in degrees. isReady checks the HD height first and otherwise falls back on
 * the storage status. onCleared cancels both jobs and releases the media player.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Log2
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.asin
import kotlin.math.atan2
import mavlink.AttitudeState
import com.divpundir.mavlink.definitions.common.StorageInformation

/**
 * 支持 MAVLink 的相机 ViewModel
 */
class MavlinkCameraViewModel(
    context: Context,
    private val mavFlyControlRepository: FlyControlRepository
): ViewModel() {

    /**
     * Cancelled in onCleared.
     */
    var job: Job? = null

    /**
     * Cancelled and set to null by stopGimbalAutoControl, which onCleared also calls.
     */
    var gimbalControlJob: Job? = null  // 云台控制协程 Job

    /**
     * Stopped, released and set to null in onCleared.
     */
    var mediaPlayer: MediaPlayer? = null

    //是否显示水平仪
    private val token = MutableStateFlow<Boolean>(false)
    val enableBubble: StateFlow<Boolean> = token.asStateFlow()


    //是否显示内部图像
    private val enabled = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as null, so observers can tell an unset state apart from false.
     */
    val enableInnerImage: StateFlow<Boolean?> = enabled.asStateFlow()

    private val userInfo = MutableStateFlow<Any?>(null)
    /**
     * Typed as Any. isReady casts its value to StorageInformation and reads status.
     */
    val cameraStorageInfo: StateFlow<Any?> = userInfo.asStateFlow()

    private val key = MutableStateFlow<Any?>(null)
    /**
     * Typed as Any. isReady casts its value to AttitudeState and reads hdHeight.
     */
    val hdWidthHeightPoint: StateFlow<Any?> = key.asStateFlow()


    //获取抬头角pitch
    private val _pitchAngle = MutableStateFlow<Float>(0F)
    val pitchAngle = _pitchAngle.asStateFlow()
    //获得摆头角
    private val _bedplateHeadAngle = MutableStateFlow<Float>(0F)
    val bedplateHeadAngle = _bedplateHeadAngle.asStateFlow()

    private val posX = MutableStateFlow<Float>(0F)
    private val posY = MutableStateFlow<Float>(0F)

    // 归一化坐标，默认取中点
    var posXRatio = 0.5F
    var posYRatio = 0.5F

    init {
        // Runs in viewModelScope, so it is cancelled with the view model. The attitude is read
        // once, not followed over time.
        viewModelScope.launch {
            syncGimbalAttitude()
        }
    }

    /**
     * 检查图传状态是否就绪
     */
    fun isReady(): Boolean{
        // 轴点既不为 0 也不为 NaN 时直接视为就绪
        if ((hdWidthHeightPoint.value as AttitudeState?)?.hdHeight?.let { it != 0f } == true) {
            // Example: an hdHeight of 720f returns true here, while 0f, NaN or null fall through
            // to the storage check.
            val isNaN = (this.hdWidthHeightPoint.value as AttitudeState?)?.hdHeight?.isNaN()
            if (isNaN != true) {
                return true
            }
        }

        // Reached only when hdHeight is missing, 0 or NaN; readiness then depends on the control mode
        // status.
        val cameraStorageInfo_ = cameraStorageInfo.value
        if(cameraStorageInfo_ == null){
            Log2.debug("get cameraStorageInfo is null", "MavlinkCameraViewModel")
            return false
        }
        Log2.debug("cameraStorageInfo value: ${cameraStorageInfo.value},status: ${(cameraStorageInfo.value as StorageInformation?)?.status}", "MavlinkCameraViewModel")
        // Ready only when the storage status value equals 2u. Any other status, or a null status,
        // gives false.
        return (cameraStorageInfo.value as StorageInformation?)?.status?.value == 2u
    }

    /**
     * Suspends until the gimbal's attitude map first becomes non-empty, then sets pitch and yaw
     * from the entry at key 0. It returns early when there is no gimbal or no entry at key 0.
     */
    private suspend fun syncGimbalAttitude() {
        // 从飞控控制器获取 Gimbal 控制器
        val gimbal = ((mavFlyControlRepository as? MavFlyControlRepository)
            ?.getFlyController() as FlyController?)?.getGimbal() ?: return

        // 收集云台姿态四元数
        val quaternion = gimbal.attitudeMapFlow.first { it.isNotEmpty() }[0] ?: return
        // Reads the entry at key 0 and parses the text of its quaternion q as "[w, x, y, z]". Tokens
        // that are not numbers are dropped.
        val geoData = quaternion.q.toString()

        // Example: the text "[1.0, 0.0, 0.0, 0.0]" becomes four floats w=1, x=y=z=0, which gives
        // pitch 0° and yaw 0°.
        val quaternionData =
            geoData.removePrefix("[").removeSuffix("]").split(",").mapNotNull {
                it.trim().toFloatOrNull()
            }
        // Fewer than four numbers is logged as an error and leaves both angles unchanged.
        if (quaternionData.size >= 4) {
            val w = quaternionData[0].toDouble()
            val x = quaternionData[1].toDouble()
            val y = quaternionData[2].toDouble()
            val z = quaternionData[3].toDouble()


            // 1) roll (X 轴)：atan2(eq1, 1 - 2*(x^2 + y^2))
            val num1 = 2.0 * (w * x + y * z)
            val den1 = 1.0 - 2.0 * (x * x + y * y)
            // Roll is computed but dropped by the destructuring below. Only pitch and yaw are
            // published.
            val rollRad = atan2(num1, den1)

            // 2) pitch (Y 轴)：考虑万向节锁，若 |sin(pitch)|>1 则取 ±90°
            val sinPitch = 2.0 * (w * y - z * x)
            // Clamps at ±1 because asin returns NaN outside that range. For example, a sinPitch of
            // 1.02 gives exactly +90°.
            val pitchRad = if (kotlin.math.abs(sinPitch) >= 1.0) {
                Math.copySign(kotlin.math.PI / 2.0, sinPitch)
            } else {
                asin(sinPitch)
            }

            // 3) yaw (Z 轴)：atan2(eq2, 1 - 2*(y^2 + z^2))
            val num2 = 2.0 * (x * y + w * z)
            val den2 = 1.0 - 2.0 * (y * y + z * z)
            val yawRad = atan2(num2, den2)

            // 输出为角度，便于阅读
            val (_, pitchDeg, yawDeg) = Triple(
                Math.toDegrees(rollRad),
                Math.toDegrees(pitchRad),
                Math.toDegrees(yawRad)
            )
            // Pitch lies in -90° to 90° and yaw, from atan2, in -180° to 180°.
            _pitchAngle.value = pitchDeg.toFloat()
            _bedplateHeadAngle.value = yawDeg.toFloat()

            Log2.debug(
                "Gimbal attitude synced: pitch=$pitchDeg, yaw=$yawDeg",
                "MavlinkCameraViewModel"
            )
        } else {
            Log2.error(
                "quaternion parse error: $geoData",
                "MavlinkCameraViewModel"
            )
        }
    }

    fun stopGimbalAutoControl() {
        // Does nothing beyond logging when no job exists. Nulling the field lets a later check see
        // that no job is held.
        gimbalControlJob?.cancel()
        gimbalControlJob = null
        Log2.debug("Gimbal auto control stopped", "MavlinkCameraViewModel")
    }

    /**
     * ViewModel 清理时调用，取消协程
     */
    override fun onCleared() {
        super.onCleared()
        Log2.debug("onCleared", "MavlinkCameraViewModel")
        stopGimbalAutoControl()
        job?.cancel()
        // The player is stopped before release and then set to null, so no later call reaches a
        // released player.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
