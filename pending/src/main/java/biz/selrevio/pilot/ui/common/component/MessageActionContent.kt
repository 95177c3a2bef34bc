/*
 * Draws a padded node holding the message text and, only when actionText is non-null, a nested box
 * with a clickable action text. Everything is done through direct composer calls on p cast to w_2.
 * Each node block runs the same sequence: b0 keys, then e0, then p or q0 chosen by O, then
 * setComposerValue, the b_2.u check and b_2.v. Each block ends with its own b_2.z call.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import flightsetting.ui.FlightSettingComposables
import uikit.UiHelpers

class MessageActionContent(
    private val message: String,
    private val dirty: Int,
    private val actionText: String?,
    private val onActionClick: () -> Unit
) : (androidx.compose.runtime.p, Int) -> Unit {

    override fun invoke(p: androidx.compose.runtime.p, i1: Int) {
        // V() is called and nothing else runs only when i1 masked with 11 equals 2 and H() returns
        // true. For example, i1 = 2 reaches that check, but i1 = 3 does not.
        if ((i1 and 11) == 2) {
            val w = p as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        // The cast has no guard, so a p that is not a w_2 throws ClassCastException here.
        val composer = p as androidx.compose.runtime.w_2
        val padding = androidx.compose.foundation.layout.a_2.u(
            androidx.compose.ui.p.b,
            12f,
            8f
        )
        val center = androidx.compose.foundation.layout.m_2.g
        val centerAlignment = androidx.compose.ui.b_2.k
        run {
            composer.b0(693286680)
            val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(center, centerAlignment, composer)
            composer.b0(-1323940314)
            val localMap = composer.P
            val localsModifier = composer.q()
            val update = androidx.compose.ui.node.s_2.b
            val composed = androidx.compose.ui.layout.w_2.m(padding)
            // If composer.a is not an e_2, throwInvalidApplier runs first. A NullPointerException
            // follows in case it returns, so nothing below executes.
            if (composer.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.throwInvalidApplier()
                throw NullPointerException()
            }
            composer.e0()
            if (composer.O) {
                composer.p(update)
            } else {
                composer.q0()
            }
            UiHelpers.setComposerValue(composer, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)
            UiHelpers.setComposerValue(composer, localsModifier, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // b_2.u runs only when O is true or Q() no longer equals localMap, which was read from
            // composer.P before the node calls.
            if (composer.O || composer.Q() != localMap) {
                androidx.activity.b_2.u(localMap, composer, localMap, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, composed, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
            val textContent = androidx.compose.material3.z_2.L(composer).n
            // Only dirty masked with 14 reaches el.b. For example, dirty = 31 gives 14 and dirty =
            // 1 gives 0.
            el.b(
                message,
                null,
                androidx.compose.material3.z_2.G(composer).v,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                textContent,
                composer,
                dirty and 14,
                0,
                65530
            )
            run {
                composer.b0(-1220459030)
                // With a null actionText the b0 key is still issued, but only the message text is
                // emitted.
                if (actionText != null) {
                    // Of the four amounts passed to x, only the first one, 32f, is non-zero.
                    val actionModifier = androidx.compose.foundation.layout.a_2.x(
                        androidx.compose.ui.p.b,
                        32f, 0f, 0f, 0f, 14
                    )
                    // Remembered click handler, recreated when onActionClick changes
                    composer.b0(1157296644)
                    val clickChanged = composer.h(onActionClick)
                    var actionClickHandler = composer.Q()
                    // A new ActionClickInvoker is built and stored with n0 when h reports true or
                    // the slot from Q() equals o_2.a. Otherwise the instance returned by Q() is
                    // reused.
                    if (clickChanged || actionClickHandler == androidx.compose.runtime.o_2.a) {
                        actionClickHandler = ActionClickInvoker(onActionClick)
                        composer.n0(actionClickHandler)
                    }
                    composer.u(false)
                    // The unchecked cast assumes the slot holds a () -> Unit, as the
                    // ActionClickInvoker written by n0 does.
                    @Suppress("UNCHECKED_CAST")
                    val actionContent = androidx.compose.foundation.s_2.l(
                        actionModifier, false, actionClickHandler as () -> Unit
                        , 7
                    )
                    run {
                        val alignment = androidx.compose.ui.b_2.f
                        composer.b0(733328855)
                        // This block follows the same node sequence as the outer one, using
                        // u_2.c(b_2.f, false) as the measure policy and the click modifier as
                        // content. It reuses setCompositeKeyHash from the outer block.
                        val centerBoxMeasurePolicy = androidx.compose.foundation.layout.u_2.c(alignment, false, composer)
                        composer.b0(-1323940314)
                        val actionLocalMap = composer.P
                        val actionLocalsModifier = composer.q()
                        val actionUpdate = androidx.compose.ui.node.s_2.b
                        val actionComposed = androidx.compose.ui.layout.w_2.m(actionContent)
                        if (composer.a !is androidx.compose.runtime.e_2) {
                            FlightSettingComposables.throwInvalidApplier()
                            throw NullPointerException()
                        }
                        composer.e0()
                        if (composer.O) {
                            composer.p(actionUpdate)
                        } else {
                            composer.q0()
                        }
                        UiHelpers.setComposerValue(composer, centerBoxMeasurePolicy, androidx.compose.ui.node.s_2.f)
                        UiHelpers.setComposerValue(composer, actionLocalsModifier, androidx.compose.ui.node.s_2.e)
                        if (composer.O || composer.Q() != actionLocalMap) {
                            androidx.activity.b_2.u(actionLocalMap, composer, actionLocalMap, setCompositeKeyHash)
                        }
                        androidx.activity.b_2.v(0, actionComposed, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
                        val actionStyle = androidx.compose.material3.z_2.L(composer).n
                        // actionText is smart-cast to String inside the null check. It receives
                        // field e from z_2.G and i_2(6), and passes 0 instead of masked dirty
                        // bits.
                        el.b(
                            actionText,
                            null,
                            androidx.compose.material3.z_2.G(composer).e,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            androidx.compose.ui.text.style.i_2(6),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            actionStyle,
                            composer,
                            0,
                            0,
                            65018
                        )
                        androidx.activity.b_2.z(composer, false, true, false, false)
                    }
                }
            }
        }
        // The outer node's b_2.z and u(false) run after the optional action block, whichever
        // branch was taken.
        androidx.activity.b_2.z(composer, false, false, true, false)
        composer.u(false)
    }
}
