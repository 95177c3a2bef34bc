/*
 * Each invoke builds a BatteryController from flyController's parameter and command objects plus
 * its coroutine scope.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryController

class BatteryServiceProvider(private val flyController: FlyController) : () -> BatteryController {
    override fun invoke() = BatteryController(flyController.getParameter(), flyController.getCommand(),
        flyController.scope)
}
