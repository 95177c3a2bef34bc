/*
 * Content callback that draws one ModeOption as a button through AppSettingScreens.ModeItemButton,
 * passing the selected flag and onModeChange through unchanged. The Int passed at call time is
 * ignored; only the stored changed value, with its lowest bit set, goes to y_2.r.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

internal class ModeItemContent(
    private val mode: ModeOption,
    private val selected: Boolean,
    private val onModeChange: Function1<ModeOption, Unit>,
    private val changed: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        invoke(o as p, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: p, i: Int) {
        AppSettingScreens.ModeItemButton(
            mode,
            selected,
            onModeChange,
            composer,
            y_2.r(changed or 1)
        )
    }
}
