/*
 * Replays one FrameClassSelector call from captured arguments. The untyped invoke casts its two
 * arguments and forwards them to the typed invoke. The typed invoke then passes the stored class,
 * type, data, icon and both callbacks through unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass2
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClassData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import widgets.FrameClassSelector

/**
 * 含义：FrameClassSelectorContent 类型，用捕获的参数重新组合机架类型选择组件。
 */
internal class FrameClassSelectorContent(
    private val currentClass: FrameClass2,
    private val currentType: FrameType,
    private val frameClassData: FrameClassData,
    private val frameIcon: Int,
    private val clickedFrameClassCallback: (Any?) -> Unit,
    private val selectedFrameTypeCallback: (Any?) -> Unit,
    private val changed: Int
) : (Any?, Any?) -> Unit {
    /**
     * 重新组合机架类型选择组件。
     */
    override fun invoke(composer: Any?, changedFlags: Any?) {
        // changedFlags must be a Number or the cast throws; composer may be null.
        invoke(composer as Composer?, (changedFlags as Number).toInt())
    }

    fun invoke(composer: Composer?, changedFlags: Int) {
        // The flags come from the captured changed with its lowest bit set, run through y_2.r; the
        // changedFlags argument is ignored here. For example, changed = 6 becomes 7.
        FrameClassSelector(currentClass, currentType, frameClassData, frameIcon, clickedFrameClassCallback, selectedFrameTypeCallback, composer, y_2.r(changed or 1))
    }
}
