/*
 * Draws one icon, loaded from a resource id and rotated by a stored angle, inside a container that
 * fills the available space. After the skip check, invoke opens a layout node built from an
 * alignment-based measure policy. It stores that policy, the composition locals and the key hash
 * on the node, materializes the fill modifier, and then emits the icon with a tint read through
 * the composer.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.bb_2
import compose.invalidApplier
import ui.loadResourcePainter
import ui.setComposerValue

class RotatedIconContent(
    private val iconRes: Int,
    private val dirty: Int,
    private val rotation: Float
) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        // Skipping needs both (flags and 0xb) == 2 and a true H(). Any other flag value, such as
        // 3, always recomposes.
        if (flags and 0xb == 2 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V() // Skip composition.
            return
        }

        val modifier = androidx.compose.ui.p.b
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.q3_2.c
        val center = androidx.compose.ui.b_2.e
        val icon = iconRes
        val angle = rotation
        // This cast always runs, unlike the short-circuited one above, so invoke requires a w_2
        // composer and otherwise throws ClassCastException.
        val composerImpl = composer as androidx.compose.runtime.w_2

        // 居中容器：创建布局节点并写入测量策略与局部值
        composerImpl.b0(733328855)
        val measurePolicy = androidx.compose.foundation.layout.u_2.c(center, false, composerImpl)
        composerImpl.b0(-1323940314)
        // The key hash is captured before the node is opened so it can be compared with Q()
        // further down.
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(fillMaxSize)
        // If the applier a is not an e_2, invalidApplier is called before any node work starts.
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        // The measure policy and the local map are each stored through setComposerValue, paired
        // with their own s_2 setter.
        setComposerValue(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        setComposerValue(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash is written only when O is true or Q() differs from the captured value, so an
        // unchanged hash is not written again.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(
            0,
            materializer,
            androidx.compose.runtime.l3_2(composerImpl),
            composerImpl,
            2058660585
        )

        // The painter is loaded from the stored resource id on every recomposition that is not
        // skipped.
        val iconPainter = loadResourcePainter(icon, composerImpl)
        val tint = (composerImpl.n(androidx.compose.material3.q4_2.a) as androidx.compose.ui.graphics.u_2).a
        // Receives the painter, a null second argument, a modifier chained from the 16f value and
        // then the angle, and the tint read above.
        bb_2.a(
            iconPainter,
            null,
            androidx.compose.ui.draw.i_2.h(androidx.compose.foundation.layout.q3_2.p(modifier, 16f), angle),
            tint,
            composerImpl,
            56,
            0
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
