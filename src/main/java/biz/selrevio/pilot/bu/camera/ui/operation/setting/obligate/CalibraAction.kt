/*
 * Zero-argument wrapper that calls the captured theCalibra callback once per invocation.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import kotlin.jvm.internal.Lambda

class CalibraAction(
    private val theCalibra: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        theCalibra.invoke()
    }
}
