package biz.selrevio.pilot.app.compose

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.n3_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.m3_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.x1
import app.ui.screens.setComposerValue
import flightsetting.ui.throwInvalidApplier
import com.reebot.unigcs.R

/**
 * 退出 APP 确认对话框卡片内容：提示文案、不再提醒复选框、取消/确认按钮。
 */
class ExitConfirmCardContent(
    private val checkState: x1<Boolean>,
    private val onDismissRequest: () -> Unit,
    private val dirty: Int,
    private val onConfirmation: (Boolean) -> Unit,
) : (androidx.compose.foundation.layout.h0_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        columnScope: androidx.compose.foundation.layout.h0_2,
        composer: androidx.compose.runtime.p,
        fixed: Int
    ) {
        val composerImpl = composer as androidx.compose.runtime.w_2
        // 0x51 keeps bits 0, 4 and 6. The body is skipped only when bit 4 alone is set among them
        // (e.g. fixed = 0x10) and H() returns true.
        if ((fixed and 0x51) == 16 && composerImpl.H()) {
            composerImpl.V()
        } else {
            val modifier = androidx.compose.ui.p.b
            val fillElement: FillElement = q3_2.c
            val columnArrangement = androidx.compose.foundation.layout.m_2.f
            val columnAlignment = androidx.compose.ui.b_2.n

            // 外层列布局
            composerImpl.b0(-483455358)
            val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnArrangement, columnAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val columnKeyHash = composerImpl.P
            val columnLocals: g2_2 = composerImpl.q()
            val nodeConstructor = androidx.compose.ui.node.s_2.b
            val columnContent = androidx.compose.ui.layout.w_2.m(fillElement)
            // Computed once and re-tested before each of the three nested layouts. A false result
            // always goes to throwInvalidApplier.
            val hasValidApplier = composerImpl.a is androidx.compose.runtime.e_2
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.s_2.f
            setComposerValue(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.s_2.e
            setComposerValue(composerImpl, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.s_2.i
            // The key hash is written only when O holds or the stored value differs from
            // columnKeyHash. An equal hash is not rewritten.
            if (composerImpl.O || composerImpl.Q() != columnKeyHash) {
                androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, columnContent, l3_2(composerImpl), composerImpl, 2058660585)
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.exit_app_confirm, composerImpl), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composerImpl).h, composerImpl, 0, 0, 65534
            )

            // 不再提醒行：文案 + 复选框
            val rowAlignment = androidx.compose.ui.b_2.k
            val rowArrangement = androidx.compose.foundation.layout.m_2.b
            // The not-remind row gets fraction 0.6, while the button row below passes 1.0.
            val widthFraction = 0.6f
            val rowModifier = q3_2.f(modifier, widthFraction)
            composerImpl.b0(693286680)
            val rowPolicy = n3_2.a(rowArrangement, rowAlignment, composerImpl)
            composerImpl.b0(-1323940314)
            val rowKeyHash = composerImpl.P
            val rowLocals: g2_2 = composerImpl.q()
            val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, rowPolicy, setMeasurePolicy)
            setComposerValue(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != rowKeyHash) {
                androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, rowContent, l3_2(composerImpl), composerImpl, 2058660585)
            el.b(
                androidx.work.impl.model.f_2.v0(R.string.exit_app_not_remind, composerImpl), null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composerImpl).o, composerImpl, 0, 0, 65534
            )
            // checked is read before the handler is resolved. The checkbox shows this value, and
            // changes go through CheckboxStateHandler.
            val checked: Boolean = checkState.value
            composerImpl.b0(1157296644)
            val stateChanged = composerImpl.h(checkState)
            var checkedChangeHandler = composerImpl.Q()
            val empty = androidx.compose.runtime.o_2.a
            // A new handler is built only when checkState changed or the slot holds the empty
            // marker. Otherwise the stored handler is cast and reused.
            if (stateChanged || checkedChangeHandler === empty) {
                checkedChangeHandler = CheckboxStateHandler(checkState)
                composerImpl.n0(checkedChangeHandler)
            }
            composerImpl.u(false)
            m3_2.a(checked, checkedChangeHandler as (Boolean) -> Unit, null, false, null, null, composerImpl, 0, 60)
            // One such call follows each nested layout: here after the not-remind row, and twice
            // at the end for the button row and the outer column.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)

            // 按钮行：取消 / 确认
            val buttonRowModifier = q3_2.f(modifier, 1.0f)
            val buttonRowArrangement = androidx.compose.foundation.layout.m_2.h
            composerImpl.b0(693286680)
            val buttonRowPolicy = n3_2.a(buttonRowArrangement, androidx.compose.ui.b_2.j, composerImpl)
            composerImpl.b0(-1323940314)
            val buttonRowKeyHash = composerImpl.P
            val buttonRowLocals: g2_2 = composerImpl.q()
            val buttonRowContent = androidx.compose.ui.layout.w_2.m(buttonRowModifier)
            if (!hasValidApplier) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            setComposerValue(composerImpl, buttonRowPolicy, setMeasurePolicy)
            setComposerValue(composerImpl, buttonRowLocals, setLocals)
            if (composerImpl.O || composerImpl.Q() != buttonRowKeyHash) {
                androidx.activity.b_2.u(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
            }
            androidx.activity.b_2.v(0, buttonRowContent, l3_2(composerImpl), composerImpl, 2058660585)
            composerImpl.b0(1157296644)
            val dismissChanged = composerImpl.h(onDismissRequest)
            var dismissHandler = composerImpl.Q()
            if (dismissChanged || dismissHandler === empty) {
                dismissHandler = DismissRequestCallback(onDismissRequest)
                composerImpl.n0(dismissHandler)
            }
            composerImpl.u(false)
            z_2.b(
                dismissHandler as () -> Unit, null, false, null, null, null, null, null, null,
                DialogButtonContents.dismissButtonContent, composerImpl, 805306368, 510
            )
            composerImpl.b0(511388516)
            // The confirm handler captures both onConfirmation and checkState, so a change to
            // either rebuilds it. Testing only one would leave a stale capture of the other.
            val confirmChanged = composerImpl.h(onConfirmation) or composerImpl.h(checkState)
            var confirmHandler = composerImpl.Q()
            if (confirmChanged || confirmHandler === empty) {
                confirmHandler = ConfirmCheckedAction(onConfirmation, checkState)
                composerImpl.n0(confirmHandler)
            }
            composerImpl.u(false)
            z_2.b(
                confirmHandler as () -> Unit, null, false, null, null, null, null, null, null,
                DialogButtonContents.confirmButtonContent, composerImpl, 805306368, 510
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
            // This second trailing call pairs with the outer column opened at the top.
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        }
    }
}
