/*
 * Shows one CellData as two text lines, title then subtitle, in a column nested inside an outer
 * layout. The outer modifier carries the item's click action. That action is a ConfirmItemClick
 * that calls onConfirm with the item. It is stored through n0 and read back from Q() on later
 * passes, and is rebuilt only when an h check returns true or the stored value equals o_2.a. The
 * outer layout and the column are each opened by the same composer sequence and each closed by one
 * b_2.z at the end.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import composables.setComposerValue
import flightsetting.ui.FlightSettingComposables
import kotlin.jvm.internal.Lambda

/**
 * Lambda(3) matches the three parameters of invoke: the h0_2 scope, the Composer and the Int
 * flags.
 */
class ItemCardContent(
    private val onConfirm: (CellData) -> Unit,
    private val item: CellData,
    private val dirty: Int,
    private val changed: Int,
) : Lambda<Unit>(3), (androidx.compose.foundation.layout.h0_2, Composer, Int) -> Unit {
    override fun invoke(
        card: androidx.compose.foundation.layout.h0_2,
        p1: Composer,
        p2: Int,
    ) {
        // The mask 0x51 keeps bits 0, 4 and 6. For p2 = 17 the result is 17, so the content draws.
        // For p2 = 16 it equals 16, so V() runs instead whenever H() returns true.
        if ((p2 and 0x51) != 16 || !(p1 as androidx.compose.runtime.w_2).H()) {
            val outerBox = p1 as androidx.compose.runtime.w_2

            val centerAlignment = androidx.compose.ui.b_2.e
            val fillSize = androidx.compose.ui.p.b
            val fillElement = q3_2.c

            val hTransformer = onConfirm
            val onClick = item
            // The group opened here with b0(511388516) covers only the cached click action and is
            // closed by u(false) after the store.
            outerBox.b0(511388516)

            // Remember the click action for the current callback and item
            val materialCard = outerBox.h(hTransformer) or outerBox.h(onClick)
            var placementScope = outerBox.Q()
            // A stored action is reused as is. A new ConfirmItemClick is built and written with n0
            // only when an h check returned true or the slot value equals o_2.a.
            if (materialCard || placementScope == androidx.compose.runtime.o_2.a) {
                placementScope = ConfirmItemClick(hTransformer, onClick)
                outerBox.n0(placementScope)
            }
            outerBox.u(false)

            // placementScope holds either the fresh ConfirmItemClick or the value Q() returned,
            // cast to () -> Unit for s_2.l.
            @Suppress("UNCHECKED_CAST")
            val clickableWrapper = androidx.compose.foundation.s_2.l(
                fillElement,
                false,
                placementScope as () -> Unit,
                7
            )
            val rowData = item
            outerBox.b0(733328855)

            // The outer layout's measure value comes from u_2.c with the centre alignment and
            // false. The opening steps follow in the same order as for the column below.
            val measurePolicyWrapper = androidx.compose.foundation.layout.u_2.c(centerAlignment, false, outerBox)
            outerBox.b0(-1323940314)
            val currentBoxContent = outerBox.P
            val modifiedWrapper = outerBox.q()

            val measurePolicyWrapper1 = androidx.compose.ui.node.s_2.b

            val localWrapper =
                androidx.compose.ui.layout.w_2.m(clickableWrapper)


            // If a is not an e_2, throwInvalidApplier is called, and the throw after it keeps
            // execution from continuing.
            if (outerBox.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.throwInvalidApplier()
                throw NullPointerException()
            }

            outerBox.e0()
            if (outerBox.O) {
                outerBox.p(measurePolicyWrapper1)
            } else {
                outerBox.q0()
            }

            setComposerValue(outerBox, measurePolicyWrapper, androidx.compose.ui.node.s_2.f)

            setComposerValue(outerBox, modifiedWrapper, androidx.compose.ui.node.s_2.e)

            val positionedWrapper = androidx.compose.ui.node.s_2.i

            // b_2.u runs only when O is set or Q() differs from the P value read at the start of
            // this layout.
            if (outerBox.O || outerBox.Q() != currentBoxContent) {
                androidx.activity.b_2.u(currentBoxContent, outerBox, currentBoxContent, positionedWrapper)
            }

            androidx.activity.b_2.v(
                0,
                localWrapper,
                l3_2(outerBox),
                outerBox,
                2058660585
            )

            val centeredVertically = androidx.compose.ui.b_2.n
            outerBox.b0(-483455358)

            // The column inside the box is measured with g0_2.a from m_2.c and the vertical
            // alignment b_2.n.
            val modifier2 = androidx.compose.foundation.layout.m_2.c

            val modifierWithAlignment = androidx.compose.foundation.layout.g0_2.a(modifier2, centeredVertically, outerBox)
            outerBox.b0(-1323940314)

            val currentBoxContent2 = outerBox.P
            val modifiedWrapper2 = outerBox.q()
            val transformerWrapper =
                androidx.compose.ui.layout.w_2.m(fillSize)


            if (outerBox.a !is androidx.compose.runtime.e_2) {
                FlightSettingComposables.throwInvalidApplier()

                throw NullPointerException()
            }

            outerBox.e0()
            // This is the same branch as the earlier one with the test inverted: q0() runs when O
            // is false, and p(measurePolicyWrapper1) runs when it is true.
            if (!outerBox.O) {
                outerBox.q0()
            } else {
                outerBox.p(measurePolicyWrapper1)
            }

            setComposerValue(outerBox, modifierWithAlignment, androidx.compose.ui.node.s_2.f)
            setComposerValue(outerBox, modifiedWrapper2, androidx.compose.ui.node.s_2.e)
            if (outerBox.O || outerBox.Q() != currentBoxContent2) {
                androidx.activity.b_2.u(
                    currentBoxContent2,
                    outerBox,
                    currentBoxContent2,
                    positionedWrapper
                )
            }

            androidx.activity.b_2.v(
                0,
                transformerWrapper,
                l3_2(outerBox),
                outerBox,
                2058660585
            )

            val text = rowData.title

            // Title and subtitle both take style field l from z_2.L, so the two lines differ only
            // in their text.
            val density2 = androidx.compose.material3.z_2.L(outerBox).l

            el.b(
                text,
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
                density2,
                outerBox,
                0,
                0,
                65534
            )

            val titleMedium = rowData.subtitle

            val density3 = androidx.compose.material3.z_2.L(outerBox).l

            el.b(
                titleMedium,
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
                density3,
                outerBox,
                0,
                0,
                65534
            )
            // The two b_2.z calls close the column and then the outer layout, in reverse order of
            // opening.
            androidx.activity.b_2.z(outerBox, false, true, false, false)

            androidx.activity.b_2.z(outerBox, false, true, false, false)

            // The early return means V() below runs only when the check at the top selected the
            // skip path.
            return
        }
        (p1 as androidx.compose.runtime.w_2).V()
    }
}
