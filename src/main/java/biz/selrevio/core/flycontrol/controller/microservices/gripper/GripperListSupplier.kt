/*
 * Creates a new empty CopyOnWriteArrayList of FpvViewModelHolder per call; GripperController
 * passes it to lazy for listeners.
 */
package biz.selrevio.core.flycontrol.controller.microservices.gripper

import biz.selrevio.pilot.app.viewmodels.FpvViewModelHolder
import java.util.concurrent.CopyOnWriteArrayList

internal object GripperListSupplier : () -> CopyOnWriteArrayList<FpvViewModelHolder> {
    override fun invoke(): CopyOnWriteArrayList<FpvViewModelHolder> = CopyOnWriteArrayList()
}
