package messages.param

import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamKey
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController

/**
 * Written for the rebuild (missing from the first commit): reads one setting through the controller, the cached value first and
 * the vehicle otherwise. Only the member the code calls.
 */
class ParamDownloader(private val controller: ParameterController) {
    /** Q_RTL_MODE of a QuadPlane; -1 where the vehicle has no such parameter. */
    suspend fun readModeAfterDelay(): Float {
        val name = controller.resolveParamName(ParamKey.Q_RTL_MODE) ?: return -1f
        return (controller.paramCache[name] ?: controller.sendParamRequest(name)).paramValue
    }
}
