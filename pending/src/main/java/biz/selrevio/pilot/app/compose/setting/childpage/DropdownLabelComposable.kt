/*
 * Renders a dropdown label: a single row holding the current value as text and a drop-down arrow
 * icon. The row's layout node is created on first composition and reused afterwards. The measure
 * policy, composition locals and compound key hash are pushed onto that node before the children
 * are emitted. The text receives part of the captured dirty flags, so it can skip when the value
 * is unchanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.screens.loadResourcePainter
import app.ui.screens.setNodeValue
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * 下拉框标签内容
 * 
 * 在一行中显示当前值文本和下拉箭头图标
 */
class DropdownLabelComposable(
    private val value: String,
    private val dirty: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show nothing changed and the composer is allowed to skip, the
        // whole row is skipped and the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val verticalAlignment = androidx.compose.ui.b_2.k
        val rowModifier = androidx.compose.foundation.layout.a_2.v(Modifier, 16f, 0.0f, 2)
        val text = value
        val textDirty = dirty
        // 行布局：创建或复用布局节点
        composer.startReplaceableGroup(693286680)
        val measurePolicy = androidx.compose.foundation.layout.n3_2.a(
            androidx.compose.foundation.layout.m_2.a, verticalAlignment, composer
        )
        composer.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(rowModifier)
        // The node-emitting calls below need a real Applier, so composition stops here before any
        // node is touched.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new layout node is created only while inserting, which is the first composition of
        // this group; later recompositions reuse the existing node.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        setNodeValue(composer, measurePolicy, androidx.compose.ui.node.s_2.f)
        setNodeValue(composer, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only on insertion or when it differs from the remembered value,
        // which avoids rewriting the node on every recomposition.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        val rowScope = androidx.compose.foundation.layout.p3_2.a
        val bodyStyle = androidx.compose.material3.z_2.L(composer).j
        val fontWeight = androidx.compose.ui.text.font.n_2.d
        // The style combines a fixed dark text color, bodyStyle and fontWeight; every other
        // argument is passed as zero or null.
        val textStyle = androidx.compose.ui.text.y1_2.a(
            0, 16777210, Color(0xFF1A1C1E), 0L, 0L, 0L, null, null, bodyStyle, null, fontWeight, null
        )
        // The text takes the remaining row width. Its change flags come from the captured dirty
        // value shifted right by 6 and masked with 0xe, so dirty = 0x80 gives (0x80 shr 6) and 0xe
        // = 2.
        Text(
            text, rowScope.a(Modifier, 1.0f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, textStyle, composer, (textDirty shr 6) and 0xe, 0, 65532
        )
        val arrowPainter = loadResourcePainter(R.drawable.ic_flight_drop_down, composer)
        val arrowTint = Color(0xFF8A949D)
        // The arrow is a resource painter with a fixed grey tint and no content description, so
        // accessibility services skip it.
        Icon(arrowPainter, null, androidx.compose.foundation.layout.q3_2.p(Modifier, 14f), arrowTint, composer, 3512, 0)
        androidx.activity.b_2.z(composer, false, true, false, false)
    }
}
