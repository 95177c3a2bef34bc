package biz.selrevio.core.flycontrol.controller.microservices.parameter

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameLookup
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import biz.selrevio.core.flycontrol.controller.microservices.frame.Px4FrameClass
import d6.AutopilotType
import d6.VehicleType
import f3.FlyControlClientBase
import q3.VehicleState
import messages.CalibrationMode
import messages.EscItem
import messages.GpsMode
import messages.RcInOption
import x5.ParamValue
import java.util.LinkedHashMap

class ThermalAiSrOptionClickAction {
    lateinit var sender: FlyControlClientBase
    lateinit var vehicleConfig: VehicleState
    lateinit var paramCache: LinkedHashMap<String, ParamValue>

    /** 获取多旋翼机架类型代号 */
    suspend fun getFrameClass(): FrameClass2? {
        val flightController = vehicleConfig.info
        val autopilotType = flightController.autopilotType
        val vehicleType = flightController.vehicleType
        // PX4 builds the frame class from the vehicle type without reading any parameter.
        if (autopilotType == AutopilotType.PX4) {
            return Px4FrameClass(vehicleType.value, vehicleType.name)
        }
        val paramName = resolveParamName(ParamKey.FRAME_CLASS) ?: return null
        // The cached value is tried first. If it is missing or has no match, a fresh value is
        // requested.
        val param = paramCache[paramName]
        if (param != null) {
            // toInt truncates the float, so 2.9 becomes 2.
            val frameClass = FrameLookup.findFrameClass(getVehicleType(), param.value.toInt())
            if (frameClass != null) {
                return frameClass
            }
        }
        val paramValue = sendParamRequest(paramName).value.toInt()
        return FrameLookup.findFrameClass(getVehicleType(), paramValue)
    }

    /** 获取多旋翼机架配置代号 */
    suspend fun getFrameType(): FrameType? {
        val paramName = resolveParamName(ParamKey.FRAME_TYPE) ?: return null
        val param = paramCache[paramName]
        if (param != null) {
            val frameType = FrameLookup.findFrameType(getVehicleType(), param.value.toInt())
            if (frameType != null) {
                return frameType
            }
        }
        val paramValue = sendParamRequest(paramName).value.toInt()
        return FrameLookup.findFrameType(getVehicleType(), paramValue)
    }

}
