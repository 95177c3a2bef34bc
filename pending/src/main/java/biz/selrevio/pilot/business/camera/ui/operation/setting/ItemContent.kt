/*
 * Content callback that draws one AiRecognitionType through AppSettingScreens.SettingItem. The Int
 * passed at call time is ignored; only the stored changed value is used.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.camera.model.AiRecognitionType
import kotlin.jvm.internal.Lambda
import screens.AppSettingScreens

internal class ItemContent(
    private val item: AiRecognitionType,
    private val changed: Int,
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(o: Any?, o1: Any?): Any {
        invoke(o as p, (o1 as Number).toInt())
        return Unit
    }

    fun invoke(composer: p, i: Int) {
        // changed or 1 forces the lowest bit on, so 4 becomes 5 and 5 stays 5.
        AppSettingScreens.SettingItem(item, composer, y_2.r(this.changed or 1))
    }
}
