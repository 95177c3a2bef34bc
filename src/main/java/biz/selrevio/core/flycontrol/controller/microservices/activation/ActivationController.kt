/*
 * Switches activation on or off by sending a CommandLong to the illuminator component and waiting
 * for its result, and reads the activation state back through a parameter request. activate and
 * deactivate build the same command, differing only in param1's action value, and both report true
 * only on an accepted result.
 */
package biz.selrevio.core.flycontrol.controller.microservices.activation

import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.minimal.MavComponent
import mavlink.siyi.SiyiUomAction
import mavlink.siyi.SiyiUomSetActivationState as SiyiUomCommand
import vehicle.targetSystemId

class ActivationController(
    private val commandController: CommandController,
    private val parameterController: ParameterController,
) {
    private val logTag: String = "SIYI_UOM_ACT"

    suspend fun activate(): Boolean {
        val request = CommandLong.builder {
            // targetSystemId() is evaluated on each call, so a changed system id applies to the
            // next request.
            targetSystem = targetSystemId()
            targetComponent =
                MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            command = MavEnumValue.fromValue(
                SiyiUomCommand.SIYI_UOM_SET_ACTIVATION_STATE.value
            )
            // The action enum value is converted to Float because CommandLong parameters are
            // floats. This is the only field that differs from deactivate.
            param1 = SiyiUomAction.SIYI_UOM_ACTION_ACTIVATE.value.toFloat()
        }
        // Any result other than MavResult.ACCEPTED yields false, so callers cannot tell a
        // rejection from other outcomes.
        return commandController.sendCommandAndWait(request) == MavResult.ACCEPTED
    }

    suspend fun deactivate(): Boolean {
        val request = CommandLong.builder {
            targetSystem = targetSystemId()
            targetComponent =
                MavComponent.MAV_COMP_ID_ILLUMINATOR.value.toUByte()
            command = MavEnumValue.fromValue(
                SiyiUomCommand.SIYI_UOM_SET_ACTIVATION_STATE.value
            )
            param1 = SiyiUomAction.SIYI_UOM_ACTION_DEACTIVATE.value.toFloat()
        }
        return commandController.sendCommandAndWait(request) == MavResult.ACCEPTED
    }

    // The activation parameter reads 1 while activation is enabled.
    suspend fun isActivationEnabled(): Boolean {
        // logTag is passed as the only argument here, so editing that field also changes this
        // request.
        val parameter = parameterController.sendParamRequest(logTag)
        // toInt drops any fractional part before comparing, e.g. 1.7 becomes 1 and counts as
        // enabled, while 0.9 becomes 0 and does not.
        return parameter.paramValue.toInt() == 1
    }
}
