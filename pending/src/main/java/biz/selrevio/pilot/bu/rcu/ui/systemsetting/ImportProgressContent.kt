/*
 * Builds an import progress body from three nested containers on the composer: an outer column
 * built from fillWidth and padding, a row holding an indicator and a 16f gap, and a text column
 * showing the importing string and, when a module is known, a second line naming it. After the
 * row, a gap of the same padding value separates the content from a z_2.p call bound to onDismiss
 * and aligned through the outer column scope. Every container repeats one sequence on
 * composerImpl: open with b0, build its policy, read the key hash P and the locals, check the
 * applier, create or reuse the node, set policy, locals and key hash, then open its content with
 * b_2.v. The b_2.z and u(false) calls after the text depend on that nesting, so adding or removing
 * a container means changing both ends.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.ue
import androidx.compose.runtime.l3_2
import app.ui.screens.setComposerValue
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables

/**
 * 导入中，加载内容
 */
internal class ImportProgressContent(
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val currentModule: String?
) : (androidx.compose.runtime.p, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        if (!((changed and 11) == 2 && (composer as androidx.compose.runtime.w_2).H())) {
            // Every modifier below is derived from this one base value, so no child inherits the
            // size or padding of a sibling.
            val modifier = androidx.compose.ui.p.b
            val fillWidth = q3_2.f(modifier, 1.0f)
            // The same value pads the outer column and sizes the gap after the row, so changing it
            // moves both.
            val padding = 24f
            val paddedModifier = androidx.compose.foundation.layout.a_2.t(fillWidth, padding)
            val columnAlignment = androidx.compose.ui.b_2.n
            // The check above casts only when changed and 11 equals 2, so for other masks this is
            // the first cast and a composer that is not a w_2 throws ClassCastException here.
            val composerImpl = composer as androidx.compose.runtime.w_2

            // 外层 Column
            composerImpl.b0(-483455358)
            val column = androidx.compose.foundation.layout.m_2.c
            val columnPolicy = androidx.compose.foundation.layout.g0_2.a(column, columnAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            // The hash is read before the node step so it can be compared with Q() afterwards.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.q()
            val nodeFactory = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(paddedModifier)
            // Computed once and reused for the row and the text column; if composerImpl.a is not
            // an e_2, throwInvalidApplier is called before any node is created or reused.
            val validApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!validApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            // When O is set the shared nodeFactory is passed to p; otherwise q0() runs, and each
            // container repeats this branch.
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            // The three setters taken from s_2 here are reused by the row and the text column,
            // always in the order policy, locals, key hash.
            setComposerValue(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            setComposerValue(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.s_2.i
            // Example: with O false and Q() equal to the hash read earlier, u is skipped; O true
            // or a different Q() makes it run with the hash passed twice.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            // columnContent, built from paddedModifier, is the only place the outer padding and
            // width are applied.
            androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
            // Used only at the end, to place the dismiss call with alignment b_2.o.
            val columnScope = androidx.compose.foundation.layout.i0_2.a

            // 进度条和文字所在的 Row
            val rowModifier = q3_2.f(modifier, 1.0f)
            val rowArrangement = androidx.compose.foundation.layout.m_2.e
            val rowAlignment = androidx.compose.ui.b_2.k
            composerImpl.b0(693286680)
            // The row takes its policy from n3_2 with m_2.e and b_2.k, while both columns use g0_2
            // with m_2.c.
            val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!validApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, rowPolicy, setMeasurePolicy)
            setComposerValue(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)

            // The indicator size stays independent of the 16f gap that follows it; changing one
            // leaves the other unchanged.
            val indicatorModifier = q3_2.p(modifier, 40f)
            ue.b(indicatorModifier, 0L, 0.0f, 0L, 0, composerImpl, 6, 30)
            androidx.compose.foundation.layout.a_2.d(q3_2.u(modifier, 16f), composerImpl)

            // 文字 Column
            composerImpl.b0(-483455358)
            // Differs from the outer column only in alignment b_2.m and in using the bare
            // modifier.
            val textColumnPolicy = androidx.compose.foundation.layout.g0_2.a(
                column,
                androidx.compose.ui.b_2.m,
                composerImpl
            )
            composerImpl.b0(-1323940314)
            val textColumnKeyHash = composerImpl.P
            val textColumnLocals = composerImpl.q()
            val textColumnContent = androidx.compose.ui.layout.w_2.m(modifier)
            if (!validApplier) {
                FlightSettingComposables.throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeFactory)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, textColumnPolicy, setMeasurePolicy)
            setComposerValue(composerImpl, textColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != textColumnKeyHash) {
                androidx.activity.b_2.u(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, textColumnContent, l3_2(composerImpl), composerImpl, 2058660585)
            // This line is always shown, using style field j; the module line below uses style k
            // and a color from z_2.G.
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.rcu_importing, composerImpl),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, androidx.compose.material3.z_2.L(composerImpl).j, composerImpl, 0, 0, 65534
            )
            composerImpl.b0(-754479457)
            // A null currentModule skips both the 4f gap and the formatted line, leaving only the
            // importing text.
            if (currentModule != null) {
                androidx.compose.foundation.layout.a_2.d(q3_2.h(modifier, 4f), composerImpl)
                // currentModule is the only format argument given to the rcu_import_current
                // string.
                val currentText = androidx.work.impl.model.f_2.w0(
                    R.string.rcu_import_current,
                    arrayOf<Any>(currentModule),
                    composerImpl
                )
                val currentStyle = androidx.compose.material3.z_2.L(composerImpl).k
                el.b(
                    currentText, null, androidx.compose.material3.z_2.G(composerImpl).s, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, currentStyle, composerImpl, 0, 0, 65530
                )
            }
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            androidx.activity.b_2.z(composerImpl, false, false, true, false)
            composerImpl.u(false)
            androidx.compose.foundation.layout.a_2.d(q3_2.h(modifier, padding), composerImpl)
            // The mask is ((dirty shr 3) and 0xe) or 0x30000000; e.g. dirty = 0x40 gives 0x8, kept
            // by 0xe, then 0x30000008.
            androidx.compose.material3.z_2.p(
                onDismiss, columnScope.b(modifier, androidx.compose.ui.b_2.o), false, null, null, null, null,
                null, null, ImportDialogSingletons.dismissButtonContent, composerImpl,
                dirty shr 3 and 0xe or 0x30000000, 508
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // The return keeps V() for the single case where changed and 11 is 2 and H() is true.
            return
        }
        (composer as androidx.compose.runtime.w_2).V()
    }
}
