/*
 * No-argument callback that binds one fixed ModeOption to onModeChange, so each call reports that
 * same mode.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import kotlin.jvm.internal.Lambda

internal class ModeSelectAction(
    private val onModeChange: Function1<ModeOption, Unit>,
    private val mode: ModeOption,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        select()
        return Unit
    }

    fun select() {
        onModeChange.invoke(mode)
    }
}
