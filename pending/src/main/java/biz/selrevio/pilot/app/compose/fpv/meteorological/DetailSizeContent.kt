/*
 * Builds the meteorological detail area in one of two ways, chosen by isExportMode(config). In
 * export mode it draws a single three-column Panel with settings mode forced on. Otherwise it
 * emits a layout node directly on the composer and places a Panel in it whose column count follows
 * detailWidthDp. Outside settings mode, that branch also adds a nested node holding a DragHandle
 * wired to the size values, both change callbacks and density.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2

/**
 * dirty is used only for the DragHandle's changed argument; the flags passed to invoke affect only
 * the early return at the top.
 */
class DetailSizeContent(
    private val config: PanelConfig,
    private val detailWidthDp: Float,
    private val detailHeightDp: Float,
    private val onDetailWidthChange: (Float) -> Unit,
    private val onDetailHeightChange: (Float) -> Unit,
    private val density: v0.b_2,
    private val dirty: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // When the changed bits under 0xB equal 2 and H() reports true, V() is called and nothing
        // is built for this invocation.
        if ((changed and 0xB) == 2) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // The export branch ignores both config.isSettingsMode and the detail size: the column
        // count is fixed at 3 and no DragHandle is emitted.
        if (isExportMode(config)) {
            val composerImpl = composer as w_2
            composerImpl.b0(-626755001)
            Panel(
                config = config,
                isSettingsMode = true,
                cols = 3,
                onExport = NoOpAction,
                isPriorityUpdating = false,
                iconSpacing = ExportLayouts.IconSpacing,
                endPadding = ExportLayouts.EndPadding,
                bottomPadding = ExportLayouts.BottomPadding,
                composer = composerImpl,
                changed = 14380472,
                mask0 = 0
            )
            composerImpl.u(false)
        } else {
            val composerImpl = composer as w_2
            composerImpl.b0(-626754583)
            val baseModifier = androidx.compose.ui.p.b
            val fillMaxSize = androidx.compose.foundation.layout.q3_2.c
            val panelConfig = config
            val widthDp = detailWidthDp
            val heightDp = detailHeightDp
            val onDetailWidthChange2 = onDetailWidthChange
            val onDetailHeightChange2 = onDetailHeightChange
            val density2 = density
            val changedState = dirty
            composerImpl.b0(733328855)
            // measurePolicy is a var because the nested node reassigns it with the same arguments
            // before building its own content.
            var measurePolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
            composerImpl.b0(-1323940314)
            val currentCompositeKeyHash = composerImpl.P
            val currentCompositionLocalMap = composerImpl.q()
            val nodeConstructor = androidx.compose.ui.node.s_2.b
            // The outer node takes its modifier from q3_2.c, while the nested node further down
            // uses columnScope.a applied to baseModifier and b_2.i.
            val applier = androidx.compose.ui.layout.w_2.m(fillMaxSize)
            // isApplier is computed once and checked again for the nested node. When it is false,
            // o7.b_2.i0 runs and a NullPointerException is thrown.
            val isApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!isApplier) {
                o7.b_2.i0()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            // The three setter references are fetched once here and reused by the nested node,
            // which writes its measure policy, local map and key hash the same way.
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            t2.h0_2.u4(composerImpl, measurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = androidx.compose.ui.node.s_2.e
            t2.h0_2.u4(composerImpl, currentCompositionLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // The key hash is written only when O is true or when Q() no longer matches the value
            // read from P above.
            if (composerImpl.O || composerImpl.Q() != currentCompositeKeyHash) {
                androidx.activity.b_2.u(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, applier, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            val columnScope = androidx.compose.foundation.layout.a0_2.a
            val isSettingsMode = panelConfig.isSettingsMode
            val iconSize = PANEL_SIZE
            // Column count grows with the detail width relative to the panel size.
            val detailColumns = if (widthDp.compareTo(iconSize * 0.9f) >= 0) {
                // Each threshold is inclusive. A width of exactly 0.9 × PANEL_SIZE gives 6
                // columns, 0.8 × gives 5, 0.4 × gives 3, and anything under 0.36 × gives 2.
                6
            } else if (widthDp.compareTo(0.72f * iconSize) >= 0) {
                5
            } else if (widthDp.compareTo(0.54f * iconSize) >= 0) {
                4
            } else if (widthDp.compareTo(iconSize * 0.36f) >= 0) {
                3
            } else {
                2
            }
            // Unlike the export branch, this Panel keeps the config's own isSettingsMode and uses
            // EmptyAction as its export callback.
            Panel(
                config = panelConfig,
                isSettingsMode = isSettingsMode,
                cols = detailColumns,
                onExport = EmptyAction,
                isPriorityUpdating = false,
                iconSpacing = ExportLayouts.IconSpacing,
                endPadding = ExportLayouts.EndPadding,
                bottomPadding = ExportLayouts.BottomPadding,
                composer = composerImpl,
                changed = 14380040,
                mask0 = 0
            )
            composerImpl.b0(-626754031)
            // The drag handle is built only outside settings mode; in settings mode the Panel is
            // all this branch emits.
            if (!panelConfig.isSettingsMode) {
                val align = columnScope.a(baseModifier, androidx.compose.ui.b_2.i)
                composerImpl.b0(733328855)
                measurePolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
                composerImpl.b0(-1323940314)
                val currentCompositeKeyHash2 = composerImpl.P
                val currentCompositionLocalMap2 = composerImpl.q()
                val applier2 = androidx.compose.ui.layout.w_2.m(align)
                if (!isApplier) {
                    o7.b_2.i0()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.p(nodeConstructor)
                } else {
                    composerImpl.q0()
                }
                t2.h0_2.u4(composerImpl, measurePolicy, setMeasurePolicy)
                t2.h0_2.u4(composerImpl, currentCompositionLocalMap2, setCompositionLocalMap)
                if (composerImpl.O || composerImpl.Q() != currentCompositeKeyHash2) {
                    androidx.activity.b_2.u(currentCompositeKeyHash2, composerImpl, currentCompositeKeyHash2, setCompositeKeyHash)
                }
                androidx.activity.b_2.v(0, applier2, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
                // Shifting by 3 and OR-ing the five masks keeps bits 1 to 15, which is the same as
                // shiftedChanged and 0xFFFE. For example, dirty = 0x1A gives shiftedChanged = 3,
                // and DragHandle receives 2.
                val shiftedChanged = changedState shr 3
                DragHandle(
                    detailWidthDp = widthDp,
                    detailHeightDp = heightDp,
                    onDetailWidthChange = onDetailWidthChange2,
                    onDetailHeightChange = onDetailHeightChange2,
                    density = density2,
                    composer = composerImpl,
                    changed = (shiftedChanged and 0xE) or (shiftedChanged and 0x70) or (shiftedChanged and 0x380) or (shiftedChanged and 0x1C00) or (shiftedChanged and 0xE000)
                )
                androidx.activity.b_2.z(composerImpl, false, true, false, false)
            }
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
            composerImpl.u(false)
        }
    }
}
