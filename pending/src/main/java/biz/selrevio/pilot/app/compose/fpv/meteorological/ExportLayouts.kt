/*
 * Builds the meteorological readout layouts: rows of quick items, a grid of detail items, an item
 * card with an icon, an abbreviation and an optional localized label, a two-line key and unit
 * cell, and a surface around a card. Each function opens with c0 and its own constant key, and
 * each ends by storing, on the scope from y(), an object that holds its arguments. The functions
 * that place rows and columns directly repeat one node sequence: an applier check, e0, then p or
 * q0, then updateNode for the measure policy and the local map. LocalizedItemCard, TwoLineText and
 * ItemSurface first fold changed into a dirty value and may skip their body. The spacing constants
 * at the top set the gaps these layouts use.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import android.content.res.Configuration
import androidx.compose.material3.bb_2
import androidx.compose.material3.eh
import androidx.compose.material3.el
import applier.ApplierErrors
import composeui.ComposeCalls
import textsize.TextSizes
import units.TextSizeUnit
import java.util.Locale

object ExportLayouts {
    /**
     * DetailGrid uses this gap for five or more columns. DividerSpacing and LabelSpacing copy it,
     * so changing it moves them as well.
     */
    @JvmField val ItemSpacingWide = 4f
    /**
     * DetailGrid uses this gap for exactly four columns.
     */
    @JvmField val ItemSpacingMedium = 5f
    /**
     * DetailGrid uses this gap for fewer than four columns. It is the largest of the three grid
     * gaps.
     */
    @JvmField val ItemSpacingNarrow = 6f
    /**
     * Sets the horizontal gap between cells in a QuickItemsList row. IconSpacing and EndPadding
     * reach the same 8f through the chain below.
     */
    @JvmField val ContentPadding = 8f
    /**
     * Equals 4f through ItemSpacingWide. LocalizedItemCard uses it as the width of the spacer
     * between the icon and the text column.
     */
    @JvmField val DividerSpacing = ItemSpacingWide
    @JvmField val LabelSpacing = DividerSpacing
    /**
     * LocalizedItemCard passes this as the icon's top offset. The other offsets in that call are
     * 0f.
     */
    @JvmField val IconTopOffset = 1f
    @JvmField val IconSize = 24f
    /**
     * BottomPadding copies this value, so both are 12f.
     */
    @JvmField val TextGap = 12f
    @JvmField val IconSpacing = ContentPadding
    @JvmField val EndPadding = IconSpacing
    @JvmField val BottomPadding = TextGap

    /**
     * Has no dirty check, so the body runs on every call. Each row is a full-width horizontal
     * node, and each item in it gets its own nested horizontal node holding the abbreviation and
     * then the value. Text styles and colours are read from the composer inside the loop.
     */
    fun QuickItemsList(quickItems: List<MetItem>, composer: androidx.compose.runtime.p, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.c0(-1566375508)
        // The cast requires the call on quickItems to return an ArrayList of item lists. Any other
        // list type fails here with a ClassCastException.
        for (row in kotlin.collections.y_2.K3(quickItems) as ArrayList<List<MetItem>>) {
            val modifierCompanion = androidx.compose.ui.p.b
            val rowModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f),
                0.0f,
                1f,
                1,
            )
            // Cells in a row are separated by ContentPadding, which is 8f.
            val rowArrangement = androidx.compose.foundation.layout.m_2.j(ContentPadding)
            composerImpl.b0(693286680)
            val verticalAlignment = androidx.compose.ui.b_2.j
            val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val skippableUpdate = androidx.compose.ui.layout.w_2.m(rowModifier)
            // This is read once per row and reused for every cell in that row. If the applier has
            // the wrong type, ApplierErrors.invalidApplier is called and a NullPointerException is
            // thrown if it returns.
            val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2<*>
            if (!hasValidApplier) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeCalls.updateNode(composerImpl, rowMeasurePolicy, androidx.compose.ui.node.s_2.f)
            ComposeCalls.updateNode(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, skippableUpdate, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            val rowScope = androidx.compose.foundation.layout.p3_2.a
            composerImpl.b0(-2013503489)
            for (item in row) {
                val cellModifier = rowScope.a(modifierCompanion, 1.0f, true)
                val cellArrangement = androidx.compose.foundation.layout.m_2.g
                composerImpl.b0(693286680)
                val cellMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(cellArrangement, verticalAlignment, composerImpl)
                composerImpl.b0(-1323940314)
                val cellKeyHash = composerImpl.P
                val cellLocalMap = composerImpl.q()
                val cellNodeFactory = androidx.compose.ui.node.s_2.b
                val cellUpdate = androidx.compose.ui.layout.w_2.m(cellModifier)
                if (!hasValidApplier) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.e0()
                if (composerImpl.O) {
                    composerImpl.p(cellNodeFactory)
                } else {
                    composerImpl.q0()
                }
                ComposeCalls.updateNode(composerImpl, cellMeasurePolicy, androidx.compose.ui.node.s_2.f)
                ComposeCalls.updateNode(composerImpl, cellLocalMap, androidx.compose.ui.node.s_2.e)
                val setCellKeyHash = androidx.compose.ui.node.s_2.i
                if (composerImpl.O || composerImpl.Q() != cellKeyHash) {
                    androidx.activity.b_2.u(cellKeyHash, composerImpl, cellKeyHash, setCellKeyHash)
                }
                androidx.activity.b_2.v(0, cellUpdate, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
                val abbr = item.abbr
                // The abbreviation takes the colour named contentColor elsewhere, scaled by 0.7f.
                // The value text below passes 0L for colour and sets a font argument instead. Both
                // texts use the same style field.
                val abbrStyle = androidx.compose.material3.z_2.L(composerImpl).o
                el.b(
                    abbr,
                    null,
                    androidx.compose.ui.graphics.u_2.b(
                        (composerImpl.n(androidx.compose.material3.q4_2.a) as androidx.compose.ui.graphics.u_2).a,
                        0.7f,
                    ),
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
                    1,
                    0,
                    null,
                    abbrStyle,
                    composerImpl,
                    0,
                    3072,
                    57338,
                )
                val value = item.value
                val valueStyle = androidx.compose.material3.z_2.L(composerImpl).o
                el.b(
                    value,
                    null,
                    0L,
                    0L,
                    null,
                    androidx.compose.ui.text.font.n_2.c,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    valueStyle,
                    composerImpl,
                    196608,
                    3072,
                    57310,
                )
                androidx.activity.b_2.z(composerImpl, false, true, false, false)
            }
            composerImpl.u(false)
            composerImpl.b0(297467951)
            // Fill the empty cell of an incomplete row
            if (row.size < 2) {
                // The filler is built with the same rowScope.a arguments as each item cell, so it
                // takes the space a second cell would take. The check row.size < 2 also holds for
                // an empty row.
                androidx.compose.foundation.layout.a_2.d(rowScope.a(modifierCompanion, 1.0f, true), composerImpl)
            }
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
        }
        // Restart the composable on recomposition
        val scope = composerImpl.y()
        if (scope != null) {
            // The restart object receives the original changed value.
            scope.d = QuickItemsContent(quickItems, changed)
        }
    }

    /**
     * Lays detailItems into a vertical grid whose column count comes straight from columns.
     * DetailGridContent, which receives only the items, builds the cells. There is no dirty check
     * here, so every call rebuilds the grid arguments.
     */
    fun DetailGrid(detailItems: List<MetDetailItem>, columns: Int, composer: androidx.compose.runtime.p, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.c0(1531653864)
        // Fewer columns get a wider gap. For example, 3 columns gives 6f, 4 gives 5f, and 5 or
        // more gives 4f. A zero or negative count falls into the first branch.
        val spacing = when {
            columns < 4 -> ItemSpacingNarrow
            columns < 5 -> ItemSpacingMedium
            else -> ItemSpacingWide
        }
        // The same spacing is passed to both arrangement arguments, so the gaps between rows match
        // the gaps between columns.
        ComposeCalls.verticalGrid(
            androidx.compose.foundation.lazy.grid.a_2(columns),
            androidx.compose.foundation.layout.q3_2.c,
            null,
            null,
            false,
            androidx.compose.foundation.layout.m_2.j(spacing),
            androidx.compose.foundation.layout.m_2.j(spacing),
            null,
            false,
            DetailGridContent(detailItems),
            composerImpl,
            48,
            412,
        )
        val scope = composerImpl.y()
        if (scope != null) {
            // This object keeps columns along with the items, so a restart uses the same spacing
            // choice.
            scope.d = DetailGridWrapper(detailItems, columns, changed)
        }
    }

    /**
     * Draws one detail item as a full-width row: a tinted icon, a fixed spacer, then a weighted
     * column with the abbreviation and, for a chinese locale, a second label line. Font and icon
     * sizes come from metrics, so callers size every card through that object.
     */
    fun LocalizedItemCard(item: MetDetailItem, metrics: MetGridCellMetrics, composer: androidx.compose.runtime.p, changed: Int) {
        var dirty = changed
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.c0(-40554506)
        // The item state goes into bits 2 and 3. When those bits of changed are still zero, the
        // result of h(item) picks 4 or 2. Metrics gets the same treatment below with 32 or 16.
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composerImpl.h(item)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composerImpl.h(metrics)) 32 else 16)
        }
        // Mask 91 keeps bits 1, 2, 8, 16 and 64. For example, dirty 18 (2 + 16) gives 18 and may
        // skip when H() is true, while dirty 20 (4 + 16) gives 16 and always runs the body.
        if ((dirty and 91) == 18 && composerImpl.H()) {
            composerImpl.V()
        } else {
            val currentLocale: Locale? =
                (composerImpl.n(androidx.compose.ui.platform.a2_2.a) as Configuration).locales.get(0)
            val language = currentLocale?.language
            val chinese = language != null && kotlin.text.d0_2.x1(language, "zh", false)
            composerImpl.b0(-1233714108)
            // labelRes is resolved only in the chinese branch. In every other case the
            // abbreviation stands in, so showLocalizedLabel below stays false.
            val localizedLabel = if (chinese) {
                androidx.work.impl.model.f_2.v0(item.labelRes, composerImpl)
            } else {
                item.abbr
            }
            composerImpl.u(false)
            // Example: a chinese locale whose labelRes text equals item.abbr gives false, so that
            // card gets a blank second line and no repeated text.
            val showLocalizedLabel = chinese && localizedLabel != item.abbr
            // A blank line keeps the card height even when no translation is shown
            val labelText = if (showLocalizedLabel) {
                // There are three outcomes here. A null result drops the second Text call
                // entirely, so non-chinese cards are one line shorter.
                localizedLabel
            } else if (chinese) {
                " "
            } else {
                null
            }
            // The second line is 0.92 of the label size. For example, a raw label size of 12 gives
            // 11.04, packed with the same constant the code passes here.
            val baseLabelSize = TextSizes.pack(TextSizeUnit.rawValue(metrics.labelFontSize) * 0.92f, 4294967296L)
            val modifierCompanion = androidx.compose.ui.p.b
            val rowModifier = androidx.compose.foundation.layout.q3_2.f(modifierCompanion, 1.0f)
            val verticalAlignment = androidx.compose.ui.b_2.j
            val rowArrangement = androidx.compose.foundation.layout.m_2.a
            composerImpl.b0(693286680)
            val rowMeasurePolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, verticalAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val rowUpdate = androidx.compose.ui.layout.w_2.m(rowModifier)
            val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2<*>
            if (!hasValidApplier) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            ComposeCalls.updateNode(composerImpl, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.s_2.e
            ComposeCalls.updateNode(composerImpl, rowLocalMap, setLocalMap)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, rowUpdate, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            val rowScope = androidx.compose.foundation.layout.p3_2.a
            // The icon comes from item.iconRes and is sized by metrics.iconSize, not by IconSize.
            // It is shifted down by IconTopOffset and tinted with the content colour scaled by
            // 0.75f.
            val icon = ComposeCalls.loadPainter(item.iconRes, composerImpl)
            val iconModifier = androidx.compose.foundation.layout.q3_2.p(
                androidx.compose.foundation.layout.a_2.x(modifierCompanion, 0.0f, IconTopOffset, 0.0f, 0.0f, 13),
                metrics.iconSize,
            )
            val contentColor = androidx.compose.material3.q4_2.a
            bb_2.a(
                icon,
                null,
                iconModifier,
                androidx.compose.ui.graphics.u_2.b(
                    (composerImpl.n(contentColor) as androidx.compose.ui.graphics.u_2).a,
                    0.75f,
                ),
                composerImpl,
                56,
                0,
            )
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.q3_2.u(modifierCompanion, DividerSpacing),
                composerImpl,
            )
            // The text column gets the weighted arguments, so it takes whatever width the icon and
            // spacer leave.
            val columnModifier = rowScope.a(modifierCompanion, 1.0f, true)
            composerImpl.b0(-483455358)
            val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(
                androidx.compose.foundation.layout.m_2.c,
                androidx.compose.ui.b_2.m,
                composerImpl,
            )
            composerImpl.b0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocalMap = composerImpl.q()
            val columnUpdate = androidx.compose.ui.layout.w_2.m(columnModifier)
            // The row's applier check and node factory are reused here, because both nodes are
            // emitted through the same composer.
            if (!hasValidApplier) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeCalls.updateNode(composerImpl, columnMeasurePolicy, setMeasurePolicy)
            ComposeCalls.updateNode(composerImpl, columnLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, columnUpdate, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            val abbr = item.abbr
            val abbrColor = androidx.compose.ui.graphics.u_2.b(
                (composerImpl.n(contentColor) as androidx.compose.ui.graphics.u_2).a,
                0.78f,
            )
            val labelFontSize = metrics.labelFontSize
            // The abbreviation uses labelFontSize both as its size and as the later size argument.
            // Its colour is the content colour scaled by 0.78f.
            el.b(
                abbr,
                null,
                abbrColor,
                labelFontSize,
                null,
                androidx.compose.ui.text.font.n_2.f,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2(5),
                labelFontSize,
                2,
                false,
                1,
                0,
                null,
                null,
                composerImpl,
                196608,
                3504,
                115154,
            )
            composerImpl.b0(804378194)
            if (labelText != null) {
                // The colour factor is 0.62f for a real translation and 0f for the blank
                // placeholder, so the placeholder takes up a line without showing anything.
                el.b(
                    labelText,
                    null,
                    androidx.compose.ui.graphics.u_2.b(
                        (composerImpl.n(contentColor) as androidx.compose.ui.graphics.u_2).a,
                        if (showLocalizedLabel) 0.62f else 0.0f,
                    ),
                    baseLabelSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.i_2(5),
                    baseLabelSize,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composerImpl,
                    0,
                    3504,
                    115186,
                )
            }
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
        }
        val scope = composerImpl.y()
        if (scope != null) {
            // The restart object receives the original changed value, not dirty.
            scope.d = MetricsItemContentC(item, metrics, changed)
        }
    }

    /**
     * Stacks two lines in a column: item.key at metrics.valueFontSize, and the unit below it at
     * metrics.unitFontSize. It uses the same dirty bits and skip test as LocalizedItemCard.
     */
    fun TwoLineText(item: MetDetailItem, metrics: MetGridCellMetrics, composer: androidx.compose.runtime.p, changed: Int) {
        var dirty = changed
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.c0(1418186798)
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composerImpl.h(item)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composerImpl.h(metrics)) 32 else 16)
        }
        if ((dirty and 91) == 18 && composerImpl.H()) {
            composerImpl.V()
        } else {
            val columnAlignment = androidx.compose.ui.b_2.n
            val columnArrangement = androidx.compose.foundation.layout.m_2.a
            // The column gap is built with the same helper as the grid gaps but with 0f, so the
            // two lines touch.
            val columnPadding = androidx.compose.foundation.layout.m_2.j(0f)
            composerImpl.b0(-483455358)
            val columnModifier = androidx.compose.ui.p.b
            val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(columnPadding, columnAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val skippableUpdate = androidx.compose.ui.layout.w_2.m(columnModifier)
            if (composerImpl.a !is androidx.compose.runtime.e_2<*>) {
                ApplierErrors.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            ComposeCalls.updateNode(composerImpl, columnMeasurePolicy, androidx.compose.ui.node.s_2.f)
            ComposeCalls.updateNode(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, skippableUpdate, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
            // The first line is item.key, even though it is drawn at metrics.valueFontSize.
            val key = item.key
            val valueFontSize = metrics.valueFontSize
            el.b(
                key,
                null,
                0L,
                valueFontSize,
                null,
                androidx.compose.ui.text.font.n_2.f,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2(3),
                valueFontSize,
                2,
                false,
                1,
                0,
                null,
                null,
                composerImpl,
                196608,
                3504,
                115158,
            )
            val unit = item.unit
            // A blank line keeps both cells the same height when there is no unit
            val unitText = if (unit.length > 0) unit else " "
            // A unit such as "m/s" is drawn with the content colour scaled by 0.7f. An empty unit
            // becomes the single-space line with factor 0f, so it stays invisible.
            val unitColor = androidx.compose.ui.graphics.u_2.b(
                (composerImpl.n(androidx.compose.material3.q4_2.a) as androidx.compose.ui.graphics.u_2).a,
                if (unit.length > 0) 0.7f else 0.0f,
            )
            val unitFontSize = metrics.unitFontSize
            el.b(
                unitText,
                null,
                unitColor,
                unitFontSize,
                null,
                androidx.compose.ui.text.font.n_2.c,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2(3),
                unitFontSize,
                2,
                false,
                1,
                0,
                null,
                null,
                composerImpl,
                196608,
                3504,
                115154,
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.y()
        if (scope != null) {
            // The restart object receives the original changed value.
            scope.d = MetricsItemContentD(item, metrics, changed)
        }
    }

    /**
     * Wraps one item in a full-width surface whose shape and colour come from the theme on the
     * composer; the colour is scaled by 0.35f. The inner content is ItemCardContent.
     */
    fun ItemSurface(item: MetDetailItem, composer: androidx.compose.runtime.p, changed: Int) {
        var dirty = changed
        val composerImpl = composer as androidx.compose.runtime.w_2
        composerImpl.c0(814092763)
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composerImpl.h(item)) 4 else 2)
        }
        // With a single parameter the mask is 11. For example, dirty 2 can skip when H() is true,
        // and dirty 4 gives 0 and redraws.
        if ((dirty and 11) == 2 && composerImpl.H()) {
            composerImpl.V()
        } else {
            eh.a(
                androidx.compose.foundation.layout.q3_2.f(androidx.compose.ui.p.b, 1.0f),
                androidx.compose.material3.z_2.J(composerImpl).b,
                androidx.compose.ui.graphics.u_2.b(androidx.compose.material3.z_2.G(composerImpl).H, 0.35f),
                0L,
                0.0f,
                0.0f,
                null,
                kotlin.jvm.internal.k_2.s(composerImpl, -677046240, ItemCardContent(item, dirty)),
                composerImpl,
                12582918,
                120,
            )
        }
        val scope = composerImpl.y()
        if (scope != null) {
            scope.d = ItemRowContent(item, changed)
        }
    }
}
