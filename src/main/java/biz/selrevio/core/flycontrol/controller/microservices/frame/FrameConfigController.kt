/*
 * Reads and writes a vehicle's frame configuration. loadFrameConfig takes the vehicle and
 * autopilot type from VehicleState, reads the frame class and type through ParameterController,
 * and packs them with a list of selectable classes into FrameData. checkFrameConfig writes a
 * chosen class and then a type through the same controller. getFrameTypes is a fixed table of the
 * layouts offered for each class.
 */
package biz.selrevio.core.flycontrol.controller.microservices.frame

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavType
import kotlinx.coroutines.CoroutineScope
import messages.MavTypeMapper
import messages.VehicleType
import vehicle.VehicleState

/**
 * Keeps no state of its own: each call reads live values from VehicleState and
 * ParameterController, and the scope parameter is not stored.
 */
class FrameConfigController(
    scope: CoroutineScope,
    private val heartBeatController: VehicleState,
    private val parameterController: ParameterController
) {

    /** 获取机架配置 */
    suspend fun loadFrameConfig(): FrameData? {
        val heartbeat = heartBeatController.vehicleInfo
        val vType: MavType = heartbeat.vehicleType
        val aType: MavAutopilot = heartbeat.autopilotType
        //只针对飞控类型为ArduPilot和PX4才有效
        val vehicleType = MavTypeMapper.toVehicleType(vType)
        // Any autopilot other than ArduPilot or PX4 returns null before a single parameter is
        // read.
        if (!(aType == MavAutopilot.ARDUPILOTMEGA
                    || aType == MavAutopilot.PX4)
        ) {
            return null
        }
        //获取机架类型
        val frameClass = parameterController.getFrameClass()
        // On PX4 the frame type is a new Px4FrameType rather than a parameter read, so only the
        // frame class comes from the vehicle there.
        val frameType = if (aType == MavAutopilot.PX4) {
            Px4FrameType()
        }else{
            parameterController.getFrameType()
        }
        // If either value is null, the whole result is null rather than a partial FrameData.
        if (frameClass == null || frameType == null) {
            return null
        }
        //生成可选机架
        val frameClassList: List<FrameClassData> = if (
            vehicleType == VehicleType.MultiRotor
            && aType == MavAutopilot.ARDUPILOTMEGA
        ) {
            // Only an ArduPilot multirotor gets selectable classes, each paired with its layouts
            // from getFrameTypes. Every other vehicle, PX4 included, gets an empty list.
            listOf(
                FrameClassData(FrameClass.QUAD, getFrameTypes(FrameClass.QUAD)), //四旋翼
                FrameClassData(FrameClass.HEXA, getFrameTypes(FrameClass.HEXA)), //六旋翼
                FrameClassData(FrameClass.OCTA, getFrameTypes(FrameClass.OCTA)), //八旋翼
                FrameClassData(FrameClass.OCTA_QUAD, getFrameTypes(FrameClass.OCTA_QUAD)), //八旋翼
                FrameClassData(FrameClass.TRI, getFrameTypes(FrameClass.TRI)), //三旋翼
            )
        } else {
            listOf()
        }
        return FrameData(frameClass, frameType, frameClassList)

    }

    /**
     * Returns true only when every requested write succeeds. With a null frameType only the class
     * is written. Otherwise the type is written only after the class write returned true.
     */
    suspend fun checkFrameConfig(frameClass: FrameClass2, frameType: FrameType?): Boolean {
        //写入机架
        // writeFrameClass gives null when the parameter has no name on this autopilot: not written.
        var result = parameterController.writeFrameClass(frameClass) ?: false
        if (frameType == null) {
            return result
        }
        if (!result) {
            return false //先写入机架、再类型
        }
        //写入机架类型
        result = parameterController.setFrameType(frameType)
        return result
    }


    companion object {
        /**
         * Maps a frame class to the layouts offered for it. For example, HEXA gives X and PLUS,
         * and TRI gives only X. Any class not listed gives an empty list.
         */
        fun getFrameTypes(frameClass: FrameClass): List<DefaultFrameType> {
            return when (frameClass) {
                FrameClass.QUAD -> {
                    listOf(
                        DefaultFrameType.X,
                        DefaultFrameType.PLUS,
                        DefaultFrameType.V,
                        DefaultFrameType.H,
                        DefaultFrameType.V_TAIL,
                        DefaultFrameType.A_TAIL
                    )
                }

                FrameClass.HEXA -> {
                    listOf(
                        DefaultFrameType.X,
                        DefaultFrameType.PLUS,
                    )
                }

                FrameClass.OCTA -> {
                    listOf(
                        DefaultFrameType.X,
                        DefaultFrameType.PLUS,
                        DefaultFrameType.V,
                        DefaultFrameType.H,
                    )
                }

                FrameClass.OCTA_QUAD -> {
                    listOf(
                        DefaultFrameType.X,
                        DefaultFrameType.PLUS,
                        DefaultFrameType.V,
                        DefaultFrameType.H,
                    )
                }

                FrameClass.TRI -> {
                    listOf(
                        DefaultFrameType.X,
                    )
                }

                else -> {
                    listOf()
                }
            }
        }
    }

}
