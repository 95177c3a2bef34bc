@file:JvmName("g_2")

package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.p3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.c0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.u0_2
import androidx.compose.ui.node.l_2
import androidx.compose.ui.node.n0_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.style.i_2
import androidx.compose.ui.text.y1_2
import androidx.lifecycle.a2_2
import androidx.lifecycle.r
import androidx.lifecycle.t1_2
import biz.selrevio.core.flycontrol.controller.microservices.battery.BatteryVolt
import biz.selrevio.core.flycontrol.controller.microservices.parameter.LowBatteryFailSafeMode
import biz.selrevio.core.flycontrol.controller.microservices.parameter.LowVoltFailSafeAction
import biz.selrevio.core.flycontrol.controller.microservices.parameter.SevereLowVoltFailSafeAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.ParameterOptionList
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlSettingLoader
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryLowFailSafeCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryWarnLevelCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryCrtLevelInputHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryEmergencyLevelCallback
import biz.selrevio.pilot.business.flight.flightsetting.ui.FillRatioIndicatorDrawer
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltInputAction
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryVoltageContent
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltageInputHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.LowVoltFailSafeModeHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.FlightControlModeHandler
import biz.selrevio.pilot.business.flight.flightsetting.ui.BatteryArmVoltInputLambda
import biz.selrevio.pilot.business.flight.flightsetting.ui.DelegatedComposableStub
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

import com.reebot.unigcs.R

import app.ui.screens.h0_2

import u8.d0_2

/**
 * Settings screen for battery failsafes. PX4 autopilots get a low-battery failsafe picker plus
 * warn, crt and emergency level fields. Every other autopilot gets low and severe-low voltage
 * fields, the two voltage failsafe pickers and the unlock voltage field. Each field writes back
 * through a callback that wraps the same FlightControlSettingViewModel.
 */
fun c0(composer: p?, changed: Int) {
    val comp = composer as w_2
    comp.c0(-743356418)
    // With changed equal to 0 and comp.H() true, only comp.V() runs and none of the body below is
    // executed.
    if (changed == 0 && comp.H()) {
        comp.V()
    } else {
        comp.b0(1890788296)
        // Fails with IllegalStateException when no owner is found, before any view model is
        // created or any layout is emitted.
        val owner: a2_2 = h2.b_2.a(comp)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory: a8.e_2 = ub.b_2.t1(owner, comp)
        comp.b0(1729797275)
        // Owners that are an r supply their own defaultViewModelCreationExtras; any other owner
        // gets g2.a_2.b.
        val extras: g2.b_2 = if (owner is r) owner.defaultViewModelCreationExtras else g2.a_2.b
        val created: t1_2 = g1.b_2.E(FlightControlSettingViewModel::class.java, owner, null, factory, extras, comp)
        comp.u(false)
        comp.u(false)
        val viewModel = created as FlightControlSettingViewModel
        val unlockVoltState: x1 = h0_2.d3(viewModel.unlockVoltage, comp)
        val lowVoltFailSafeState: x1 = h0_2.d3(viewModel.lowVoltFailSafe, comp)
        val severeLowVoltFailSafeState: x1 = h0_2.d3(viewModel.severeLowVoltFailSafe, comp)
        val mavType: d6.m_2 = viewModel.getMavType()
        val groundRover = d6.m_2.GROUND_ROVER
        val lowVoltFailSafeOptions: Map<LowVoltFailSafeAction, String>
        // Only GROUND_ROVER and FIXED_WING get their own lists; any other vehicle type falls
        // through to the last list. The same three-way split is repeated for the severe-voltage
        // options below, so a vehicle type with its own list would need a branch in both places.
        if (mavType == groundRover) {
            comp.b0(-1799770609)
            lowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                u8.l_2(LowVoltFailSafeAction.DISABLE, androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)),
                u8.l_2(LowVoltFailSafeAction.RTL, androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)),
                u8.l_2(LowVoltFailSafeAction.HOLD, androidx.work.impl.model.f_2.v0(R.string.flight_hold, comp)),
                u8.l_2(LowVoltFailSafeAction.SMART_RTL, androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl, comp)),
                u8.l_2(
                    LowVoltFailSafeAction.SMART_RTL_OR_HOLD,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_hold, comp)
                ),
                u8.l_2(LowVoltFailSafeAction.TERMINATE, androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)),
                u8.l_2(
                    LowVoltFailSafeAction.LOITER_OR_HOLD,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_or_hold, comp)
                ),
            )
            comp.u(false)
        } else if (viewModel.getMavType() == d6.m_2.FIXED_WING) {
            comp.b0(-1799769847)
            lowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                u8.l_2(LowVoltFailSafeAction.DISABLE, androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)),
                u8.l_2(LowVoltFailSafeAction.RTL, androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)),
                u8.l_2(LowVoltFailSafeAction.LAND, androidx.work.impl.model.f_2.v0(R.string.flight_land, comp)),
                u8.l_2(LowVoltFailSafeAction.TERMINATE, androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)),
                u8.l_2(LowVoltFailSafeAction.Q_LAND, androidx.work.impl.model.f_2.v0(R.string.flight_q_land, comp)),
                u8.l_2(
                    LowVoltFailSafeAction.PARACHUTE_RELEASE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_parachute_release, comp)
                ),
                u8.l_2(
                    LowVoltFailSafeAction.LOITER_TO_Q_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_to_q_land, comp)
                ),
                u8.l_2(
                    LowVoltFailSafeAction.AUTO_LAND_OR_RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_auto_land_or_rtl, comp)
                ),
            )
            comp.u(false)
        } else {
            comp.b0(-1799769021)
            lowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                u8.l_2(LowVoltFailSafeAction.DISABLE, androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)),
                u8.l_2(LowVoltFailSafeAction.RTL, androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)),
                u8.l_2(LowVoltFailSafeAction.LAND, androidx.work.impl.model.f_2.v0(R.string.flight_land, comp)),
                u8.l_2(
                    LowVoltFailSafeAction.SMART_RTL_OR_RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_rtl, comp)
                ),
                u8.l_2(
                    LowVoltFailSafeAction.SMART_RTL_OR_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_land, comp)
                ),
                u8.l_2(LowVoltFailSafeAction.TERMINATE, androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)),
                u8.l_2(
                    LowVoltFailSafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL,
                    androidx.work.impl.model.f_2.v0(
                        R.string.flight_auto_land_start_do_return_path_start_or_rtl,
                        comp
                    )
                ),
                ub.b_2.j3(
                    LowVoltFailSafeAction.BRAKE_OR_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_brake_or_land, comp)
                ),
            )
            comp.x()
        }
        // Each branch offers the same actions, in the same order, as the matching low-voltage
        // branch above. Editing one list without the other gives the low and severe pickers
        // different choices for the same vehicle type.
        val severeLowVoltFailSafeOptions: Map<SevereLowVoltFailSafeAction, String>
        if (viewModel.getMavType() == groundRover) {
            comp.b0(-1799768038)
            severeLowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.DISABLE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.HOLD,
                    androidx.work.impl.model.f_2.v0(R.string.flight_hold, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.SMART_RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.SMART_RTL_OR_HOLD,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_hold, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.TERMINATE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.LOITER_OR_HOLD,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_or_hold, comp)
                ),
            )
            comp.x()
        } else if (viewModel.getMavType() == d6.m_2.FIXED_WING) {
            comp.b0(-1799767269)
            severeLowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.DISABLE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_land, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.TERMINATE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.Q_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_q_land, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.PARACHUTE_RELEASE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_parachute_release, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.LOITER_TO_Q_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_to_q_land, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.AUTO_LAND_OR_RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_loiter_auto_land_or_rtl, comp)
                ),
            )
            comp.x()
        } else {
            comp.b0(-1799766435)
            severeLowVoltFailSafeOptions = kotlin.collections.h0_2.i4(
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.DISABLE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_return, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_land, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.SMART_RTL_OR_RTL,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_rtl, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.SMART_RTL_OR_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_smart_rtl_or_land, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.TERMINATE,
                    androidx.work.impl.model.f_2.v0(R.string.flight_terminate, comp)
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.AUTO_DO_LAND_START_DO_RETURN_PATH_START_OR_RTL,
                    androidx.work.impl.model.f_2.v0(
                        R.string.flight_auto_land_start_do_return_path_start_or_rtl,
                        comp
                    )
                ),
                ub.b_2.j3(
                    SevereLowVoltFailSafeAction.BRAKE_OR_LAND,
                    androidx.work.impl.model.f_2.v0(R.string.flight_brake_or_land, comp)
                ),
            )
            comp.x()
        }
        val lowVoltState: x1 = h0_2.d3(viewModel.lowVoltage(), comp)
        val severeLowVoltState: x1 = h0_2.d3(viewModel.severeLowVoltage(), comp)
        val lowBatteryFailSafeState: x1 = h0_2.d3(viewModel.lowBatteryFailSafe(), comp)
        val failSafeModeNames: Array<String> = androidx.work.impl.model.f_2.u0(
            R.array.flight_control_low_battery_fail_safe_mode, comp
        )
        val warnLevelState: x1 = h0_2.d3(viewModel.batteryWarnLevel(), comp)
        val crtLevelState: x1 = h0_2.d3(viewModel.batteryCrtLevel(), comp)
        val emergencyLevelState: x1 = h0_2.d3(viewModel.batteryEmergencyLevel(), comp)

        y_2.d(d0_2.a, FlightControlSettingLoader(viewModel, null), comp)

        val autopilot: d6.e_2 = viewModel.autopilot()
        val px4 = d6.e_2.PX4
        val rowAlignment: h_2 = androidx.compose.ui.b_2.k
        val rowScope: p3_2 = p3_2.a
        val columnAlignment: androidx.compose.ui.g_2 = androidx.compose.ui.b_2.m
        val baseModifier: androidx.compose.ui.p = androidx.compose.ui.p.b
        // PX4 works with battery level percentages, the other autopilots with voltage thresholds
        if (autopilot == px4) {
            // The option list is built only on the first pass, when the slot still holds o_2.a.
            // Later passes reuse the stored list, so it reflects ParameterOptionList.items as they
            // were at that first pass.
            var remembered: Any? = androidx.activity.b_2.j(comp, -1799764616, -492369756)
            if (remembered === o_2.a) {
                remembered = kotlin.collections.y_2.r4(ParameterOptionList.items)
                comp.n0(remembered)
            }
            comp.x()
            val options = remembered as List<Any?>
            val outerModifier: s_2 = q3_2.f(baseModifier, 0.95f)
            comp.b0(-483455358)
            val columnArrangement: androidx.compose.foundation.layout.d_2 = m_2.c
            val outerPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val outerHash: Int = o7.b_2.f0(comp)
            val outerLocals: g2_2 = comp.D()
            val outerFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val outerContent: androidx.compose.runtime.internal.g_2 = androidx.compose.ui.layout.w_2.m(outerModifier)
            // If comp.C() is not an e_2, o7.b_2.i0() is called and the pass ends with a
            // NullPointerException. Every column and row below repeats this same check before
            // emitting its node.
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(outerFactory)
            } else {
                comp.q0()
            }
            val outerUpdater: l_2 = androidx.fragment.app.u_2.c(comp, outerPolicy, comp, outerLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), outerHash)) {
                androidx.activity.b_2.u(outerHash, comp, outerHash, outerUpdater)
            }
            androidx.activity.b_2.v(0, outerContent, l3_2.a(comp), comp, 2058660585)
            comp.b0(-2140124592)
            // The whole low-battery failsafe block is skipped while i0 of its state is null. The
            // warn, crt and emergency level rows below are emitted either way.
            if (i0(lowBatteryFailSafeState) != null) {
                comp.b0(-483455358)
                val lowBatteryColumnPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
                comp.b0(-1323940314)
                val lowBatteryColumnHash: Int = o7.b_2.f0(comp)
                val lowBatteryColumnLocals: g2_2 = comp.D()
                val lowBatteryColumnFactory: n0_2 = androidx.compose.ui.node.s_2.a()
                val lowBatteryColumnContent: androidx.compose.runtime.internal.g_2 =
                    androidx.compose.ui.layout.w_2.m(baseModifier)
                if (comp.C() !is androidx.compose.runtime.e_2) {
                    o7.b_2.i0()
                    throw NullPointerException()
                }
                comp.e0()
                if (comp.G()) {
                    comp.p(lowBatteryColumnFactory)
                } else {
                    comp.q0()
                }
                val lowBatteryColumnUpdater: l_2 =
                    androidx.fragment.app.u_2.c(comp, lowBatteryColumnPolicy, comp, lowBatteryColumnLocals)
                if (comp.G() || !r7.b_2.b2(comp.Q(), lowBatteryColumnHash)) {
                    androidx.activity.b_2.u(lowBatteryColumnHash, comp, lowBatteryColumnHash, lowBatteryColumnUpdater)
                }
                androidx.activity.b_2.v(0, lowBatteryColumnContent, l3_2.a(comp), comp, 2058660585)
                val lowBatteryRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
                comp.b0(693286680)
                val lowBatteryRowPolicy: u0_2 = n3_2.a(m_2.a, rowAlignment, comp)
                comp.b0(-1323940314)
                val lowBatteryRowHash: Int = o7.b_2.f0(comp)
                val lowBatteryRowLocals: g2_2 = comp.D()
                val lowBatteryRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
                val lowBatteryRowContent: androidx.compose.runtime.internal.g_2 =
                    androidx.compose.ui.layout.w_2.m(lowBatteryRowModifier)
                if (comp.C() !is androidx.compose.runtime.e_2) {
                    o7.b_2.i0()
                    throw NullPointerException()
                }
                comp.e0()
                if (comp.G()) {
                    comp.p(lowBatteryRowFactory)
                } else {
                    comp.q0()
                }
                val lowBatteryRowUpdater: l_2 =
                    androidx.fragment.app.u_2.c(comp, lowBatteryRowPolicy, comp, lowBatteryRowLocals)
                if (comp.G() || !r7.b_2.b2(comp.Q(), lowBatteryRowHash)) {
                    androidx.activity.b_2.u(lowBatteryRowHash, comp, lowBatteryRowHash, lowBatteryRowUpdater)
                }
                androidx.activity.b_2.v(0, lowBatteryRowContent, l3_2.a(comp), comp, 2058660585)
                val lowBatteryTitle = androidx.work.impl.model.f_2.v0(R.string.flight_control_battery_low_fail_safe, comp)
                val lowBatteryMode: LowBatteryFailSafeMode? = i0(lowBatteryFailSafeState)
                // Modes and names are paired by position, so options (built from
                // ParameterOptionList.items) and the flight_control_low_battery_fail_safe_mode
                // array must list the modes in the same order. indexOf returns -1 for a mode that
                // options lacks. When the lookup gives null, the first name in the array is shown,
                // which also requires that array to be non-empty.
                val lowBatteryModeName =
                    kotlin.collections.t_2.i2(options.indexOf(lowBatteryMode), failSafeModeNames) as String?
                ub.b_2.r(
                    baseModifier,
                    lowBatteryTitle,
                    lowBatteryModeName ?: failSafeModeNames[0],
                    failSafeModeNames,
                    0.0f,
                    BatteryLowFailSafeCallback(viewModel),
                    comp,
                    4102,
                    16
                )
                comp.x()
                comp.w()
                comp.x()
                comp.x()
                z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
                androidx.fragment.app.u_2.m(comp)
            }
            comp.x()
            comp.b0(-483455358)
            val warnColumnPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val warnColumnHash: Int = o7.b_2.f0(comp)
            val warnColumnLocals: g2_2 = comp.D()
            val warnColumnFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val warnColumnContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(baseModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(warnColumnFactory)
            } else {
                comp.q0()
            }
            val warnColumnUpdater: l_2 = androidx.fragment.app.u_2.c(comp, warnColumnPolicy, comp, warnColumnLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), warnColumnHash)) {
                androidx.activity.b_2.u(warnColumnHash, comp, warnColumnHash, warnColumnUpdater)
            }
            androidx.activity.b_2.v(0, warnColumnContent, l3_2.a(comp), comp, 2058660585)
            val warnRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
            comp.b0(693286680)
            val rowArrangement: androidx.compose.foundation.layout.c_2 = m_2.a
            val warnRowPolicy: u0_2 = n3_2.a(rowArrangement, rowAlignment, comp)
            comp.b0(-1323940314)
            val warnRowHash: Int = o7.b_2.f0(comp)
            val warnRowLocals: g2_2 = comp.D()
            val warnRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val warnRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(warnRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(warnRowFactory)
            } else {
                comp.q0()
            }
            val warnRowUpdater: l_2 = androidx.fragment.app.u_2.c(comp, warnRowPolicy, comp, warnRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), warnRowHash)) {
                androidx.activity.b_2.u(warnRowHash, comp, warnRowHash, warnRowUpdater)
            }
            androidx.activity.b_2.v(0, warnRowContent, l3_2.a(comp), comp, 2058660585)
            // Only the warn field passes through o3_2.b with rowScope and 0.4f; the crt and
            // emergency fields below take baseModifier unchanged.
            val warnLabelModifier: s_2 = androidx.compose.foundation.layout.o3_2.b(rowScope, baseModifier, 0.4f)
            val warnTitle = androidx.work.impl.model.f_2.v0(R.string.flight_battery_warn_level, comp)
            val warnValue = j0(warnLevelState).toString()
            // inputWidth and inputPadding are shared by the warn, crt and emergency fields, so
            // changing them here resizes all three. The voltage branch declares its own copies
            // with the same values.
            val inputWidth = 60f
            val inputModifier: s_2 = q3_2.u(baseModifier, inputWidth)
            val inputPadding = 8f
            h0_2.N0(
                warnLabelModifier, false, warnTitle, warnValue,
                androidx.compose.foundation.layout.a_2.t(inputModifier, inputPadding), null,
                BatteryWarnLevelCallback(viewModel), comp, 24576, 34
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.b0(-483455358)
            val crtColumnPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val crtColumnHash: Int = o7.b_2.f0(comp)
            val crtColumnLocals: g2_2 = comp.D()
            val crtColumnFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val crtColumnContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(baseModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(crtColumnFactory)
            } else {
                comp.q0()
            }
            val crtColumnUpdater: l_2 = androidx.fragment.app.u_2.c(comp, crtColumnPolicy, comp, crtColumnLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), crtColumnHash)) {
                androidx.activity.b_2.u(crtColumnHash, comp, crtColumnHash, crtColumnUpdater)
            }
            androidx.activity.b_2.v(0, crtColumnContent, l3_2.a(comp), comp, 2058660585)
            val crtRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
            comp.b0(693286680)
            val crtRowPolicy: u0_2 = n3_2.a(rowArrangement, rowAlignment, comp)
            comp.b0(-1323940314)
            val crtRowHash: Int = o7.b_2.f0(comp)
            val crtRowLocals: g2_2 = comp.D()
            val crtRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val crtRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(crtRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(crtRowFactory)
            } else {
                comp.q0()
            }
            val crtRowUpdater: l_2 = androidx.fragment.app.u_2.c(comp, crtRowPolicy, comp, crtRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), crtRowHash)) {
                androidx.activity.b_2.u(crtRowHash, comp, crtRowHash, crtRowUpdater)
            }
            androidx.activity.b_2.v(0, crtRowContent, l3_2.a(comp), comp, 2058660585)
            h0_2.N0(
                baseModifier, false, androidx.work.impl.model.f_2.v0(R.string.flight_battery_crt_level, comp),
                k0(crtLevelState).toString(),
                androidx.compose.foundation.layout.a_2.t(q3_2.u(baseModifier, inputWidth), inputPadding), null,
                BatteryCrtLevelInputHandler(viewModel), comp, 24582, 34
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.b0(-483455358)
            val emergencyColumnPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val emergencyColumnHash: Int = o7.b_2.f0(comp)
            val emergencyColumnLocals: g2_2 = comp.D()
            val emergencyColumnFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val emergencyColumnContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(baseModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(emergencyColumnFactory)
            } else {
                comp.q0()
            }
            val emergencyColumnUpdater: l_2 =
                androidx.fragment.app.u_2.c(comp, emergencyColumnPolicy, comp, emergencyColumnLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), emergencyColumnHash)) {
                androidx.activity.b_2.u(emergencyColumnHash, comp, emergencyColumnHash, emergencyColumnUpdater)
            }
            androidx.activity.b_2.v(0, emergencyColumnContent, l3_2.a(comp), comp, 2058660585)
            val emergencyRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
            comp.b0(693286680)
            val emergencyRowPolicy: u0_2 = n3_2.a(rowArrangement, rowAlignment, comp)
            comp.b0(-1323940314)
            val emergencyRowHash: Int = o7.b_2.f0(comp)
            val emergencyRowLocals: g2_2 = comp.D()
            val emergencyRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val emergencyRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(emergencyRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(emergencyRowFactory)
            } else {
                comp.q0()
            }
            val emergencyRowUpdater: l_2 =
                androidx.fragment.app.u_2.c(comp, emergencyRowPolicy, comp, emergencyRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), emergencyRowHash)) {
                androidx.activity.b_2.u(emergencyRowHash, comp, emergencyRowHash, emergencyRowUpdater)
            }
            androidx.activity.b_2.v(0, emergencyRowContent, l3_2.a(comp), comp, 2058660585)
            h0_2.N0(
                baseModifier, false, androidx.work.impl.model.f_2.v0(R.string.flight_battery_emergency_level, comp),
                l0(emergencyLevelState).toString(),
                androidx.compose.foundation.layout.a_2.t(q3_2.u(baseModifier, inputWidth), inputPadding), null,
                BatteryEmergencyLevelCallback(viewModel), comp, 24582, 34
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.x()
        } else {
            comp.b0(-1799759135)
            val outerModifier: s_2 = q3_2.g(baseModifier)
            comp.b0(-483455358)
            val columnArrangement: androidx.compose.foundation.layout.d_2 = m_2.c
            val outerPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val outerHash: Int = o7.b_2.f0(comp)
            val outerLocals: g2_2 = comp.D()
            val outerFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val outerContent: androidx.compose.runtime.internal.g_2 = androidx.compose.ui.layout.w_2.m(outerModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(outerFactory)
            } else {
                comp.q0()
            }
            val outerUpdater: l_2 = androidx.fragment.app.u_2.c(comp, outerPolicy, comp, outerLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), outerHash)) {
                androidx.activity.b_2.u(outerHash, comp, outerHash, outerUpdater)
            }
            androidx.activity.b_2.v(0, outerContent, l3_2.a(comp), comp, 2058660585)
            val titleRowModifier: s_2 = q3_2.h(baseModifier, 90f)
            val titleRowPolicy: u0_2 = androidx.fragment.app.u_2.b(comp, 693286680, rowAlignment, comp, -1323940314)
            val titleRowHash: Int = o7.b_2.f0(comp)
            val titleRowLocals: g2_2 = comp.D()
            val titleRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val titleRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(titleRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(titleRowFactory)
            } else {
                comp.q0()
            }
            val titleRowUpdater: l_2 = androidx.fragment.app.u_2.c(comp, titleRowPolicy, comp, titleRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), titleRowHash)) {
                androidx.activity.b_2.u(titleRowHash, comp, titleRowHash, titleRowUpdater)
            }
            androidx.activity.b_2.v(0, titleRowContent, l3_2.a(comp), comp, 2058660585)
            val powerAlarmTitle = androidx.work.impl.model.f_2.v0(R.string.flight_control_power_alarm, comp)
            val titleStyle: y1_2 = z_2.L(comp).b()
            el.b(
                powerAlarmTitle, null, 0L, 0L, null, null, null, 0L, null, i_2.a(5), 0L, 0, false, 0, 0, null,
                titleStyle, comp, 0, 0, 65022
            )
            androidx.compose.foundation.layout.a_2.d(q3_2.u(baseModifier, 10f), comp)
            comp.b0(-483455358)
            val voltageColumnPolicy: u0_2 = g0_2.a(columnArrangement, columnAlignment, comp)
            comp.b0(-1323940314)
            val voltageColumnHash: Int = o7.b_2.f0(comp)
            val voltageColumnLocals: g2_2 = comp.D()
            val voltageColumnFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val voltageColumnContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(baseModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(voltageColumnFactory)
            } else {
                comp.q0()
            }
            val voltageColumnUpdater: l_2 =
                androidx.fragment.app.u_2.c(comp, voltageColumnPolicy, comp, voltageColumnLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), voltageColumnHash)) {
                androidx.activity.b_2.u(voltageColumnHash, comp, voltageColumnHash, voltageColumnUpdater)
            }
            androidx.activity.b_2.v(0, voltageColumnContent, l3_2.a(comp), comp, 2058660585)
            val lowVoltModifier: s_2 = androidx.compose.foundation.layout.h0_2.a(baseModifier, 0.5f)
            val lowVoltTitle = androidx.work.impl.model.f_2.v0(R.string.flight_control_low_voltage, comp)
            val lowVoltValue = h0_2.y3(g0(lowVoltState))
            val inputWidth = 60f
            val inputModifier: s_2 = q3_2.u(baseModifier, inputWidth)
            val inputPadding = 8f
            h0_2.N0(
                lowVoltModifier, false, lowVoltTitle, lowVoltValue,
                androidx.compose.foundation.layout.a_2.t(inputModifier, inputPadding), null,
                LowVoltInputAction(viewModel), comp, 24576, 34
            )
            h0_2.N0(
                baseModifier, false,
                androidx.work.impl.model.f_2.v0(R.string.flight_control_severe_low_voltage, comp),
                h0_2.y3(h0(severeLowVoltState)),
                androidx.compose.foundation.layout.a_2.t(q3_2.u(baseModifier, inputWidth), inputPadding), null,
                LowVoltageInputHandler(viewModel), comp, 24582, 34
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
            val failSafeRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
            comp.b0(693286680)
            val rowArrangement: androidx.compose.foundation.layout.c_2 = m_2.a
            val failSafeRowPolicy: u0_2 = n3_2.a(rowArrangement, rowAlignment, comp)
            comp.b0(-1323940314)
            val failSafeRowHash: Int = o7.b_2.f0(comp)
            val failSafeRowLocals: g2_2 = comp.D()
            val failSafeRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val failSafeRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(failSafeRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(failSafeRowFactory)
            } else {
                comp.q0()
            }
            val failSafeRowUpdater: l_2 = androidx.fragment.app.u_2.c(comp, failSafeRowPolicy, comp, failSafeRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), failSafeRowHash)) {
                androidx.activity.b_2.u(failSafeRowHash, comp, failSafeRowHash, failSafeRowUpdater)
            }
            androidx.activity.b_2.v(0, failSafeRowContent, l3_2.a(comp), comp, 2058660585)
            val lowVoltFailSafeModifier: s_2 = androidx.compose.foundation.layout.o3_2.b(rowScope, baseModifier, 0.5f)
            val lowVoltFailSafeTitle =
                androidx.work.impl.model.f_2.v0(R.string.flight_control_low_voltage_fail_safe, comp)
            // The map only holds the actions offered for the current vehicle type. A stored action
            // that belongs to another type's list finds no entry, and the picker then shows the
            // flight_disable label.
            val lowVoltFailSafeName: String? = lowVoltFailSafeOptions[e0(lowVoltFailSafeState)]
            comp.b0(-647707580)
            val lowVoltFailSafeValue =
                lowVoltFailSafeName ?: androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)
            comp.x()
            u(
                lowVoltFailSafeModifier, lowVoltFailSafeTitle, lowVoltFailSafeValue, lowVoltFailSafeOptions, 0.0f,
                LowVoltFailSafeModeHandler(viewModel), comp, 4096, 16
            )
            androidx.compose.foundation.layout.a_2.d(q3_2.p(baseModifier, 1f), comp)
            val severeFailSafeModifier: s_2 = androidx.compose.foundation.layout.o3_2.b(rowScope, baseModifier, 0.5f)
            val severeFailSafeTitle =
                androidx.work.impl.model.f_2.v0(R.string.flight_control_sever_low_voltage_fail_safe, comp)
            // Same fallback as the low-voltage picker: an action missing from
            // severeLowVoltFailSafeOptions for this vehicle type is shown with the flight_disable
            // label.
            val severeFailSafeName: String? = severeLowVoltFailSafeOptions[f0(severeLowVoltFailSafeState)]
            comp.b0(-647707016)
            val severeFailSafeValue =
                severeFailSafeName ?: androidx.work.impl.model.f_2.v0(R.string.flight_disable, comp)
            comp.x()
            s(
                severeFailSafeModifier, severeFailSafeTitle, severeFailSafeValue, severeLowVoltFailSafeOptions, 0.0f,
                FlightControlModeHandler(viewModel), comp, 4096, 16
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            z_2.h(baseModifier, 0.0f, z_2.G(comp).a(), comp, 6, 2)
            val unlockRowModifier: s_2 = q3_2.h(q3_2.g(baseModifier), ub.b_2.v1(comp))
            comp.b0(693286680)
            val unlockRowPolicy: u0_2 = n3_2.a(rowArrangement, rowAlignment, comp)
            comp.b0(-1323940314)
            val unlockRowHash: Int = o7.b_2.f0(comp)
            val unlockRowLocals: g2_2 = comp.D()
            val unlockRowFactory: n0_2 = androidx.compose.ui.node.s_2.a()
            val unlockRowContent: androidx.compose.runtime.internal.g_2 =
                androidx.compose.ui.layout.w_2.m(unlockRowModifier)
            if (comp.C() !is androidx.compose.runtime.e_2) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            comp.e0()
            if (comp.G()) {
                comp.p(unlockRowFactory)
            } else {
                comp.q0()
            }
            val unlockRowUpdater: l_2 = androidx.fragment.app.u_2.c(comp, unlockRowPolicy, comp, unlockRowLocals)
            if (comp.G() || !r7.b_2.b2(comp.Q(), unlockRowHash)) {
                androidx.activity.b_2.u(unlockRowHash, comp, unlockRowHash, unlockRowUpdater)
            }
            androidx.activity.b_2.v(0, unlockRowContent, l3_2.a(comp), comp, 2058660585)
            h0_2.N0(
                androidx.compose.foundation.layout.o3_2.b(rowScope, baseModifier, 0.5f), false,
                androidx.work.impl.model.f_2.v0(R.string.flight_control_unlock_voltage, comp),
                h0_2.y3(d0(unlockVoltState)),
                androidx.compose.foundation.layout.a_2.t(q3_2.u(baseModifier, inputWidth), inputPadding), null,
                BatteryArmVoltInputLambda(viewModel), comp, 24576, 34
            )
            // Both children of this row go through o3_2.b with rowScope and 0.5f, as the two
            // pickers in the failsafe row above do. This empty second child keeps that split even
            // though it shows nothing.
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.o3_2.b(rowScope, baseModifier, 0.5f),
                comp
            )
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.x()
            comp.w()
            comp.x()
            comp.x()
            comp.x()
        }
    }
    // When comp.y() returns a scope, it is handed a DelegatedComposableStub built from the same
    // changed value. With no scope, nothing is registered.
    val scope: o2? = comp.y()
    if (scope != null) {
        scope.d(DelegatedComposableStub(changed))
    }
}

/**
 * Draws one battery reading as an indicator whose fill and colour follow batteryVolt.volt between
 * minVolt and maxVolt. The trailing defaults mask says which of modifier, minVolt and maxVolt to
 * replace with built-in values.
 */
fun d(
    batteryVolt: BatteryVolt,
    modifier: s_2?,
    minVolt: Float,
    maxVolt: Float,
    composer: p?,
    changed: Int,
    defaults: Int
) {
    val comp = composer as w_2
    comp.c0(-1766349958)
    // Each bit of defaults replaces one argument with its built-in value, whatever was passed: bit
    // 2 replaces the modifier with androidx.compose.ui.p.b, bit 4 replaces minVolt with 3.0, and
    // bit 8 replaces maxVolt with 4.2. For example, defaults = 12 keeps the caller's modifier but
    // forces the range 3.0 to 4.2, and defaults = 0 uses all three arguments as given.
    val indicatorModifier: s_2? = if ((defaults and 2) != 0) androidx.compose.ui.p.b else modifier
    val minVoltage = if ((defaults and 4) != 0) 3.0f else minVolt
    val maxVoltage = if ((defaults and 8) != 0) 4.2f else maxVolt
    // Both the fill ratio and the colour come from this one reading. With the default bounds 3.0
    // and 4.2, a volt of 3.6 gives (3.6 - 3.0) / (4.2 - 3.0) = 0.5 before it goes to r7.b_2.s2
    // with the bounds 0.0 and 1.0. A reading of 2.8 gives about -0.17, and 4.5 gives 1.25.
    // maxVoltage must differ from minVoltage: equal bounds divide by zero, and Float arithmetic
    // then yields NaN or an infinity instead of throwing.
    val volt = batteryVolt.volt

    // Calculate the fill ratio based on the battery voltage
    val fillRatio = r7.b_2.s2((volt - minVoltage) / (maxVoltage - minVoltage), 0.0f, 1.0f)

    // Colour by how close the voltage is to the full-charge value
    val fillColor: Long = if (volt < 0.83f * maxVoltage) {
        // The colour bands scale with maxVoltage alone and ignore minVoltage. With the default 4.2
        // the cut-offs are 0.83 * 4.2 = 3.486 and 0.9 * 4.2 = 3.78. Red therefore covers every
        // reading below 3.486, including ones whose fill ratio is above 0, such as 3.3 with a
        // ratio of 0.25.
        c0_2.d(4293212469L) // red
    } else if (volt < 0.9f * maxVoltage) {
        // With maxVoltage 4.2, amber covers readings from 3.486 up to, but not including, 3.78. A
        // reading of exactly 3.78 is already blue.
        c0_2.d(4294951175L) // amber
    } else {
        c0_2.d(4282090230L) // blue
    }

    val canvasModifier: s_2 = androidx.compose.foundation.layout.a_2.t(q3_2.r(indicatorModifier, 50f, 25f), 2f)
    val ratioKey: Any = fillRatio
    val colorKey = u_2(fillColor)
    comp.b0(511388516)
    val keysChanged = comp.h(ratioKey) or comp.h(colorKey)
    var drawer: Any? = comp.Q()
    // A new FillRatioIndicatorDrawer is made only when keysChanged is true or the slot still holds
    // o_2.a. Otherwise the drawer kept from an earlier pass is reused. Both fillRatio and the
    // wrapped colour feed keysChanged, so a change in either one rebuilds the drawer.
    if (keysChanged || drawer === o_2.a) {
        drawer = FillRatioIndicatorDrawer(fillRatio, fillColor)
        comp.n0(drawer)
    }
    comp.u(false)
    androidx.compose.foundation.s_2.b(canvasModifier, drawer as g9.c_2, comp, 0)

    val scope: o2? = comp.y()
    if (scope != null) {
        // The saved content gets the already resolved modifier, minVoltage and maxVoltage together
        // with the unchanged changed and defaults, so a later run resolves to the same values.
        scope.d = BatteryVoltageContent(batteryVolt, indicatorModifier, minVoltage, maxVoltage, changed, defaults)
    }
}

/**
 * Accepts any Number, so Int, Long or Double state values all convert. A value that is not a
 * Number, or null, makes the cast throw.
 */
fun d0(state: x1): Float {
    return (state.value as Number).toFloat()
}
