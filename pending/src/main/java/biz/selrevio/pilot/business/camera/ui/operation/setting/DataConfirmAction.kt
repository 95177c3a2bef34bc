/*
 * No-argument click callback that passes data.value to controlViewModel.onDataSelect. The value is
 * read each time select runs, not when the action is built.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlin.jvm.internal.Lambda

internal class DataConfirmAction(
    private val controlViewModel: CameraControlViewModel,
    private val data: AIModelTypeData,
) : Lambda<Any>(0), Function0<Any> {
    fun select() {
        controlViewModel.onDataSelect(data.value)
    }

    override fun invoke(): Any {
        select()
        return Unit
    }
}
