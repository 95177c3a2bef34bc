/*
 * Calls onConfirm once each time it is invoked and does nothing else.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import kotlin.jvm.internal.Lambda

class ConfirmForwarder(
    private val onConfirm: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onConfirm.invoke()
    }
}
