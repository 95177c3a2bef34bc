/*
 * Each invoke builds a new ActivationController from the command and parameter objects that
 * flyController returns.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationController

class ActivationServiceProvider(private val flyController: FlyController) : () -> ActivationController {
    override fun invoke() = ActivationController(flyController.getCommand(), flyController.getParameter())
}
