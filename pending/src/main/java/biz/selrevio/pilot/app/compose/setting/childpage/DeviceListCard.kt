/*
 * Column-scoped composable body for a device picker: an outer column contains one column with a
 * title and the device list, then a column with a dismiss button. All three columns are emitted by
 * the same sequence: two b0 calls with fixed keys, a measure policy from g0_2.a using the shared
 * arrangement and alignment, p(nodeFactory) or q0() chosen by O, setComposerValue writes for the
 * policy and local map, a conditional key hash write, then b_2.v before the content. Item taps
 * reach selectCallback through CameraMessage, and the button reaches dismissCallback through a
 * TerminationMessage.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import app.runtime.invalidApplier
import app.ui.screens.setComposerValue
import com.reebot.unigcs.R

class DeviceListCard(
    private val modifier: Modifier,
    private val deviceList: List<BluetoothDevice>,
    private val selectCallback: (String?) -> Unit,
    private val dismissCallback: () -> Unit,
    private val dirty: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The changed bits are masked with 0x51 and compared to 0x10; on a match, a true H() calls
        // V() and returns with nothing emitted.
        if ((changed and 0x51) == 0x10) {
            val composer_ = composer as w_2
            if (composer_.H()) {
                composer_.V()
                return
            }
        }
        // The card takes the caller's modifier with fraction 0.5 from q3_2.f and 0.8 from q3_2.c,
        // then a_2.v applies 20f with flag value 2.
        val sizedModifier = androidx.compose.foundation.layout.q3_2.c(
            androidx.compose.foundation.layout.q3_2.f(modifier, 0.5f), 0.8f
        )
        val horizontalPadding = 20f
        val outerModifier = androidx.compose.foundation.layout.a_2.v(sizedModifier, horizontalPadding, 0.0f, 2)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as w_2

        // Outer column
        composerImpl.b0(-483455358)
        val verticalArrangement = androidx.compose.foundation.layout.m_2.c
        val outerMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val outerKeyHash = composerImpl.P
        val outerLocalMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val outerContent = androidx.compose.ui.layout.w_2.m(outerModifier)
        // The applier check runs once here and is reused by all three columns; when the applier is
        // not an e_2, invalidApplier() runs before any node is set up.
        val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setComposerValue(composerImpl, outerMeasurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.s_2.e
        setComposerValue(composerImpl, outerLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash goes through b_2.u only when O is set or the value Q() returns differs from
        // outerKeyHash, so an unchanged hash skips the write.
        if (composerImpl.O || composerImpl.Q() != outerKeyHash) {
            androidx.activity.b_2.u(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, outerContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // Title and device list
        composerImpl.b0(-483455358)
        val listColumnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val listColumnKeyHash = composerImpl.P
        val listColumnLocalMap = composerImpl.q()
        // This column uses the bare Modifier rather than the caller's, so the sizes of the title
        // and list come only from titleModifier and listModifier.
        val listColumnContent = androidx.compose.ui.layout.w_2.m(Modifier)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, listColumnMeasurePolicy, setMeasurePolicy)
        setComposerValue(composerImpl, listColumnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != listColumnKeyHash) {
            androidx.activity.b_2.u(listColumnKeyHash, composerImpl, listColumnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, listColumnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // The title modifier starts from q3_2.y(modifier, null, 3) and puts the 20f value in the
        // second slot of a_2.x with mask 13, the slot where the list and button columns put 10f.
        val titleModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.y(modifier, null, 3), 0.0f, horizontalPadding, 0.0f, 0.0f, 13
        )
        val title = f_2.v0(R.string.flight_connect_device, composerImpl)
        val titleStyle = z_2.L(composerImpl).i
        el.b(
            title, titleModifier, 0L, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0,
            null, titleStyle, composerImpl, 0, 0, 65020
        )
        // The list takes fraction 1.0 and then 0.75 of the caller's modifier plus a 10f offset
        // through a_2.x, and CameraMessage supplies its items from deviceList and selectCallback.
        val listModifier = androidx.compose.foundation.layout.q3_2.c(
            androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f), 0.75f
        )
        val topPadding = 10f
        androidx.compose.foundation.lazy.p.a(
            androidx.compose.foundation.layout.a_2.x(listModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
            null, null, false, null, null, null, false, CameraMessage(deviceList, selectCallback), composerImpl, 0, 254
        )
        // One b_2.z call follows each column's content: this one comes after the list, and the two
        // at the end come after the button column and the outer column.
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // Dismiss button
        val buttonColumnModifier = androidx.compose.foundation.layout.a_2.x(
            androidx.compose.foundation.layout.q3_2.f(modifier, 1.0f), 0.0f, topPadding, 0.0f, 0.0f, 13
        )
        // The button column spans fraction 1.0 of the caller's modifier with the same 10f offset
        // through a_2.x that the list uses.
        composerImpl.b0(-483455358)
        val buttonColumnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val buttonColumnKeyHash = composerImpl.P
        val buttonColumnLocalMap = composerImpl.q()
        val buttonColumnContent = androidx.compose.ui.layout.w_2.m(buttonColumnModifier)
        if (!hasValidApplier) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, buttonColumnMeasurePolicy, setMeasurePolicy)
        setComposerValue(composerImpl, buttonColumnLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.Q() != buttonColumnKeyHash) {
            androidx.activity.b_2.u(buttonColumnKeyHash, composerImpl, buttonColumnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, buttonColumnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        // A TerminationMessage is built and stored with n0 only when h(dismissCallback) returns
        // true or Q() equals o_2.a; otherwise the object Q() returned becomes the click handler.
        // The u(false) call follows the b0 opened here.
        composerImpl.b0(1157296644)
        val dismissChanged = composerImpl.h(dismissCallback)
        var onDismissClick = composerImpl.Q()
        if (dismissChanged || onDismissClick == androidx.compose.runtime.o_2.a) {
            onDismissClick = TerminationMessage(dismissCallback)
            composerImpl.n0(onDismissClick)
        }
        composerImpl.u(false)
        @Suppress("UNCHECKED_CAST")
        z_2.b(
            onDismissClick as () -> Unit, null, false, null, null, null, null, null, null,
            ChildPageComposables.dismissButtonContent, composerImpl, 805306368, 510
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
