/*
 * Builds one list row for items[index], using the shared list selectedItems. The outer row gets an
 * ItemRowClickHandler and holds an id cell, which contains a control fed by the selection check
 * and an ItemCheckboxChangeHandler, followed by the id text. After the id cell come the time, size
 * and status texts and a last element sized 30 and 20. Each handler is rebuilt only when an h call
 * on selectedItems or on the item is true, or when the slot holds o_2.a. The mask check at the top
 * can end the call before any of this.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem

class SelectableItemRow(
    private val items: List<FlightLogItem>,
    private val selectedItems: androidx.compose.runtime.snapshots.d0_2<FlightLogItem>
) : kotlin.jvm.internal.l_2<Unit>(4),
    g9.g_2<androidx.compose.foundation.lazy.c_2, Int, androidx.compose.runtime.p, Int, Unit> {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.c_2,
        index: Int,
        composer: androidx.compose.runtime.p,
        changed: Int
    ) {
        val dirty: Int
        // Mask 14 covers the scope's bits. When the caller left them clear, 4 or 2 is added
        // depending on composer.h(scope); otherwise changed is kept.
        dirty = if ((changed and 14) == 0) changed or (if ((composer as androidx.compose.runtime.w_2).h(scope)) 4 else 2) else changed
        val dirty2: Int
        // The same happens for index under mask 112, adding 32 or 16 from f(index). Example:
        // changed 0 with both checks false gives dirty 2 and dirty2 18.
        dirty2 = if ((changed and 112) == 0) dirty or (if ((composer as androidx.compose.runtime.w_2).f(index)) 32 else 16) else dirty
        // Nothing changed: skip this row if the composer allows it
        if ((dirty2 and 731) == 146) {
            val skipComposer = composer as androidx.compose.runtime.w_2
            // If H() is false, the row is drawn in full even though the masks match.
            if (skipComposer.H()) {
                skipComposer.V()
                return
            }
        }
        // items[index] throws IndexOutOfBoundsException when index is outside items, so the
        // caller's item count must not exceed items.size.
        val flightLogItem: FlightLogItem = items[index]
        // This one base value feeds every modifier in the row: the width, the cells, the control,
        // the texts and the last element.
        val modifier = androidx.compose.ui.p.b
        val fillWidth = androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f)
        val composerImpl = composer as androidx.compose.runtime.w_2
        // Remembered click handler, recreated when the selection or the item changes
        composerImpl.b0(511388516)
        // Boolean or is not short-circuit, so both h calls run every time; with || the second call
        // would be skipped whenever the first is true.
        val changedClick =
            composerImpl.h(selectedItems) or composerImpl.h(flightLogItem)
        var onClick: Any? = composerImpl.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (changedClick || (onClick === empty)) {
            onClick = ItemRowClickHandler(selectedItems, flightLogItem)
            composerImpl.n0(onClick)
        }
        composerImpl.u(false)
        val rowModifier =
            androidx.compose.foundation.s_2.l(
                fillWidth, false, onClick as g9.a_2<Unit>, 7
            )
        val verticalAlignment = androidx.compose.ui.b_2.k
        composerImpl.b0(693286680)
        val rowPolicy =
            androidx.compose.foundation.layout.n3_2.a(
                androidx.compose.foundation.layout.m_2.a,
                verticalAlignment,
                composerImpl
            )
        composerImpl.b0(-1323940314)
        val keyHash: Int = composerImpl.P
        val locals = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val rowContent =
            androidx.compose.ui.layout.w_2.m(rowModifier)
        // The applier check runs once here, and its result is reused for the id cell below;
        // composerImpl.a is not read again.
        val validApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        // policyUpdate, localsUpdate and keyHashUpdate are reused unchanged for the id cell, which
        // repeats the same setup steps in the same order.
        val policyUpdate = androidx.compose.ui.node.s_2.f
        t2.h0_2.u4(
            composerImpl,
            rowPolicy,
            policyUpdate
        )
        val localsUpdate = androidx.compose.ui.node.s_2.e
        t2.h0_2.u4(
            composerImpl,
            locals,
            localsUpdate
        )
        val keyHashUpdate = androidx.compose.ui.node.s_2.i
        // The u call runs when O is true or when b2(Q(), keyHash) is false.
        if (composerImpl.O || (!r7.b_2.b2(composerImpl.Q(), keyHash))) {
            androidx.activity.b_2.u(
                keyHash,
                composerImpl,
                keyHash,
                keyHashUpdate
            )
        }
        androidx.activity.b_2.v(
            0,
            rowContent,
            androidx.compose.runtime.l3_2(composerImpl),
            composerImpl,
            2058660585
        )
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        // The id cell uses 0.5f here, while the time, size and status cells each use 1.0f, all
        // with true.
        val idCellModifier = rowScope.a(
            modifier,
            0.5f,
            true
        )
        val idCellArrangement = androidx.compose.foundation.layout.m_2.e
        composerImpl.b0(693286680)
        val idCellPolicy =
            androidx.compose.foundation.layout.n3_2.a(idCellArrangement, verticalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val idCellKeyHash: Int = composerImpl.P
        val idCellLocals = composerImpl.q()
        val idCellContent =
            androidx.compose.ui.layout.w_2.m(idCellModifier)
        if (!validApplier) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        t2.h0_2.u4(
            composerImpl,
            idCellPolicy,
            policyUpdate
        )
        t2.h0_2.u4(
            composerImpl,
            idCellLocals,
            localsUpdate
        )
        if (composerImpl.O || (!r7.b_2.b2(composerImpl.Q(), idCellKeyHash))) {
            androidx.activity.b_2.u(
                idCellKeyHash,
                composerImpl,
                idCellKeyHash,
                keyHashUpdate
            )
        }
        androidx.activity.b_2.v(
            0,
            idCellContent,
            androidx.compose.runtime.l3_2(composerImpl),
            composerImpl,
            2058660585
        )
        val checkboxModifier =
            androidx.compose.foundation.layout.q3_2.p(modifier, 25)
        // Selection is matched by id, not by equality, so an entry in selectedItems with the same
        // id but other fields still counts; the search walks all of selectedItems.
        val contains: Boolean = selectedItems.any {
            it.id == flightLogItem.id
        }
        // This follows the same slot pattern as the row click handler, with the same two h keys
        // and the same empty value, but it builds an ItemCheckboxChangeHandler.
        composerImpl.b0(511388516)
        val changedCheck =
            composerImpl.h(selectedItems) or composerImpl.h(flightLogItem)
        var onCheckedChange: Any? = composerImpl.Q()
        if (changedCheck || (onCheckedChange === empty)) {
            onCheckedChange = ItemCheckboxChangeHandler(selectedItems, flightLogItem)
            composerImpl.n0(onCheckedChange)
        }
        composerImpl.u(false)
        androidx.compose.material3.m3_2.a(
            contains,
            onCheckedChange as g9.c_2<Boolean, Unit>,
            checkboxModifier,
            false,
            null,
            null,
            composerImpl,
            384,
            56
        )
        val idTextModifier =
            androidx.compose.foundation.layout.a_2.x(modifier, 2, 0.0f, 0.0f, 0.0f, 14)
        val idStyle =
            androidx.compose.material3.z_2.L(composerImpl).o
        androidx.compose.material3.el.b(
            flightLogItem.id.toString(),
            idTextModifier,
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
            idStyle,
            composerImpl,
            48,
            0,
            65532
        )
        // This sits between the id cell's content and the time text; its booleans false, true,
        // false, false match the four u calls at the end of the row.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        val timeStyle =
            androidx.compose.material3.z_2.L(composerImpl).o
        val timeModifier =
            rowScope.a(modifier, 1.0f, true)
        // The last mask, 65020, differs from the id text's 65532 only in bit 512, and this call
        // differs there in its tenth argument, i_2(3) instead of null; the size and status texts
        // repeat this pair.
        androidx.compose.material3.el.b(
            flightLogItem.time,
            timeModifier,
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
            timeStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val sizeStyle =
            androidx.compose.material3.z_2.L(composerImpl).o
        val sizeModifier =
            rowScope.a(modifier, 1.0f, true)
        androidx.compose.material3.el.b(
            flightLogItem.size.toString(),
            sizeModifier,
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
            sizeStyle,
            composerImpl,
            0,
            0,
            65020
        )
        val statusStyle =
            androidx.compose.material3.z_2.L(composerImpl).o
        val statusModifier =
            rowScope.a(modifier, 1.0f, true)
        androidx.compose.material3.el.b(
            flightLogItem.status,
            statusModifier,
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
            statusStyle,
            composerImpl,
            0,
            0,
            65020
        )
        // The last child of the outer row, built from the base modifier with 30 and then 20.
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.h(
                androidx.compose.foundation.layout.q3_2.u(modifier, 30),
                20
            ), composerImpl
        )
        // The closing u calls, false, true, false, false, come after every child of the outer row
        // and repeat the order used by b_2.z after the id cell.
        composerImpl.u(false)
        composerImpl.u(true)
        composerImpl.u(false)
        composerImpl.u(false)
    }
}
