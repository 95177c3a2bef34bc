/*
 * Draws the content of a radio receiver status card by calling the Composer step by step. invoke
 * lays out an outer column that holds a header row and a values column. Each of these three layout
 * nodes follows the same sequence: open a replaceable group, get a measure policy, and open a
 * reusable node that is created when inserting and reused otherwise. The policy, the composition
 * locals and the compound key hash are then written into that node. The header reads radioStatus
 * to pick the indicator color, and the values column reads all four channel states, so a change in
 * any of them recomposes the card.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.setComposerValue
import app.ui.screens.showLabelPair
import com.reebot.unigcs.R
import composables.throwInvalidApplier
import messages.RcChannelValue
import shapes.indicatorShape

/**
 * 接收机状态卡片的内容。
 *
 * 外层 Column 中包含：
 *  - 一行状态指示点（接收机在线时为绿色）与标题；
 *  - 一列横滚/俯仰/偏航/油门四个通道的当前值（无值时显示空串）。
 *
 * 布局按 Compose 编译器展开后的形式直接驱动 Composer。
 */
class RadioStatusCard(
    private val radioStatus: State<Boolean>,
    private val rcRollChannel: State<RcChannelValue?>,
    private val rcPitchChannel: State<RcChannelValue?>,
    private val rcYawChannel: State<RcChannelValue?>,
    private val rcThrottleChannel: State<RcChannelValue?>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(
        cardScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The skip test runs before any group is opened, so a skipped call leaves nothing open.
        // When the masked changed value equals 16 and the composer is skipping, the card keeps its
        // previous content.
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val modifier = Modifier
        val fillModifier = androidx.compose.foundation.layout.q3_2.c
        // spacing is passed again for the values column arrangement, so both columns get their
        // arrangement from the same call and value.
        val spacing = 4f
        val columnArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        val composerImpl = composer as ComposerImpl

        // 外层 Column
        composerImpl.startReplaceableGroup(-483455358)
        // startAlignment is shared by the outer column policy and the values column policy.
        val startAlignment = androidx.compose.ui.b_2.m
        val columnPolicy = androidx.compose.foundation.layout.g0_2.a(columnArrangement, startAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        // The key hash and locals are captured here and written into the node after it is created
        // or reused.
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(fillModifier)
        // hasApplier is computed once and checked again before each of the three nodes is started.
        // If the applier is not an Applier, throwInvalidApplier is reached before any node work.
        val hasApplier = composerImpl.applier is Applier<*>
        if (!hasApplier) {
            throwInvalidApplier()
        }
        composerImpl.startReusableNode()
        // While inserting, for example on first composition, a new node is made from nodeFactory.
        // On recomposition the node already at this slot is reused via useNode.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.s_2.f
        setComposerValue(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.s_2.e
        setComposerValue(composerImpl, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only on insert or when the remembered value differs from it. A
        // recomposition at an unchanged position therefore skips the write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            androidx.activity.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // 标题行：状态指示点 + 标题
        val topAlignment = androidx.compose.ui.b_2.k
        val rowArrangement = androidx.compose.foundation.layout.m_2.e
        val rowBackground = androidx.compose.foundation.layout.q3_2.f(
            androidx.compose.foundation.s_2.e(
                modifier,
                androidx.compose.material3.z_2.G(composerImpl).c,
                androidx.compose.ui.graphics.c0_2.a,
            ),
            1.0f,
        )
        // The same padding value of 8 goes to the header row modifier, to the spacer after the
        // indicator and to the values column modifier. Changing it here moves all three together.
        val padding = 8f
        val rowModifier = androidx.compose.foundation.layout.a_2.t(rowBackground, padding)
        composerImpl.startReplaceableGroup(693286680)
        val rowPolicy = androidx.compose.foundation.layout.n3_2.a(rowArrangement, topAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowContent = androidx.compose.ui.layout.w_2.m(rowModifier)
        if (!hasApplier) {
            throwInvalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setComposerValue(composerImpl, rowPolicy, setMeasurePolicy)
        setComposerValue(composerImpl, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            androidx.activity.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, rowContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)
        val indicatorModifier = androidx.compose.foundation.layout.q3_2.p(modifier, 15f)
        // The color choice has its own replaceable group because only the else branch makes a call
        // that takes the composer. This keeps the slots after it aligned whichever branch runs.
        composerImpl.startReplaceableGroup(-866665616)
        val indicatorColor = if (radioStatus.value) {
            androidx.compose.ui.graphics.c0_2.d(4282896226L)
        } else {
            androidx.compose.material3.z_2.G(composerImpl).w
        }
        composerImpl.endReplaceableGroup()
        androidx.compose.foundation.layout.u_2.a(
            androidx.compose.foundation.s_2.e(indicatorModifier, indicatorColor, indicatorShape),
            composerImpl,
            0,
        )
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.u(modifier, padding),
            composerImpl,
        )
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_radio, composerImpl),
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
            androidx.compose.material3.z_2.L(composerImpl).k,
            composerImpl,
            0,
            0,
            65534,
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)

        // 通道值列
        val valuesModifier = androidx.compose.foundation.layout.a_2.v(fillModifier, padding, 0.0f, 2)
        // The values column repeats the outer column's node sequence with its own modifier, policy
        // and key hash. It therefore gets a node of its own rather than sharing one with the
        // header row.
        val valuesArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        composerImpl.startReplaceableGroup(-483455358)
        val valuesPolicy = androidx.compose.foundation.layout.g0_2.a(valuesArrangement, startAlignment, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val valuesKeyHash = composerImpl.compoundKeyHash
        val valuesLocals = composerImpl.currentCompositionLocalMap
        val valuesContent = androidx.compose.ui.layout.w_2.m(valuesModifier)
        if (!hasApplier) {
            throwInvalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        setComposerValue(composerImpl, valuesPolicy, setMeasurePolicy)
        setComposerValue(composerImpl, valuesLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != valuesKeyHash) {
            androidx.activity.b_2.u(valuesKeyHash, composerImpl, valuesKeyHash, setKeyHash)
        }
        androidx.activity.b_2.v(0, valuesContent, androidx.compose.runtime.l3_2(composerImpl), composerImpl, 2058660585)

        // Each channel shows value?.value?.toString(), so a null channel state and a null inner
        // value both show an empty string. For example, an inner value of 1500 is shown as "1500".
        showLabelPair(
            androidx.work.impl.model.f_2.v0(R.string.flight_roll, composerImpl),
            rcRollChannel.value?.value?.toString() ?: "",
            composerImpl,
            0,
        )
        showLabelPair(
            androidx.work.impl.model.f_2.v0(R.string.flight_pitch, composerImpl),
            rcPitchChannel.value?.value?.toString() ?: "",
            composerImpl,
            0,
        )
        showLabelPair(
            androidx.work.impl.model.f_2.v0(R.string.flight_yaw, composerImpl),
            rcYawChannel.value?.value?.toString() ?: "",
            composerImpl,
            0,
        )
        // All four rows are emitted even when every channel is null, so the number of rows never
        // depends on receiver data.
        showLabelPair(
            androidx.work.impl.model.f_2.v0(R.string.flight_rc_throttle, composerImpl),
            rcThrottleChannel.value?.value?.toString() ?: "",
            composerImpl,
            0,
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
