/*
 * Builds the device selection card as three columns that share one arrangement, one horizontal
 * alignment and one node factory. The outer column is sized and padded from the caller's modifier.
 * The inner column holds the connect-device title, a reset button and the device list, and the
 * footer holds a dismiss button. Each column is emitted by the same fixed sequence of composer
 * calls, and the three b_2.v openings are matched by three b_2.z calls. The reset and dismiss
 * handlers are stored through the composer and rebuilt only when their callback changes.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.camera.model.ScanCameraDevice
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables
import kotlin.jvm.internal.Lambda
import screens.setComposerValue
import state.ResetState

/**
 * dirty is never read here. Like deviceList, selectCallback and resetStateList, it is only
 * forwarded to DeviceListLazyContent, while resetCallback also feeds the reset button.
 */
class DeviceSelectionCard(
    private val modifier: Modifier,
    private val resetCallback: (Any?, Any?) -> Unit,
    private val dirty: Int,
    private val deviceList: List<ScanCameraDevice>,
    private val selectCallback: (Any?) -> Unit,
    private val resetStateList: List<ResetState>,
    private val dismissCallback: () -> Unit
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.h0_2, Composer, Int) -> Unit {
    /**
     * columnScope is unused. The cast in the skip check runs only when the mask matches, but the
     * later cast to composer runs every time and throws for any Composer that is not a
     * ComposerImpl.
     */
    override fun invoke(
        columnScope: androidx.compose.foundation.layout.h0_2, parentComposer: Composer, i: Int
    ) {
        // For i = 16, 16 and 0x51 gives 16, so when H() also returns true, V() runs and nothing
        // below is built. For i = 17 the mask gives 17 and the card is built.
        if ((i and 0x51) == 16 && (parentComposer as ComposerImpl).H()) {
            parentComposer.V()
            return
        }
        // Uses 0.5f with q3_2.f and 0.8f with q3_2.c. The device list further down uses 1f and
        // 0.75f with the same two calls.
        val cardModifier = q3_2.c(q3_2.f(modifier, 0.5f), 0.8f)
        val largePadding = 20f
        val paddedModifier = androidx.compose.foundation.layout.a_2.v(cardModifier, largePadding, 0f, 2)
        val centerHorizontally = androidx.compose.ui.b_2.n
        val composer = parentComposer as ComposerImpl
        // Outer column holding the inner column and the footer
        composer.b0(-483455358)
        val arrangement = androidx.compose.foundation.layout.m_2.c
        val outerPolicy = androidx.compose.foundation.layout.g0_2.a(arrangement, centerHorizontally, composer)
        composer.b0(-1323940314)
        // Read before the node is created. After the policy and locals are set it is compared with
        // Q(), and b_2.u runs when the two differ or when O is true.
        val outerKeyHash = composer.P
        val outerLocals = composer.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val outerContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
        val applierValid = composer.a is androidx.compose.runtime.e_2
        if (!applierValid) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setComposerValue(composer, outerPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        setComposerValue(composer, outerLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        if (composer.O || composer.Q() != outerKeyHash) {
            androidx.activity.b_2.u(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, outerContent, l3_2(composer), composer, 2058660585)
        // Inner column: title, reset button and device list
        composer.b0(-483455358)
        // The bare Modifier adds nothing, so the inner column's layout and the reset button's fade
        // start from an empty chain.
        val baseModifier = Modifier
        val innerPolicy = androidx.compose.foundation.layout.g0_2.a(arrangement, centerHorizontally, composer)
        composer.b0(-1323940314)
        val innerKeyHash = composer.P
        val innerLocals = composer.q()
        val innerContent = androidx.compose.ui.layout.w_2.m(baseModifier)
        if (!applierValid) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, innerPolicy, setMeasurePolicy)
        setComposerValue(composer, innerLocals, setLocals)
        if (composer.O || composer.Q() != innerKeyHash) {
            androidx.activity.b_2.u(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, innerContent, l3_2(composer), composer, 2058660585)
        // The title starts again from the caller's modifier rather than the padded card modifier.
        // It passes largePadding (20f) in the slot where the reset button, the list and the footer
        // pass smallPadding (10f).
        val titleModifier =
            androidx.compose.foundation.layout.a_2.x(q3_2.y(modifier, null, 3), 0f, largePadding, 0f, 0f, 13)
        val stringResource =
            androidx.work.impl.model.f_2.v0(R.string.camera_connect_device, composer)
        val titleStyle = androidx.compose.material3.z_2.L(composer).i
        el.b(
            stringResource,
            titleModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            0,
            0,
            65020
        )
        val fadedModifier = androidx.compose.ui.draw.i_2.i(baseModifier, 0.8f)
        val smallPadding = 10f
        val resetButtonModifier =
            androidx.compose.foundation.layout.a_2.x(fadedModifier, 0f, smallPadding, 0f, 0f, 13)
        // Remembered click handler, recreated when the reset callback changes
        composer.b0(1157296644)
        val resetChanged = composer.h(resetCallback)
        // Reuses the value from Q() unless h reports a changed resetCallback or that value equals
        // o_2.a. This keeps one handler object across passes, and the cast below relies on it
        // being a ResetAction.
        var resetAction = composer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (resetChanged || resetAction == empty) {
            resetAction = ResetAction(resetCallback)
            composer.n0(resetAction)
        }
        composer.u(false)
        androidx.compose.material3.z_2.b(
            resetAction as () -> Unit,
            resetButtonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SettingComposableSingletons.settingItemLambda10,
            composer,
            805306416,
            508
        )
        // Every field except dismissCallback goes to DeviceListLazyContent. The list modifier also
        // starts from the caller's modifier.
        androidx.compose.foundation.lazy.p.a(
            androidx.compose.foundation.layout.a_2.x(
                q3_2.c(
                    q3_2.f(modifier, 1f),
                    0.75f
                ), 0f, smallPadding, 0f, 0f, 13
            ), null, null, false, null, null, null, false,
            DeviceListLazyContent(deviceList, modifier, selectCallback, dirty, resetStateList, resetCallback),
            composer, 0, 254
        )
        // This single call comes right after the list and before the footer column opens, so the
        // footer sits outside the inner column.
        androidx.activity.b_2.z(composer, false, true, false, false)
        // Footer column with the dismiss button
        val footerModifier =
            androidx.compose.foundation.layout.a_2.x(q3_2.f(modifier, 1f), 0f, smallPadding, 0f, 0f, 13)
        composer.b0(-483455358)
        val footerPolicy = androidx.compose.foundation.layout.g0_2.a(arrangement, centerHorizontally, composer)
        composer.b0(-1323940314)
        val footerKeyHash = composer.P
        val footerLocals = composer.q()
        val footerContent = androidx.compose.ui.layout.w_2.m(footerModifier)
        if (!applierValid) {
            FlightSettingComposables.throwInvalidApplier()
        }
        composer.e0()
        if (composer.O) {
            composer.p(nodeFactory)
        } else {
            composer.q0()
        }
        setComposerValue(composer, footerPolicy, setMeasurePolicy)
        setComposerValue(composer, footerLocals, setLocals)
        if (composer.O || composer.Q() != footerKeyHash) {
            androidx.activity.b_2.u(footerKeyHash, composer, footerKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, footerContent, l3_2(composer), composer, 2058660585)
        composer.b0(1157296644)
        val dismissChanged = composer.h(dismissCallback)
        var dismissAction = composer.Q()
        // Follows the same rebuild rule as the reset handler. A new DismissForwarder, which calls
        // dismissCallback, is stored only on a change or when the value is o_2.a.
        if (dismissChanged || dismissAction == empty) {
            dismissAction = DismissForwarder(dismissCallback)
            composer.n0(dismissAction)
        }
        composer.u(false)
        // This button gets no modifier of its own; the footer column's modifier carries the 1f and
        // 10f values.
        androidx.compose.material3.z_2.b(
            dismissAction as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            SettingComposableSingletons.settingItemLambda11,
            composer,
            805306368,
            510
        )
        androidx.activity.b_2.z(composer, false, true, false, false)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
