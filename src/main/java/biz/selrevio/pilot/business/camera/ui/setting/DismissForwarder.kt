/*
 * Calls dismissCallback each time it is invoked. DeviceSelectionCard stores one for its dismiss
 * button.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import kotlin.jvm.internal.Lambda

class DismissForwarder(
    private val dismissCallback: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
