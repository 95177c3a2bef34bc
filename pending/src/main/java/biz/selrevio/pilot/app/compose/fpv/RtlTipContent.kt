/*
 * Shows a warning icon above a localized force-return tip string in a padded vertical container.
 * Like RotatedIconContent, it first checks whether it can skip. It then opens a layout node,
 * stores the measure policy, locals and key hash, materializes the padded modifier and emits both
 * children. Being an object with no fields, it draws identical content on every call.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import compose.invalidApplier
import ui.setComposerValue

/**
 * 强制返航提示：警告图标与提示文字纵向居中排列
 */
object RtlTipContent : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        if (flags and 0xb == 2 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V() // Skip composition.
            return
        }

        val modifier = androidx.compose.ui.p.b
        // The value 12f is used twice: as the second argument to a_2.u beside 16f, and as the gap
        // passed to m_2.j for the children.
        val spacing = 12f
        val paddedModifier = androidx.compose.foundation.layout.a_2.u(modifier, 16f, spacing)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val verticalArrangement = androidx.compose.foundation.layout.m_2.j(spacing)
        // Unconditional cast: a composer that is not a w_2 makes invoke throw ClassCastException
        // here.
        val composerImpl = composer as androidx.compose.runtime.w_2

        // 纵向容器：创建布局节点并写入测量策略与局部值
        composerImpl.b0(-483455358)
        // The measure policy combines the arrangement built from spacing with the alignment b_2.n.
        val measurePolicy =
            androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(paddedModifier)
        // If the applier is not an e_2, invalidApplier is called before the node is started.
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setComposerValue(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        setComposerValue(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The hash is written for a node when O is true or when Q() no longer matches the hash
        // read before the node opened.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        // The materializer is invoked directly with flag 0, and group 2058660585 is then opened
        // separately; RotatedIconContent instead passes both to b_2.v.
        materializer.invoke(androidx.compose.runtime.l3_2(composerImpl), composerImpl, 0)
        composerImpl.b0(2058660585)

        val warningIcon = org.slf4j.helpers.g_2.F0()
        // The icon tint is derived from u_2.i with the value 0.8f through u_2.b.
        val iconTint = androidx.compose.ui.graphics.u_2.b(androidx.compose.ui.graphics.u_2.i, 0.8f)
        bb_2.b(
            warningIcon,
            null,
            androidx.compose.foundation.layout.q3_2.p(modifier, 24f),
            iconTint,
            composerImpl,
            3504,
            0
        )
        // The text comes from the flight_force_rtl_tip resource, resolved through the composer. It
        // is passed with u_2.e in the third slot and field k read via z_2.L as the final value
        // argument.
        el.b(
            f_2.v0(R.string.flight_force_rtl_tip, composerImpl),
            null,
            androidx.compose.ui.graphics.u_2.e,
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
            384,
            0,
            65530
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
