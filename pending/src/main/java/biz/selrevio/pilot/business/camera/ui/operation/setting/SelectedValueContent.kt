/*
 * Content callback that draws the button for an Int choice by passing selectedValue and
 * onValueChange to AppSettingScreens.SelectedValueButton. selectedValue is fixed at construction,
 * so showing another value needs a new instance.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

internal class SelectedValueContent(
    private val selectedValue: Int,
    private val onValueChange: Function1<Int, Unit>,
    private val changed: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        invoke(o as p, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: p, i: Int) {
        AppSettingScreens.SelectedValueButton(selectedValue, onValueChange, composer, y_2.r(this.changed or 1))
    }
}
