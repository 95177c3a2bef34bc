/*
 * Draws the connection-type card: a box built from the caller's modifier with backgroundColor and
 * shape, showing value and a drop-down icon in contentColor, plus a drop-down whose open state is
 * read from expandedDelegate. The drop-down body is a DropdownContentLambda built from the same
 * device map, context, width, click callback and expandedDelegate. The drop-down is also given a
 * CollapseMenuAction that is rebuilt only when expandedDelegate changes. The box content sits
 * inside replaceable groups that are opened in a fixed order.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l3_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import com.reebot.unigcs.R
import composition.throwInvalidApplier
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda
import screens.loadResourcePainter
import screens.updateNode

/**
 * @param expandedDelegate 下拉显示/隐藏
 * @param connectDevices 可以连接的通道类型和设备
 * @param width popup弹窗的宽度
 */
class ConnectionTypeCard(
    private val modifier: Modifier,
    private val value: String,
    private val dirty: Int,
    private val expandedDelegate: MutableState<Boolean>,
    private val connectDevices: Map<GnssConnectionType, Map<Int, String>?>,
    private val context: Context,
    private val width: Float,
    private val onDeviceClick: (GnssConnectionType, Int?) -> Unit
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(cardScope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs unless changed masked with 0x51 equals exactly 16 and the composer is
        // skipping; for example, 0x10 with skipping true goes to skipToGroupEnd, while 0x11
        // (masked 0x11) always redraws.
        if ((changed and 0x51) != 16 || !(composer as ComposerImpl).skipping) {
            val sizedModifier = q3_2.v(q3_2.c(modifier, 1.0f), 80f, 150f)
            val backgroundColor = androidx.compose.material3.z_2.G(composer).a
            val shape = androidx.compose.ui.graphics.c0_2.a
            val boxModifier = androidx.compose.foundation.layout.a_2.v(
                androidx.compose.foundation.s_2.e(sizedModifier, backgroundColor, shape),
                10f,
                0.0f,
                2
            )
            val composerImpl = composer as ComposerImpl
            // Group keys here are fixed constants; keep them and the order in which groups are
            // opened unchanged, because the composer matches this box to its earlier composition
            // by them.
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = androidx.compose.foundation.layout.u_2.c(androidx.compose.ui.b_2.a, false, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.q()
            val updateReference = androidx.compose.ui.node.s_2.b
            val measureBlocks = androidx.compose.ui.layout.w_2.m(boxModifier)
            if (composerImpl.a !is androidx.compose.runtime.e_2) {
                throwInvalidApplier()
            }
            composerImpl.e0()
            if (composerImpl.O) {
                composerImpl.p(updateReference)
            } else {
                composerImpl.q0()
            }
            updateNode(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
            updateNode(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
            // The composite key hash is written only when the O flag is set or the value read back
            // from Q differs from compositeKeyHash, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
                androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.activity.b_2.v(0, measureBlocks, l3_2(composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a0_2.a
            val companion = Modifier
            val textModifier = androidx.compose.foundation.layout.a_2.x(
                boxScope.a(
                    androidx.compose.foundation.s_2.e(companion, androidx.compose.material3.z_2.G(composerImpl).a, shape),
                    androidx.compose.ui.b_2.e
                ),
                0.0f,
                0.0f,
                8f,
                0.0f,
                11
            )
            val textStyle = androidx.compose.material3.z_2.L(composerImpl).o
            val contentColor = androidx.compose.ui.graphics.u_2.e
            // The flags argument keeps bits 7 to 9 of dirty, moved down to bits 1 to 3, and adds
            // 0x180: with dirty 0x1C0 it is 7 and 0xE = 6, or 0x180 = 0x186.
            el.b(
                value,
                textModifier,
                contentColor,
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
                textStyle,
                composerImpl,
                dirty shr 6 and 0xe or 0x180,
                0,
                65528
            )
            val iconModifier = boxScope.a(q3_2.r(companion, 7f, 6f), androidx.compose.ui.b_2.f)
            // The icon uses the same contentColor as the text.
            bb_2.a(
                loadResourcePainter(R.drawable.ic_flight_drop_down, composerImpl),
                null,
                iconModifier,
                contentColor,
                composerImpl,
                3128,
                0
            )
            // The value is read here in the composition, so a change to expandedDelegate reaches
            // the drop-down's shown state on the next recomposition.
            val expanded = expandedDelegate.value
            composerImpl.startReplaceableGroup(1157296644)
            // A new CollapseMenuAction is created only when h reports expandedDelegate as changed,
            // or when the value read from Q equals o_2.a. Otherwise the stored instance is reused,
            // so the callback keeps its identity between recompositions.
            val expandedChanged = composerImpl.h(expandedDelegate)
            var nextSlot: Any? = composerImpl.Q()
            if (expandedChanged || nextSlot === androidx.compose.runtime.o_2.a) {
                nextSlot = CollapseMenuAction(expandedDelegate)
                composerImpl.n0(nextSlot)
            }
            composerImpl.u(false)
            // The drop-down body receives expandedDelegate too, so a row click can both report the
            // choice and set the flag back to false.
            @Suppress("UNCHECKED_CAST")
            org.slf4j.helpers.g_2.w(
                expanded,
                nextSlot as () -> Unit,
                AnchorPosition.BOTTOM_CENTER,
                0L,
                0.0f,
                0.0f,
                0.0f,
                null,
                0L,
                kotlin.jvm.internal.k_2.s(
                    composerImpl,
                    -1820278583,
                    DropdownContentLambda(
                        connectDevices,
                        context,
                        width,
                        onDeviceClick,
                        expandedDelegate
                    )
                ),
                composerImpl,
                805306752,
                504
            )
            androidx.activity.b_2.z(composerImpl, false, true, false, false)
        } else {
            // When skipping, skipToGroupEnd keeps the earlier output of this group instead of
            // emitting the box, text, icon and drop-down again.
            composer.skipToGroupEnd()
        }
    }
}
