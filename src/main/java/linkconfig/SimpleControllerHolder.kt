package linkconfig

import biz.selrevio.core.rcu.controller.ReceiverListenerRegistry
import link.config.ControllerHolder

/** Written for the rebuild (missing from the first commit): a [ControllerHolder] whose controller is set after it is made. */
class SimpleControllerHolder : ControllerHolder {
    override var controller: ReceiverListenerRegistry? = null
}
