/*
 * Records each frame's key in the controller's faults once; a key that is already present is not
 * added again.
 */
package biz.selrevio.core.flycontrol.controller.microservices.esc

import messages.UavCanFrameMeta

class MetaIdCollector(private val escController: EscController) : (UavCanFrameMeta) -> Unit {

    override fun invoke(meta: UavCanFrameMeta) {
        if (!escController.faults.contains(meta.key)) {
            escController.faults.add(meta.key)
        }
    }
}
