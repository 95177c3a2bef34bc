/*
 * Each invoke builds a GimbalController from flyController's command object and coroutine scope.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.gimbal.GimbalController

class GimbalServiceProvider(private val flyController: FlyController) : () -> GimbalController {
    override fun invoke() = GimbalController(flyController.getCommand(), flyController.scope)
}
