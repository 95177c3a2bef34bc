/*
 * Draws the rows of a dropdown from dataMap, skipping the TERMINATE key. Each remaining entry
 * becomes a column of the given width holding a full-width text item and a divider. The text
 * item's click runs a SelectItemAndCollapseAction built from onClick, that entry and the shared
 * expanded state. Every row goes through the same sequence of composer calls: a node is created or
 * reused, its measure policy and locals are stored, the key hash is updated when needed, and the
 * row is closed with b_2.z.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParamValue
import app.ui.screens.setComposerValue
import support.throwInvalidApplier

class DropdownItemsLayout(
    private val dataMap: Map<ParamValue, String>,
    private val width: Float,
    private val onClick: (Any?) -> Unit,
    private val expanded: MutableState<Boolean>
) : Function3<androidx.compose.foundation.layout.h0_2, Composer, Int, Unit> {
    override fun invoke(
        dropdownScope: androidx.compose.foundation.layout.h0_2,
        composer: Composer,
        changed: Int
    ) {
        // The test passes only when bit 4 of changed is set and bits 0 and 6 are clear: changed
        // 0x10 passes, but 0x11 and 0x50 do not. Only in that case is H checked, and if it is true
        // V is called and no rows are drawn.
        if ((changed and 0x51) == 16) {
            val sc = composer as androidx.compose.runtime.w_2
            if (sc.H()) {
                sc.V()
                return
            }
        }
        for (entry in dataMap.entries) {
            // TERMINATE entries get no row, so a map of three entries that includes TERMINATE
            // yields two rows.
            if (entry.key == ParamValue.TERMINATE) {
                continue
            }
            // One column per entry: a clickable label followed by a divider
            val sc2 = composer as androidx.compose.runtime.w_2
            sc2.b0(-483455358)
            val widthModifier = androidx.compose.foundation.layout.q3_2.u(Modifier, width)
            val arrangement =
                androidx.compose.foundation.layout.m_2.c
            val companion =
                androidx.compose.ui.b_2.n
            // The measure policy is built from the arrangement and companion values with sc2 and
            // is stored below under s_2.f.
            val measurePolicy = androidx.compose.foundation.layout.g0_2.a(arrangement, companion, sc2)
            sc2.b0(-1323940314)
            val currentCompositeKeyHash = sc2.P
            val compositionLocalMap = sc2.q()
            val layoutNodeFactory = androidx.compose.ui.node.s_2.b
            val layoutModifier = androidx.compose.ui.layout.w_2.m(widthModifier)
            // This check comes before any node work, so a composer whose field a is not an Applier
            // stops in throwInvalidApplier.
            if (sc2.a !is Applier<*>) {
                throwInvalidApplier()
            }
            sc2.e0()
            // When O is set, p is called with the node factory; otherwise q0 is called. The
            // setters that follow run in both cases.
            if (sc2.O) {
                sc2.p(layoutNodeFactory)
            } else {
                sc2.q0()
            }
            setComposerValue(sc2, measurePolicy, androidx.compose.ui.node.s_2.f)
            setComposerValue(sc2, compositionLocalMap, androidx.compose.ui.node.s_2.e)
            val invokation =
                androidx.compose.ui.node.s_2.i
            // The hash is rewritten through b_2.u when O is set or when Q() differs from the hash
            // read at the start of this row.
            if (sc2.O || sc2.Q() != currentCompositeKeyHash) {
                androidx.activity.b_2.u(currentCompositeKeyHash, sc2, currentCompositeKeyHash, invokation)
            }
            androidx.activity.b_2.v(0, layoutModifier, androidx.compose.runtime.l3_2(sc2), sc2, 2058660585)
            val text = entry.value
            // The label fills the whole column width (fraction 1.0f). Its click action captures
            // this entry, so each row reports its own entry to onClick.
            org.slf4j.helpers.g_2.v(
                androidx.compose.foundation.layout.q3_2.f(Modifier, 1.0f),
                null,
                text,
                0L,
                SelectItemAndCollapseAction(onClick, entry, expanded),
                sc2,
                6,
                10
            )
            // The divider colour is read again for every row from field A of z_2.G(sc2).
            val dividerColor = androidx.compose.material3.z_2.G(sc2).A
            androidx.compose.material3.z_2.h(Modifier, 0.0f, dividerColor, sc2, 6, 2)
            // Closes the row opened above. It is called once per iteration, after the label and
            // divider, always with the same flags.
            androidx.activity.b_2.z(sc2, false, true, false, false)
        }
    }
}
