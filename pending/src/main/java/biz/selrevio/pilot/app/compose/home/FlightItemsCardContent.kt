package biz.selrevio.pilot.app.compose.home

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2

import app.ui.screens.loadResourcePainter
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.app.viewmodels.DroneFlightItem
import flightsetting.ui.throwInvalidApplier

/**
 * Card content: an outer column that holds an inner column with the drone image and name, then a
 * button that runs toFlyScreenCallback.
 */
class FlightItemsCardContent(
    private val toFlyScreenCallback: () -> Unit,
    private val dirty: Int,
    private val flightItemState: v4_2<*>
): (h0_2, p, Int) -> Unit {
    override fun invoke(cardScope: h0_2, composer: p, changed: Int) {
                // This is the same 0x51 mask test as the go-to-fly button, and when it skips,
                // nothing below is emitted.
                if (changed and 0x51 == 0x10 && (composer as w_2).H()) {
                    composer.V()
                } else {
                    val modifier = androidx.compose.ui.p.b
                    val cardModifier = androidx.compose.foundation.layout.a_2.t(
                        androidx.compose.foundation.s_2.e(q3_2.c, u_2.e, c0_2.a),
                        20f
                    )
                    val verticalArrangement = m_2.g
                    val horizontalAlignment = androidx.compose.ui.b_2.n
                    val composerImpl = composer as w_2

                    // 外层 Column
                    composerImpl.b0(-483455358)
                    val outerMeasurePolicy = g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
                    composerImpl.b0(-1323940314)
                    val outerKeyHash = composerImpl.P
                    val outerLocalMap = composerImpl.q()
                    val nodeFactory = androidx.compose.ui.node.s_2.b
                    val outerContent = androidx.compose.ui.layout.w_2.m(cardModifier)
                    // Computed once and reused for the inner column, so throwInvalidApplier is
                    // reached before either node is started.
                    val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2<*>
                    if (!hasValidApplier) {
                        throwInvalidApplier()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.p(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.s_2.f
                    setComposerValue(composerImpl, outerMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.s_2.e
                    setComposerValue(composerImpl, outerLocalMap, setLocalMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
                    // The hash is written only when O is true or Q() returns a different value, so
                    // an equal hash is not set again.
                    if (composerImpl.O || composerImpl.Q() != outerKeyHash) {
                        androidx.activity.b_2.u(outerKeyHash, composerImpl, outerKeyHash, setCompositeKeyHash)
                    }
                    // Opens the outer column's content, which the last z call closes after the
                    // button.
                    androidx.activity.b_2.v(0, outerContent, l3_2(composerImpl), composerImpl, 2058660585)

                    // 内层 Column：图片与名称
                    composerImpl.b0(-483455358)
                    val innerMeasurePolicy = g0_2.a(m_2.c, horizontalAlignment, composerImpl)
                    composerImpl.b0(-1323940314)
                    val innerKeyHash = composerImpl.P
                    val innerLocalMap = composerImpl.q()
                    val innerContent = androidx.compose.ui.layout.w_2.m(modifier)
                    if (!hasValidApplier) {
                        throwInvalidApplier()
                    }
                    composerImpl.e0()
                    if (composerImpl.O) {
                        composerImpl.p(nodeFactory)
                    } else {
                        composerImpl.q0()
                    }
                    setComposerValue(composerImpl, innerMeasurePolicy, setMeasurePolicy)
                    setComposerValue(composerImpl, innerLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.Q() != innerKeyHash) {
                        androidx.activity.b_2.u(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
                    }
                    androidx.activity.b_2.v(0, innerContent, l3_2(composerImpl), composerImpl, 2058660585)

                    // 飞行器图片
                    val imageModifier = androidx.compose.foundation.layout.a_2.h(q3_2.f(modifier, 1.0f), 2.0f)
                    // The state is cast to DroneFlightItem on each read, for the icon and again
                    // for the name, and any other value type throws ClassCastException.
                    androidx.compose.foundation.s_2.c(
                        loadResourcePainter((flightItemState.getValue() as DroneFlightItem).icon, composerImpl),
                        null, imageModifier, null, null, 0.0f, null,
                        composerImpl, 440, 120
                    )
                    val nameModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
                    el.b(
                        (flightItemState.getValue() as DroneFlightItem).name, nameModifier,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        z_2.L(composerImpl).i, composerImpl, 48, 0, 65532
                    )
                    // Closes the inner column before the button starts, so the button is placed
                    // under the image and name in the outer column.
                    androidx.activity.b_2.z(composerImpl, false, true, false, false)

                    // "去飞行"按钮，点击回调按 toFlyScreenCallback 缓存
                    val buttonModifier = q3_2.w(modifier, 100f, 0.0f, 2)
                    // Group 1157296644 holds only the cached click action and is closed by
                    // u(false) right after.
                    composerImpl.b0(1157296644)
                    val callbackChanged = composerImpl.h(toFlyScreenCallback)
                    var onClick = composerImpl.Q()
                    // A new action is built only when h() reports a different callback or the slot
                    // holds o_2.a. Otherwise the stored instance is reused across recompositions.
                    if (callbackChanged || onClick == androidx.compose.runtime.o_2.a) {
                        onClick = ToFlyScreenClickAction(toFlyScreenCallback)
                        composerImpl.n0(onClick)
                    }
                    composerImpl.u(false)
                    // The cast is unchecked, and the branch above only ever stores a
                    // ToFlyScreenClickAction in this slot.
                    @Suppress("UNCHECKED_CAST")
                    z_2.b(
                        onClick as () -> Unit, buttonModifier, false, null, null, null, null, null, null,
                        FlyControlContent.buttonContent, composerImpl, 805306416, 508
                    )
                    // Closes the outer column opened at the top, and it must stay the last call to
                    // keep opens and closes matched.
                    androidx.activity.b_2.z(composerImpl, false, true, false, false)
                }
    }
}
