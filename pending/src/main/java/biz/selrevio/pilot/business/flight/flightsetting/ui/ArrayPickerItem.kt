/*
 * Holds every argument of a ButtonComponents.ArrayPicker call so the call can run later as a
 * two-argument function with a fresh Composer.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import components.ButtonComponents
import kotlin.jvm.internal.Lambda

class ArrayPickerItem(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val array: Array<String>,
    private val width: Float,
    private val onClick: Function1<Any?, Any?>,
    private val changed: Int,
    private val default: Int
): Lambda<Any?>(2), Function2<Any?, Any?, Any?>{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A non-Composer or non-Number argument throws ClassCastException.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changedFlags: Int) {
        // changedFlags is not used; the stored changed value gets its lowest bit set, so 6 becomes
        // 7, before it goes through y_2.r.
        ButtonComponents.ArrayPicker(modifier, title, value, array, width, onClick, composer, y_2.r(changed or 1), default)
    }
}
