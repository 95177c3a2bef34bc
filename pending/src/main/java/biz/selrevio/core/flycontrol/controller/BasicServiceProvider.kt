/*
 * Singleton factory that returns a new BasicController on each invoke.
 */
package biz.selrevio.core.flycontrol.controller

import basic.BasicController

object BasicServiceProvider : () -> BasicController {
    override fun invoke() = BasicController()
}
