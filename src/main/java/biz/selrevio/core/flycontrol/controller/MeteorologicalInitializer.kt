/*
 * Builds a MeteorologicalController from the controller's scope alone, read each time the factory
 * is invoked. Unlike most sibling factories, it needs no session.
 */
package biz.selrevio.core.flycontrol.controller

import biz.selrevio.core.flycontrol.controller.microservices.meteorological.MeteorologicalController

class MeteorologicalInitializer(
    private val controller: FlyController
) : () -> MeteorologicalController {
    override fun invoke(): MeteorologicalController {
        return MeteorologicalController(
            controller.scope
        )
    }
}
