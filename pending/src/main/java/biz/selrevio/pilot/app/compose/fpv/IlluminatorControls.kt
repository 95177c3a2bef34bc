/*
 * Composes the illuminator panel as a column. When the device status is present and enabled, the
 * column gets a status row and then the menu items for turning off, gimbal control, calibration,
 * strobe and light mode; otherwise it holds only a turn-on item. The status row shows the
 * brightness and, if known, the temperature, and its brightness part carries the
 * showBrightnessSlider toggle. Menu actions capture the view model or the shared show flags. Each
 * flag action is cached through Q and n0, and is rebuilt only when h reports a change in one of
 * its flags or nothing usable comes back from Q.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import app.ui.screens.loadResourcePainter
import app.ui.screens.setComposerValue
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables
import messages.IlluminatorDevice
import settings.AppSettingScreens

/** Illuminator panel: status row (brightness, temperature) followed by the menu actions. */
class IlluminatorControls(
    private val illuminator: IlluminatorDevice,
    private val showLightMode: androidx.compose.runtime.x1<Boolean>,
    private val showStrobe: androidx.compose.runtime.x1<Boolean>,
    private val showCalibration: androidx.compose.runtime.x1<Boolean>,
    private val showGimbalControl: androidx.compose.runtime.x1<Boolean>,
    private val showBrightnessSlider: androidx.compose.runtime.x1<Boolean>,
    private val illuminatorViewModel: IlluminatorViewModel
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // When changed masked with 0xb equals 2 and H() returns true, V() is called and the method
        // returns before any layout code, so nothing below runs on that pass.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        // companion is the starting modifier for every modifier built here: the column, the outer
        // row, the brightness row, the icon and the spacer.
        val companion = androidx.compose.ui.p.b
        val columnModifier = androidx.compose.foundation.layout.q3_2.u(companion, 120)
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.b0(-483455358)
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(
            androidx.compose.foundation.layout.m_2.c, androidx.compose.ui.b_2.m, composerImpl
        )
        composerImpl.b0(-1323940314)
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
        // validApplier is read once from composerImpl.a and reused by the column, outer row and
        // brightness row checks, so either all three call throwInvalidApplier or none does.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        // temperature stays null unless the enabled branch copies status.temperature into it, and
        // a null value skips only the temperature text.
        var temperature: Number? = null
        if (!validApplier) {
            FlightSettingComposables.throwInvalidApplier()
        }
        // The column, the outer row and the brightness row each repeat the same sequence: a b0
        // group, e0, p or q0 depending on O, the policy and locals passed to setComposerValue, the
        // key-hash check, then b_2.v with the node's modifier. A new node block added here would
        // follow the same order.
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val policyUpdater = androidx.compose.ui.node.s_2.f
        setComposerValue(composerImpl, columnPolicy, policyUpdater)
        val localsUpdater = androidx.compose.ui.node.s_2.e
        setComposerValue(composerImpl, columnLocals, localsUpdater)
        val keyHashUpdater = androidx.compose.ui.node.s_2.i
        // The key-hash updater runs only when O is true or Q() returns something other than the
        // columnKeyHash read just before; both row blocks repeat this check with their own hash.
        if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, keyHashUpdater)
        }
        androidx.activity.b_2.v(
            0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585
        )
        composerImpl.b0(-1491760096)
        // status is read once, so the status-row test and the later menu test see the same object
        // even if illuminator.status returns something else in between.
        val status = illuminator.status
        // Each cached action is compared with empty by identity. Only a match, or a changed input
        // reported by h, leads to a new action being built and passed to n0; otherwise the object
        // from Q() is reused.
        val empty = androidx.compose.runtime.o_2.a
        // A null status and a status with enable false take the same path: no status row here, and
        // later only the turn-on item.
        if (status != null && status.enable) {
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.q3_2.f(
                    androidx.compose.foundation.layout.q3_2.h(companion, 35), 1.0f
                ), 0.0f, 2, 1
            )
            val rowArrangement = androidx.compose.foundation.layout.m_2.f
            composerImpl.b0(693286680)
            val rowPolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!validApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, rowPolicy, policyUpdater)
            setComposerValue(composerImpl, rowLocals, localsUpdater)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, keyHashUpdater)
            }
            androidx.activity.b_2.v(
                0, rowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585
            )
            composerImpl.b0(1157296644)
            // The slider toggle depends only on showBrightnessSlider, so it is rebuilt only when h
            // reports that flag as changed or Q() returns empty.
            val sliderChanged = composerImpl.h(showBrightnessSlider)
            var toggleSlider = composerImpl.Q()
            if (sliderChanged || toggleSlider === empty) {
                toggleSlider = ToggleBrightnessSliderAction(showBrightnessSlider)
                composerImpl.n0(toggleSlider)
            }
            composerImpl.u(false)
            // The cast is unchecked because Q() returns an untyped value, and it holds only if the
            // object stored at this point is a function of no arguments.
            @Suppress("UNCHECKED_CAST")
            val brightnessModifier = androidx.compose.foundation.s_2.l(
                companion, false, toggleSlider as () -> Unit, 7
            )
            composerImpl.b0(693286680)
            val brightnessPolicy = androidx.compose.foundation.layout.n3_2.a(
                androidx.compose.foundation.layout.m_2.a, verticalAlignment, composerImpl
            )
            composerImpl.b0(-1323940314)
            val brightnessKeyHash = composerImpl.P
            val brightnessLocals = composerImpl.q()
            // brightnessModifier, which carries toggleSlider, becomes the modifier of this inner
            // row, so the icon, spacer and brightness text all sit inside it.
            val brightnessContent = androidx.compose.ui.layout.w_2.m(brightnessModifier)
            if (!validApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, brightnessPolicy, policyUpdater)
            setComposerValue(composerImpl, brightnessLocals, localsUpdater)
            if (composerImpl.O || composerImpl.Q() != brightnessKeyHash) {
                androidx.activity.b_2.u(brightnessKeyHash, composerImpl, brightnessKeyHash, keyHashUpdater)
            }
            androidx.activity.b_2.v(
                0, brightnessContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585
            )
            bb_2.a(
                loadResourcePainter(R.drawable.ic_brightness, composerImpl),
                null,
                androidx.compose.foundation.layout.q3_2.p(companion, 20),
                0L,
                composerImpl,
                440,
                8
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.q3_2.u(companion, 4), composerImpl
            )
            // Brightness is shown as a whole number from toInt, which truncates: 75.9 becomes
            // "75".
            el.b(
                (if (status != null) status.brightness.toInt() else 0).toString(),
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
                androidx.compose.material3.z_2.L(composerImpl).o,
                composerImpl,
                0,
                0,
                65534
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            androidx.compose.material3.z_2.r(null, 0.0f, 0L, composerImpl, 0, 7)
            if (status != null) {
                temperature = status.temperature
            }
            composerImpl.b0(-1491758383)
            // The b0 group above opens even when temperature is null. Only the text is skipped, so
            // the row then shows the brightness part alone.
            if (temperature != null) {
                // The value goes through toFloat and then toInt and is followed by ℃, so 36.8
                // shows as 36℃ and -2.7 as -2℃.
                val temperatureValue = temperature.toFloat()
                el.b(
                    androidx.activity.b_2.o(StringBuilder(), temperatureValue.toInt(), '℃'),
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
                    androidx.compose.material3.z_2.L(composerImpl).o,
                    composerImpl,
                    0,
                    0,
                    65534
                )
            }
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
        }
        composerImpl.u(false)
        // The same status test as the row decides the menu. The enabled menu always has turn-off,
        // strobe and light-mode items, while the gimbal and calibration items depend on the two
        // gimbal fields.
        if (status != null && status.enable) {
            composerImpl.b0(-1491757879)
            // The turn-off item gets a fresh IlluminatorOnAction with the view model on every
            // pass, unlike the flag actions, which go through the Q and n0 caching.
            AppSettingScreens.MenuItem(
                androidx.work.impl.model.f_2.v0(R.string.illuminator_turn_off_illuminator, composerImpl),
                IlluminatorOnAction(illuminatorViewModel),
                composerImpl,
                0
            )
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
            composerImpl.b0(-1491757434)
            // gimbalControlEnabled is read once and drives three choices: the open or close label,
            // the calibration item and the bottom gimbal item.
            val gimbalControlEnabled = illuminator.gimbalControlEnable
            // Support gates only the open/close item and the calibration item. Close passes
            // IlluminatorResetAction2 the light-mode, strobe and calibration flags; open passes
            // IlluminatorResetAction3 the light-mode, strobe and gimbal flags.
            if (illuminator.isGimbalControlSupported) {
                if (gimbalControlEnabled) {
                    composerImpl.b0(-1491757321)
                    AppSettingScreens.MenuItem(
                        androidx.work.impl.model.f_2.v0(R.string.illuminator_close_gimbal_control, composerImpl),
                        IlluminatorResetAction2(
                            illuminatorViewModel, showLightMode, showStrobe, showCalibration
                        ),
                        composerImpl,
                        0
                    )
                    composerImpl.u(false)
                } else {
                    composerImpl.b0(-1491756750)
                    AppSettingScreens.MenuItem(
                        androidx.work.impl.model.f_2.v0(R.string.illuminator_open_gimbal_control, composerImpl),
                        IlluminatorResetAction3(
                            illuminatorViewModel, showLightMode, showStrobe, showGimbalControl
                        ),
                        composerImpl,
                        0
                    )
                    composerImpl.u(false)
                }
                androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
                if (gimbalControlEnabled) {
                    val calibrationLabel =
                        androidx.work.impl.model.f_2.v0(R.string.illuminator_optical_center_calibration, composerImpl)
                    composerImpl.b0(1618982084)
                    // All three flags are checked with the non-short-circuit or, so h runs for
                    // each of them on every pass.
                    val calibrationChanged = composerImpl.h(showLightMode) or
                        composerImpl.h(showStrobe) or composerImpl.h(showCalibration)
                    var calibrationAction = composerImpl.Q()
                    if (calibrationChanged || calibrationAction === empty) {
                        calibrationAction = CalibrationToggleAction(showLightMode, showStrobe, showCalibration)
                        composerImpl.n0(calibrationAction)
                    }
                    composerImpl.u(false)
                    @Suppress("UNCHECKED_CAST")
                    AppSettingScreens.MenuItem(calibrationLabel, calibrationAction as () -> Unit, composerImpl, 0)
                    androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
                }
            }
            composerImpl.u(false)
            val strobeLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_strobe_flash, composerImpl)
            // strobeKeys holds all four show flags in the same order they are passed to
            // HideMenusAction, and the loop below checks each one with h.
            val strobeKeys = arrayOf<Any>(showLightMode, showGimbalControl, showCalibration, showStrobe)
            composerImpl.b0(-568225417)
            var strobeChanged = false
            // Using or instead of || keeps the number of h calls at four, whatever the earlier
            // results were.
            for (index in 0 until 4) {
                strobeChanged = strobeChanged or composerImpl.h(strobeKeys[index])
            }
            var strobeAction = composerImpl.Q()
            if (strobeChanged || strobeAction === empty) {
                strobeAction = HideMenusAction(showLightMode, showGimbalControl, showCalibration, showStrobe)
                composerImpl.n0(strobeAction)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            AppSettingScreens.MenuItem(strobeLabel, strobeAction as () -> Unit, composerImpl, 0)
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
            val lightModeLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_light_mode, composerImpl)
            // These are the same four flags as the strobe item, but ordered to match the
            // ResetPanelVisibility arguments, with showLightMode last.
            val lightModeKeys = arrayOf<Any>(showGimbalControl, showStrobe, showCalibration, showLightMode)
            composerImpl.b0(-568225417)
            var lightModeChanged = false
            for (index in 0 until 4) {
                lightModeChanged = lightModeChanged or composerImpl.h(lightModeKeys[index])
            }
            var lightModeAction = composerImpl.Q()
            if (lightModeChanged || lightModeAction === empty) {
                lightModeAction = ResetPanelVisibility(showGimbalControl, showStrobe, showCalibration, showLightMode)
                composerImpl.n0(lightModeAction)
            }
            composerImpl.u(false)
            @Suppress("UNCHECKED_CAST")
            AppSettingScreens.MenuItem(lightModeLabel, lightModeAction as () -> Unit, composerImpl, 0)
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
            composerImpl.b0(-1491754334)
            // This item depends only on gimbalControlEnabled, not on isGimbalControlSupported.
            // Supported and disabled gives turn off, open gimbal control, strobe, light mode and
            // gimbal control. Unsupported and enabled gives turn off, strobe and light mode.
            // Supported and enabled gives turn off, close gimbal control, optical center
            // calibration, strobe and light mode.
            if (!gimbalControlEnabled) {
                val gimbalLabel = androidx.work.impl.model.f_2.v0(R.string.illuminator_gimbal_control, composerImpl)
                composerImpl.b0(1618982084)
                val gimbalChanged = composerImpl.h(showLightMode) or
                    composerImpl.h(showStrobe) or composerImpl.h(showGimbalControl)
                var gimbalAction = composerImpl.Q()
                if (gimbalChanged || gimbalAction === empty) {
                    gimbalAction = ToggleGimbalControlAction(showLightMode, showStrobe, showGimbalControl)
                    composerImpl.n0(gimbalAction)
                }
                composerImpl.u(false)
                @Suppress("UNCHECKED_CAST")
                AppSettingScreens.MenuItem(gimbalLabel, gimbalAction as () -> Unit, composerImpl, 0)
            }
            composerImpl.u(false)
            androidx.compose.material3.z_2.h(null, 0.0f, 0L, composerImpl, 0, 7)
            composerImpl.u(false)
        } else {
            // With a missing or disabled status, the menu is a single turn-on item with a new
            // EnableIlluminatorAction, and there is no status row or other item.
            composerImpl.b0(-1491753695)
            AppSettingScreens.MenuItem(
                androidx.work.impl.model.f_2.v0(R.string.illuminator_turn_on_illuminator, composerImpl),
                EnableIlluminatorAction(illuminatorViewModel),
                composerImpl,
                0
            )
            composerImpl.u(false)
        }
        // Runs after both the enabled and the turn-on branch, as the last step of the column built
        // at the top.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
