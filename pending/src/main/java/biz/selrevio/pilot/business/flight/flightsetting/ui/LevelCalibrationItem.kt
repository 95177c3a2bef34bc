package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import common.ComposeErrors
import shared.NodeUpdater

/**
 * This list item shows a title above a centred button that starts level calibration. The outcome
 * is reported through the complete and fail dialog flags passed in here.
 */
class LevelCalibrationItem(
    private val viewModel: FlightControlSettingViewModel,
    private val showLevelCalibrationCompleteDialog: MutableState<Boolean>,
    private val showLevelCalibrationFailDialog: MutableState<Boolean>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The mask is 0x51 and the expected value 16 because a LazyItemScope is passed along with
        // the composer.
        if (changed and 0x51 != 16 || !(composer as ComposerImpl).H()) {
            val modifier = androidx.compose.ui.p.b
            // The same top padding is used for the column and for the button inside the box.
            val topPadding = 10f
            val columnModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
            val impl = composer as ComposerImpl

            // Column: title text followed by a centred box with the calibration button.
            impl.b0(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c,
                androidx.compose.ui.b_2.m,
                impl,
            )
            impl.b0(-1323940314)
            val columnKeyHash = impl.P
            val columnLocals = impl.q()
            val factory = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
            // This applier check is computed once and reused for the box below, so both layouts
            // rely on the same result.
            val validApplier = impl.a is androidx.compose.runtime.e_2
            if (!validApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.e0()
            if (impl.O) {
                impl.p(factory)
            } else {
                impl.q0()
            }
            // The policy, locals and key-hash setters are fetched once here and reused unchanged
            // for the box node.
            val setPolicy = androidx.compose.ui.node.s_2.f
            NodeUpdater.set(impl, columnPolicy, setPolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            NodeUpdater.set(impl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.s_2.i
            if (impl.O || impl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(impl), impl, 2058660585)
            androidx.compose.material3.el.b(
                androidx.work.impl.model.f_2.v0(R.string.flight_level_calibration, impl),
                null,
                0L,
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
                androidx.compose.material3.z_2.L(impl).o,
                impl,
                0,
                0,
                65534,
            )

            // Box filling the remaining space, content centred.
            val boxModifier: FillElement = androidx.compose.foundation.layout.q3_2.c
            val center = androidx.compose.ui.b_2.e
            impl.b0(733328855)
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(center, false, impl)
            impl.b0(-1323940314)
            val boxKeyHash = impl.P
            val boxLocals = impl.q()
            val boxContent = androidx.compose.ui.layout.w_2.m(boxModifier)
            if (!validApplier) {
                ComposeErrors.invalidApplier()
            }
            impl.e0()
            if (impl.O) {
                impl.p(factory)
            } else {
                impl.q0()
            }
            NodeUpdater.set(impl, boxPolicy, setPolicy)
            NodeUpdater.set(impl, boxLocals, setLocals)
            if (impl.O || impl.Q() != boxKeyHash) {
                androidx.activity.b_2.u(boxKeyHash, impl, boxKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, boxContent, androidx.compose.runtime.l3_2(impl), impl, 2058660585)
            // This padding is built from the base modifier, not the column's modifier, so the
            // column's padding is not applied twice to the button.
            val buttonModifier = androidx.compose.foundation.layout.a_2.x(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
            // The starter receives both dialog flags, so either the complete or the fail dialog
            // can be shown depending on the outcome.
            androidx.compose.material3.z_2.b(
                LevelCalibrationStarter(viewModel, showLevelCalibrationCompleteDialog, showLevelCalibrationFailDialog),
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                ModelDelegate.buttonContent,
                impl,
                805306416,
                508,
            )
            androidx.activity.b_2.z(impl, false, true, false, false)
            androidx.activity.b_2.z(impl, false, true, false, false)
        } else {
            composer.V()
        }
    }
}
