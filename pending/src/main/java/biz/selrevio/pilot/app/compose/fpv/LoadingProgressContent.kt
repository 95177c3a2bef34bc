/*
 * Builds a column that shows the flight_param_load string, a progress indicator and a button. The
 * column's layout node is set up first, then the three children are emitted in that order. The
 * indicator gets a ProgressProvider kept in the composition and keyed on progress. The button's
 * click runs FlowFlagClearer, which sets the view model's armedMutable flow to false.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.el
import androidx.compose.material3.ue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import com.reebot.unigcs.R
import commonui.setNodeValue
import composeerrors.invalidApplier

/**
 * 飞控参数加载页：竖排显示提示文字、进度条和一个按钮，
 * 按钮点击时由 [FlowFlagClearer] 清除 ViewModel 中的标志。
 */
class LoadingProgressContent(
    private val progress: State<Float>,
    private val viewModel: FpvViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Masking with 0xb keeps bits 0, 1 and 3, and skipping is considered only when the result
        // is exactly 2. For example, changed 0x6 masks to 2, while 0x3 masks to 3 and always
        // recomposes. Even then, H() must return true before V() runs and the method returns.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as androidx.compose.runtime.w_2
            if (skippingComposer.H()) {
                skippingComposer.V()
                return
            }
        }
        val columnModifier =
            androidx.compose.foundation.layout.a_2
                .t(Modifier, 20)
                .then(androidx.compose.foundation.layout.q3_2.c)
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val verticalArrangement = androidx.compose.foundation.layout.m_2.h
        val composerImpl = composer as androidx.compose.runtime.w_2
        // 竖排布局节点的创建与更新
        composerImpl.b0(-483455358)
        val measurePolicy =
            androidx.compose.foundation.layout.g0_2.a(verticalArrangement, horizontalAlignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeConstructor = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(columnModifier)
        if (composerImpl.a !is androidx.compose.runtime.e_2) {
            invalidApplier()
        }
        composerImpl.e0()
        // When O is set the node constructor goes to p, otherwise q0 is called. Both setNodeValue
        // calls run in either case.
        if (composerImpl.O) {
            composerImpl.p(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        setNodeValue(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        setNodeValue(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only when O is set or Q() returns something other than P, so an
        // unchanged hash is not written again.
        if (composerImpl.O || composerImpl.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(
            0,
            materializer,
            androidx.compose.runtime.l3_2(composerImpl),
            composerImpl,
            2058660585,
        )
        el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_param_load, composerImpl),
            Modifier,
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
            androidx.compose.material3.z_2.L(composerImpl).i,
            composerImpl,
            48,
            0,
            65532,
        )
        // 记住进度读取回调（依赖 progress）
        composerImpl.b0(1157296644)
        val progressChanged = composerImpl.h(progress)
        var progressProvider = composerImpl.Q()
        // ProgressProvider is built from the State object rather than progress.value. As a result,
        // this content never reads the progress value itself during composition, and the provider
        // is only rebuilt when h reports a change or Q() returns Composer.Empty.
        if (progressChanged || progressProvider === Composer.Empty) {
            progressProvider = ProgressProvider(progress)
            composerImpl.n0(progressProvider)
        }
        composerImpl.u(false)
        val indicatorModifier = androidx.compose.foundation.layout.q3_2.h(Modifier, 15)
        val indicatorColor = androidx.compose.material3.z_2.G(composerImpl).a
        val trackColor = androidx.compose.ui.graphics.u_2.c
        ue.d(
            progressProvider as () -> Float,
            indicatorModifier,
            indicatorColor,
            trackColor,
            0,
            composerImpl,
            3120,
            0,
        )
        val buttonModifier = androidx.compose.foundation.layout.q3_2.w(Modifier, 100, 0.0f, 2)
        // Unlike ProgressProvider, a new FlowFlagClearer is created on every pass. The button's
        // inner content is the shared FpvComposableSingletons.buttonContent.
        androidx.compose.material3.z_2.b(
            FlowFlagClearer(viewModel),
            buttonModifier,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            FpvComposableSingletons.buttonContent,
            composerImpl,
            805306416,
            508,
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
