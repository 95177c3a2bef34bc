/*
 * Each invoke builds a new StorageController that wraps the command object from flyController.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.storage.StorageController

class StorageServiceProvider(private val flyController: FlyController) : () -> StorageController {
    override fun invoke() = StorageController(flyController.getCommand())
}
