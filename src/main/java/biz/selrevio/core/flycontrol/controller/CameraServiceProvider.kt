/*
 * Each invoke builds a new CameraController that wraps the command object from flyController.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.camera.CameraController

class CameraServiceProvider(private val flyController: FlyController) : () -> CameraController {
    override fun invoke() = CameraController(flyController.getCommand())
}
