/*
 * Draws a download panel as a column. Its first child is ue.d, driven by a DownloadProgressGetter
 * over downloadProgress, followed by a_2.d. Only when upgradeInfo is null or not forced does a
 * button follow, which calls cancelDownload through a CancelDownloadInvoker. The getter and the
 * invoker are each stored with composer.n0 and reused from composer.Q(). They are rebuilt when
 * composer.h on the wrapped value returns true or Q() yields o_2.a.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.ue
import androidx.compose.material3.yd
import androidx.compose.runtime.Composer
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo

class DownloadProgressContent(
    private val downloadProgress: androidx.compose.runtime.v4_2<Float>,
    private val `$dirty`: Int,
    private val upgradeInfo: UpgradeInfo?,
    private val cancelDownload: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // 0xb keeps bits 0, 1 and 3, so only $changed values with bit 1 set and bits 0 and 3
        // clear, such as 2 or 6, reach the composer.H() check. Values such as 3 or 10 always draw.
        if ((`$changed` and 0xb) == 2) {
            val composer = `$composer` as androidx.compose.runtime.w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val modifierCompanion = androidx.compose.ui.p.b
        val modifier = androidx.compose.foundation.s_2.e(
            androidx.compose.foundation.layout.q3_2.r(modifierCompanion, 400, 200),
            androidx.compose.ui.graphics.u_2.e,
            androidx.compose.ui.graphics.c0_2.a
        )
        val verticalArrangement = androidx.compose.foundation.layout.m_2.e
        val center = androidx.compose.ui.b_2.n
        val progress = downloadProgress
        val info = upgradeInfo
        val onCancel = cancelDownload
        val composer = `$composer` as androidx.compose.runtime.w_2
        composer.b0(-483455358)
        val columnMeasurePolicy = androidx.compose.foundation.layout.g0_2.a(verticalArrangement, center, composer)
        composer.b0(-1323940314)
        val compositeKeyHash = composer.P
        val localMap = composer.q()
        val factory = androidx.compose.ui.node.s_2.b
        val columnContent = androidx.compose.ui.layout.w_2.m(modifier)
        // When composer.a is not an e_2, o7.b_2.i0() is called and then a NullPointerException is
        // thrown, so nothing in the column is drawn.
        if (composer.a !is androidx.compose.runtime.e_2) {
            o7.b_2.i0()
            throw NullPointerException()
        }
        composer.e0()
        if (composer.O) {
            composer.p(factory)
        } else {
            composer.q0()
        }
        t2.h0_2.u4(composer, columnMeasurePolicy, androidx.compose.ui.node.s_2.f)
        t2.h0_2.u4(composer, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        if (composer.O || composer.Q() != compositeKeyHash) {
            androidx.activity.b_2.u(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, columnContent, androidx.compose.runtime.l3_2(composer), composer, 2058660585)
        composer.b0(1157296644)
        val progressChanged = composer.h(progress)
        // The getter wraps the v4_2 object itself, not its current Float. A reused getter
        // therefore still refers to the same state object, and it is replaced only when
        // composer.h(progress) returns true.
        var progressGetter = composer.Q()
        val empty = androidx.compose.runtime.o_2.a
        if (progressChanged || progressGetter === empty) {
            progressGetter = DownloadProgressGetter(progress)
            composer.n0(progressGetter)
        }
        composer.u(false)
        val onProgress = progressGetter as () -> Float
        val progressModifier = androidx.compose.foundation.layout.q3_2.h(modifierCompanion, 15)
        val trackColor = androidx.compose.material3.z_2.G(composer).a
        val indicatorColor = androidx.compose.ui.graphics.u_2.c
        val gapSize = yd.a
        // ue.d receives the getter as a function, so the Float it uses is whatever
        // DownloadProgressGetter returns when ue.d calls it, not a value fixed at this point.
        ue.d(
            onProgress,
            progressModifier,
            trackColor,
            indicatorColor,
            0,
            composer,
            3120,
            0
        )
        androidx.compose.foundation.layout.a_2.d(
            androidx.compose.foundation.layout.q3_2.h(modifierCompanion, 20),
            composer
        )
        composer.b0(-1217054928)
        // A forced upgrade cannot be cancelled
        if (info == null || !info.force) {
            // A null upgradeInfo also reaches this branch, so the cancel button is shown when
            // there is no upgrade info.
            composer.b0(1157296644)
            val cancelChanged = composer.h(onCancel)
            var cancelAction = composer.Q()
            if (cancelChanged || cancelAction === empty) {
                cancelAction = CancelDownloadInvoker(onCancel)
                composer.n0(cancelAction)
            }
            composer.u(false)
            // No modifier is passed here, and the label comes from the shared
            // SnackBarComposables.cancelButtonContent rather than from a per-call text.
            androidx.compose.material3.z_2.b(
                cancelAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                SnackBarComposables.cancelButtonContent,
                composer,
                805306368,
                510
            )
        }
        androidx.activity.b_2.z(composer, false, false, true, false)
        composer.u(false)
    }
}
