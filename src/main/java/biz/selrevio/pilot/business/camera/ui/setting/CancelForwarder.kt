/*
 * Calls onCancel once each time it is invoked and does nothing else.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import kotlin.jvm.internal.Lambda

class CancelForwarder(
    private val onCancel: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
