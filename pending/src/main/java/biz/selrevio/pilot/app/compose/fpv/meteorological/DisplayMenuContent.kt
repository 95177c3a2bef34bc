/*
 * Draws a column of two clickable labels, the display-content string and then the export string,
 * as menu content given a column scope, a composer and change flags. Each label's click action is
 * built from menuExpanded plus that entry's own callback. The action is kept in the composer
 * between calls, so a new object is made only when one of its inputs changes.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.l2_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import androidx.compose.ui.node.s_2
import androidx.work.impl.model.f_2
import app.ui.screens.setComposerValue
import com.reebot.unigcs.R
import flightsetting.ui.FlightSettingComposables
import g9.NoArgAction
import g9.ThreeArgCallback

class DisplayMenuContent(
    private val menuExpanded: x1,
    private val onDisplayContent: NoArgAction,
    private val dirty: Int,
    private val onExport: NoArgAction
) : ThreeArgCallback<h0_2, p, Int, Unit> {
    override fun invoke(columnScope: h0_2, p1: p, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x51) == 16) {
            val composer = p1 as w_2
            // Even then the body is skipped only if H() returns true; otherwise it falls through
            // and the column is drawn.
            if (composer.H()) {
                composer.V()
                return
            }
        }

        val columnModifier = a_2.A(
            androidx.compose.ui.p.b,
            l2_2.Max
        )

        // Column holding the two menu entries
        val p1Composer = p1 as w_2
        p1Composer.b0(-483455358)
        val measurePolicy = g0_2.a(
            m_2.c,
            androidx.compose.ui.b_2.m,
            p1Composer
        )
        p1Composer.b0(-1323940314)
        val compositeKeyHash = p1Composer.P
        val localMap = p1Composer.q()
        val factory = s_2.b
        val materialized = androidx.compose.ui.layout.w_2.m(columnModifier)

        // A type mismatch ends composition through throwInvalidApplier, and the explicit
        // NullPointerException keeps the method from continuing if that helper returns.
        if (p1Composer.a !is e_2) {
            FlightSettingComposables.throwInvalidApplier()
            throw NullPointerException()
        }
        p1Composer.e0()
        // O chooses between p(factory) and q0(), and the same flag also forces the key-hash step
        // below.
        if (p1Composer.O) {
            p1Composer.p(factory)
        } else {
            p1Composer.q0()
        }
        setComposerValue(p1Composer, measurePolicy, s_2.f)
        setComposerValue(p1Composer, localMap, s_2.e)
        val iSet = s_2.i
        // The hash step runs on the O path or when Q() no longer returns the compositeKeyHash read
        // above.
        if (p1Composer.O || p1Composer.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, p1Composer, compositeKeyHash, iSet)
        }
        androidx.activity.b_2.v(
            0,
            materialized,
            l3_2(p1Composer),
            p1Composer,
            2058660585
        )

        val displayLabel = f_2.v0(R.string.meteorological_display_content, p1Composer)
        p1Composer.b0(511388516)
        // The non-short-circuit or makes h run for both inputs on every pass. A new action goes to
        // n0 only on a change or when Q() returns the o_2.a marker; otherwise the value from Q()
        // is reused.
        val changedDisplay = p1Composer.h(menuExpanded) or p1Composer.h(onDisplayContent)
        var displayAction = p1Composer.Q()
        if (changedDisplay || displayAction === o_2.a) {
            displayAction = MenuDismissAndDisplayAction(
                onDisplayContent,
                menuExpanded
            )
            p1Composer.n0(displayAction)
        }
        p1Composer.u(false)
        ClickableLabel(displayLabel, displayAction as NoArgAction, p1Composer, 0)

        val exportLabel = f_2.v0(R.string.meteorological_export, p1Composer)
        p1Composer.b0(511388516)
        // This uses the same caching as the display entry, keyed here on menuExpanded and
        // onExport.
        val changedExport = p1Composer.h(menuExpanded) or p1Composer.h(onExport)
        var exportAction = p1Composer.Q()
        if (changedExport || exportAction === o_2.a) {
            exportAction = ExportMenuItemClick(
                onExport = onExport,
                menuExpanded = menuExpanded
            )
            p1Composer.n0(exportAction)
        }
        p1Composer.u(false)
        ClickableLabel(exportLabel, exportAction as NoArgAction, p1Composer, 0)

        androidx.activity.b_2.z(p1Composer, false, true, false, false)
    }
}
