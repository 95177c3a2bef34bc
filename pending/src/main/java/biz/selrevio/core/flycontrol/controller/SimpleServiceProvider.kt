/*
 * Singleton factory that returns a new SimpleController on each invoke.
 */
package biz.selrevio.core.flycontrol.controller

import simple.SimpleController

object SimpleServiceProvider : () -> SimpleController {
    override fun invoke() = SimpleController()
}
