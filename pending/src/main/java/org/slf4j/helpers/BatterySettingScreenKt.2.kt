package org.slf4j.helpers

import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.runtime.y4
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.platform.o3_2
import androidx.compose.ui.s_2
import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt
import biz.selrevio.pilot.business.camera.ui.operation.component.ActionBars
import biz.selrevio.pilot.business.camera.ui.operation.setting.CameraFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ExtraSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.FunctionSwitchProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.GimbalFunctionSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.ModeSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.VideoRecordSettingProps
import biz.selrevio.pilot.business.camera.ui.operation.setting.WorkModeSettingProps
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecIconContent
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecTapHandler3
import biz.selrevio.pilot.camera.ui.operation.siyi.AiRecToggleHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlActionHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlInputForwarder
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlPanelRecomposer
import biz.selrevio.pilot.camera.ui.operation.siyi.ControlSelectRectHandlerAlt
import biz.selrevio.pilot.camera.ui.operation.siyi.EmptyOverlayContent
import biz.selrevio.pilot.camera.ui.operation.siyi.FileControlPanelRecomposer
import biz.selrevio.pilot.camera.ui.operation.siyi.FlyFollowIconContent
import biz.selrevio.pilot.camera.ui.operation.siyi.FlyFollowToggleHandler
import biz.selrevio.pilot.camera.ui.operation.siyi.FusionButtonContent
import biz.selrevio.pilot.camera.ui.operation.siyi.LayoutSizeTracker
import biz.selrevio.pilot.camera.ui.operation.siyi.OperationDimens
import biz.selrevio.pilot.camera.ui.operation.siyi.SizeCaptureHandler
import biz.selrevio.pilot.business.camera.viewmodels.AIData
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import com.reebot.unigcs.R
import composeutil.ComposeHelpers
import controls.CameraControls
import kotlin.jvm.internal.k_2
import overlay.ComposeFailures
import overlay.OverlayViews
import unit.DensityConverter
import unit.PackedSize
import widgets.LabeledButtons

/**
 * Holds the two camera control panel composables k and l and their state readers. The field a
 * starts as null.
 */
abstract class g_2 {
    companion object {
        @JvmField
        var a: f_2? = null

        /**
         * Composes a box that fills with an overlay sized to the box, a row of setting shortcuts,
         * and a cross icon drawn last so it sits on top. The changed value is only forwarded to
         * the restart scope.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun k(modifier: s_2, controlViewModel: CameraViewModel, composer: p, changed: Int) {
            val composerImpl = composer as w_2
            // Remembered once per call site. It holds PackedSize(0L) until the layout callback
            // reports a real size, so the first frame sizes the overlay at 0 dp.
            var sizeSlot = androidx.activity.b_2.D(composerImpl, -1677498605, -492369756)
            val empty = o_2.a
            if (sizeSlot === empty) {
                sizeSlot = CameraControls.createState(PackedSize(0L), y4.a)
                composerImpl.n0(sizeSlot)
            }
            composerImpl.u(false)
            // Size of the outer box, reported by the layout callback
            val boxSize = sizeSlot as x1<PackedSize>
            composerImpl.b0(-492369756)
            var propsSlot = composerImpl.Q()
            if (propsSlot === empty) {
                // Built only on first composition and then read back from the slot. Later
                // recompositions never rebuild these props, so changes to them need a new slot.
                propsSlot = CameraFunctionSettingProps(false, false, true, false, false, null,
                        GimbalFunctionSettingProps.copyWith(GimbalFunctionSettingProps(),
                        FunctionSwitchProps.copyWith(FunctionSwitchProps(),
                        false, false, false, false, false, false, false, false, false, false, false, false, false, 49151),
                        VideoRecordSettingProps.copyWith(GimbalFunctionSettingProps().videoRecord, false, false, false, false, false, 111), false,
                        ExtraSettingProps(true, 23), 4),
                        ModeSettingProps.copyWith(ModeSettingProps(),
                        WorkModeSettingProps.copyWith(WorkModeSettingProps(3), false, false, 2), false, null, false, false, 30), 980)
                composerImpl.n0(propsSlot)
            }
            composerImpl.u(false)
            val settingProps = propsSlot as CameraFunctionSettingProps
            composerImpl.b0(1157296644)
            // The callback is rebuilt only when the boxSize state object itself changes. Because
            // boxSize is remembered, in practice one callback lives for the whole composition.
            val sizeChanged = composerImpl.h(boxSize)
            var sizeCallback = composerImpl.Q()
            if (sizeChanged || sizeCallback === empty) {
                sizeCallback = LayoutSizeTracker(boxSize)
                composerImpl.n0(sizeCallback)
            }
            composerImpl.u(false)
            val trackedModifier = androidx.compose.ui.layout.w_2.n(modifier, sizeCallback as (Any?) -> Unit)
            composerImpl.b0(733328855)
            val boxAlignment = androidx.compose.ui.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(boxAlignment, false, composerImpl)
            composerImpl.b0(-1323940314)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val boxContent = androidx.compose.ui.layout.w_2.m(trackedModifier)
            // Checked once and reused for the row and cross nodes below. A box, row or cross node
            // built under another applier goes through ComposeFailures.invalidApplier.
            val hasUiApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            // When O is set a new node is made from nodeFactory; otherwise q0 is called, so the
            // measure policy and locals below are applied to the existing node.
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            ComposeHelpers.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            ComposeHelpers.updateNode(composerImpl, boxLocals, setLocals)
            val setCompositeHash = androidx.compose.ui.node.s_2.i
            // The composite hash is written only on insert or when the stored value differs, which
            // avoids a node update on every recomposition.
            if (composerImpl.O || composerImpl.Q() != boxHash) {
                androidx.activity.b_2.u(boxHash, composerImpl, boxHash, setCompositeHash)
            }
            // Opens group 2058660585 around the box children. The matching b_2.z call must close
            // it in the same order, or the slot table falls out of step.
            androidx.activity.b_2.v(0, boxContent, l3_2(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a0_2.a
            val localDensity = o3_2.e
            // The packed size keeps the width in the high 32 bits and the height in the low 32
            // bits, both in pixels. For example, 0x0000078000000438 gives 1920 by 1080 px, which
            // is then converted to dp with the current density.
            OverlayViews.SizedOverlay(null, (composerImpl.n(localDensity) as DensityConverter).toDp((boxSize.value.packedValue shr 32).toInt()),
                    (composerImpl.n(localDensity) as DensityConverter).toDp((boxSize.value.packedValue and 0xffffffffL).toInt()), false, null, null, null, null,
                    null, EmptyOverlayContent.INSTANCE, composerImpl, 805306368, 505)
            val emptyModifier = androidx.compose.ui.p.b
            val rowModifier = androidx.compose.foundation.layout.a_2.u(q3_2.f(emptyModifier, 1.0f), 16f, 88f)
            val verticalAlignment = androidx.compose.ui.b_2.j
            val rowArrangement = m_2.b
            composerImpl.b0(693286680)
            val rowPolicy = n3_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowHash) {
                androidx.activity.b_2.u(rowHash, composerImpl, rowHash, setCompositeHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
            // Runs inside the row, so the shortcuts follow rowArrangement and verticalAlignment.
            CameraControls.SettingShortcuts(controlViewModel, settingProps, composerImpl, 72)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // The cross box is the last child of the outer box, so it draws over the overlay and
            // the row.
            val crossModifier = boxScope.a(emptyModifier, androidx.compose.ui.b_2.e)
            composerImpl.b0(733328855)
            val crossPolicy = androidx.compose.foundation.layout.u_2.c(boxAlignment, false, composerImpl)
            composerImpl.b0(-1323940314)
            val crossHash = composerImpl.P
            val crossLocals = composerImpl.q()
            val crossContent = androidx.compose.ui.layout.w_2.m(crossModifier)
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.updateNode(composerImpl, crossPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, crossLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != crossHash) {
                androidx.activity.b_2.u(crossHash, composerImpl, crossHash, setCompositeHash)
            }
            androidx.activity.b_2.v(0, crossContent, l3_2(composerImpl), composerImpl, 2058660585)
            bb_2.a(ComposeHelpers.loadPainter(R.drawable.ic_center_cross, composerImpl), null, null, z_2.G(composerImpl).a, composerImpl, 56, 4)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // Closes the remaining groups. If a scope comes back, it is given a recomposer that
            // calls k again with the same modifier, view model and changed value.
            val scope = ViewModelUtilsKt.endGroupsAndScope(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.d = ControlPanelRecomposer(modifier, controlViewModel, changed)
            }
        }

        @JvmStatic
        fun k0(state: x1<*>): Int? {
            return state.value as Int?
        }

        /**
         * Like k, but with a touch overlay, an action column with optional fusion, AI and
         * fly-follow buttons, and a file-click callback passed into the setting props.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun l(modifier: s_2, controlViewModel: CameraViewModel, onCameraFileClick: () -> Unit, composer: p, changed: Int) {
            val composerImpl = composer as w_2
            var sizeSlot = androidx.activity.b_2.D(composerImpl, 1283990219, -492369756)
            val empty = o_2.a
            if (sizeSlot === empty) {
                sizeSlot = CameraControls.createState(PackedSize(0L), y4.a)
                composerImpl.n0(sizeSlot)
            }
            composerImpl.u(false)
            // Size of the outer box, reported by the layout callback
            val boxSize = sizeSlot as x1<PackedSize>
            // Reading .value of these collected states during composition makes this call
            // recompose when the flows emit.
            val scaleState = ComposeHelpers.collectState(controlViewModel.getScaleFlow(), composerImpl)
            val aiDataState = ComposeHelpers.collectState(controlViewModel.getAiDataFlow(), composerImpl)
            val aiRecState = ComposeHelpers.collectState(controlViewModel.getAiRecStateFlow(), composerImpl)
            val fusionVisibleState = ComposeHelpers.collectState(controlViewModel.getFusionVisibleFlow(), composerImpl)
            val flyFollowState = ComposeHelpers.collectState(controlViewModel.getFlyFollowFlow(), composerImpl)
            composerImpl.b0(-492369756)
            var propsSlot = composerImpl.Q()
            if (propsSlot === empty) {
                // The AI enabled flag is captured only on first composition. Later changes in
                // aiDataState do not reach settingProps, because the remembered props are never
                // rebuilt.
                val settingProps = CameraFunctionSettingProps(true, (aiDataState.value as AIData).enabled, false, false, false,
                        onCameraFileClick, null, null, 3566)
                composerImpl.n0(settingProps)
                propsSlot = settingProps
            }
            composerImpl.u(false)
            val settingProps = propsSlot as CameraFunctionSettingProps
            composerImpl.b0(1157296644)
            val sizeChanged = composerImpl.h(boxSize)
            var sizeCallback = composerImpl.Q()
            if (sizeChanged || sizeCallback === empty) {
                sizeCallback = SizeCaptureHandler(boxSize)
                composerImpl.n0(sizeCallback)
            }
            composerImpl.u(false)
            val trackedModifier = androidx.compose.ui.layout.w_2.n(modifier, sizeCallback as (Any?) -> Unit)
            composerImpl.b0(733328855)
            val boxAlignment = androidx.compose.ui.b_2.a
            val boxPolicy = androidx.compose.foundation.layout.u_2.c(boxAlignment, false, composerImpl)
            composerImpl.b0(-1323940314)
            val boxHash = composerImpl.P
            val boxLocals = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val boxContent = androidx.compose.ui.layout.w_2.m(trackedModifier)
            val hasUiApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            ComposeHelpers.updateNode(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            ComposeHelpers.updateNode(composerImpl, boxLocals, setLocals)
            val setCompositeHash = androidx.compose.ui.node.s_2.i
            if (composerImpl.O || composerImpl.Q() != boxHash) {
                androidx.activity.b_2.u(boxHash, composerImpl, boxHash, setCompositeHash)
            }
            androidx.activity.b_2.v(0, boxContent, l3_2(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a0_2.a
            val localDensity = o3_2.e
            // The overlay gets the box size in dp and the current scale. The fifth argument is
            // true only when recording is ON and AI data is enabled, so TRACKING counts as false.
            CameraControls.TouchOverlay((composerImpl.n(localDensity) as DensityConverter).toDp((boxSize.value.packedValue shr 32).toInt()),
                    (composerImpl.n(localDensity) as DensityConverter).toDp((boxSize.value.packedValue and 0xffffffffL).toInt()),
                    (scaleState.value as Number).toFloat(), false,
                    aiRecState.value == AiRecState.ON
                    && (aiDataState.value as AIData).enabled, AiRecTapHandler3(aiRecState, controlViewModel, boxSize),
                    ControlSelectRectHandlerAlt(controlViewModel, boxSize), null, ControlInputForwarder(controlViewModel), composerImpl, 0, 136)
            val emptyModifier = androidx.compose.ui.p.b
            val rowModifier = androidx.compose.foundation.layout.a_2.u(q3_2.f(emptyModifier, 1.0f), 16f, 88f)
            val verticalAlignment = androidx.compose.ui.b_2.j
            val rowArrangement = m_2.g
            composerImpl.b0(693286680)
            val rowPolicy = n3_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowHash = composerImpl.P
            val rowLocals = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowHash) {
                androidx.activity.b_2.u(rowHash, composerImpl, rowHash, setCompositeHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
            // The column background is color J at 40% alpha, with the shape taken from z_2.J.
            val columnModifier = androidx.compose.foundation.s_2.e(emptyModifier, u_2.b(z_2.G(composerImpl).J, 0.4f), z_2.J(composerImpl).a)
            val horizontalAlignment = androidx.compose.ui.b_2.n
            composerImpl.b0(-483455358)
            val columnPolicy = g0_2.a(m_2.c, horizontalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val columnHash = composerImpl.P
            val columnLocals = composerImpl.q()
            val columnContent = androidx.compose.ui.layout.w_2.m(columnModifier)
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != columnHash) {
                androidx.activity.b_2.u(columnHash, composerImpl, columnHash, setCompositeHash)
            }
            // The column content is invoked directly here, so the 2058660585 group is opened by
            // hand on the next line and closed later by b_2.z.
            columnContent.invoke(l3_2(composerImpl), composerImpl, 0)
            composerImpl.b0(2058660585)
            ActionBars.ActionBar(null, ControlActionHandler(controlViewModel), composerImpl, 0, 1)
            // This group wraps the optional buttons so the slot layout stays the same whether or
            // not the fusion or AI buttons are present.
            composerImpl.b0(1534053733)
            // The fusion button has no click handler, only a label and icon.
            if (fusionVisibleState.value as Boolean) {
                LabeledButtons.LabeledIconButton(q3_2.p(emptyModifier, OperationDimens.buttonSize), null, androidx.work.impl.model.f_2.v0(R.string.txt_drone_fusion, composerImpl), false,
                        null, FusionButtonContent.icon, composerImpl, 196614, 26)
            }
            // AI and fly-follow buttons are shown only when AI is available
            if ((ViewModelUtilsKt.restartGroupAndRead(composerImpl, false, 1207507105, aiDataState) as AIData).available) {
                val recState = aiRecState.value as AiRecState
                val aiButtonText: String
                // Each state uses its own group key, so switching between OFF, ON and TRACKING
                // does not reuse the wrong slot. The label names the action the button will take
                // next. Any other value throws.
                when (recState) {
                    AiRecState.OFF -> aiButtonText = ViewModelUtilsKt.groupedString(composerImpl, 1534054341, R.string.txt_ai_on, composerImpl, false)
                    AiRecState.ON -> aiButtonText = ViewModelUtilsKt.groupedString(composerImpl, 1534054414, R.string.txt_ai_off, composerImpl, false)
                    AiRecState.TRACKING -> aiButtonText = ViewModelUtilsKt.groupedString(composerImpl, 1534054494, R.string.txt_ai_tracking_off, composerImpl, false)
                    else -> throw ViewModelUtilsKt.groupedNoWhenBranch(composerImpl, 1534048877, false)
                }
                val buttonSize = OperationDimens.buttonSize
                // AiRecIconContent reads aiRecState itself, so the icon follows the state without
                // this composable passing the value in.
                LabeledButtons.LabeledIconButton(q3_2.p(emptyModifier, buttonSize), AiRecToggleHandler(controlViewModel), aiButtonText, false, null,
                        k_2.s(composerImpl, -877850129, AiRecIconContent(aiRecState)),
                        composerImpl, 196614, 24)
                val buttonModifier = q3_2.p(emptyModifier, buttonSize)
                val followText = androidx.work.impl.model.f_2.v0(R.string.txt_fly_follow, composerImpl)
                val followState = flyFollowState
                LabeledButtons.LabeledIconButton(buttonModifier, FlyFollowToggleHandler(controlViewModel, followState), followText, false, null,
                        k_2.s(composerImpl, -1994637160, FlyFollowIconContent(followState)),
                        composerImpl, 196614, 24)
            }
            // Closes the button group, the column content group and the column node, in that
            // order, before the shortcuts are added to the row.
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
            // Added after the column, so with rowArrangement m_2.g the shortcuts sit beside the
            // action column in the same row.
            CameraControls.SettingShortcuts(controlViewModel, settingProps, composerImpl, 72)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            val crossModifier = boxScope.a(emptyModifier, androidx.compose.ui.b_2.e)
            composerImpl.b0(733328855)
            val crossPolicy = androidx.compose.foundation.layout.u_2.c(boxAlignment, false, composerImpl)
            composerImpl.b0(-1323940314)
            val crossHash = composerImpl.P
            val crossLocals = composerImpl.q()
            val crossContent = androidx.compose.ui.layout.w_2.m(crossModifier)
            if (!hasUiApplier) {
                ComposeFailures.invalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeHelpers.updateNode(composerImpl, crossPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(composerImpl, crossLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != crossHash) {
                androidx.activity.b_2.u(crossHash, composerImpl, crossHash, setCompositeHash)
            }
            androidx.activity.b_2.v(0, crossContent, l3_2(composerImpl), composerImpl, 2058660585)
            bb_2.a(ComposeHelpers.loadPainter(R.drawable.ic_center_cross, composerImpl), null, null, z_2.G(composerImpl).a, composerImpl, 56, 4)
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // The scope is only set when one is returned. It recomposes with the same arguments,
            // including onCameraFileClick.
            val scope = ViewModelUtilsKt.endGroupsAndScope(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.d = FileControlPanelRecomposer(modifier, controlViewModel, onCameraFileClick, changed)
            }
        }

        @JvmStatic
        fun l0(state: x1<*>): Int? {
            return state.value as Int?
        }
    }
}
