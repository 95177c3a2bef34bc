/*
 * Content callback that draws a CameraSettingProps section through AppSettingScreens.PropsSection,
 * together with the view model. It ignores the Int passed at call time and sends the stored
 * changed value with its lowest bit set, so 6 becomes 7.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

internal class PropsContent(
    private val controlViewModel: CameraControlViewModel,
    private val props: CameraSettingProps,
    private val changed: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        invoke(o as p, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: p, i: Int) {
        AppSettingScreens.PropsSection(controlViewModel, props, composer, y_2.r(this.changed or 1))
    }
}
