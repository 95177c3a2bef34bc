/*
 * Singleton factory that returns a new StandaloneController on each invoke.
 */
package biz.selrevio.core.flycontrol.controller

import standalone.StandaloneController

object StandaloneServiceProvider : () -> StandaloneController {
    override fun invoke() = StandaloneController()
}
