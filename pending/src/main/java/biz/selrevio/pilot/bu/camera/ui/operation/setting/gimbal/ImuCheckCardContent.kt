/*
 * Lays out the inside of the IMU check card as a vertical column: the title text, then the
 * ic_imu_checking image, then the content text. ImuCheckCardWrapper builds it through k_2.s and
 * hands it to its card call, so invoke receives the scope as h0_2 plus a composer and flags. The
 * captured dirty value carries the change bits for both texts. The title gets dirty masked with
 * 0xe, and the content gets dirty shifted right by three and masked the same way. For example,
 * dirty = 0x36 gives 0x6 for the title and 0x6 for the content.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.g0_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.e_2
import androidx.compose.runtime.l3_2
import com.reebot.unigcs.R
import support.ComposeSupport
import util.ComposeErrors

class ImuCheckCardContent(
    private val title: String,
    private val dirty: Int,
    private val content: String
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?) {
        invoke(scope as h0_2, composer as Composer, (flags as Number).toInt())
    }

    fun invoke(cardScope: h0_2, composer: Composer, flags: Int) {
        // When flags masked with 0x51 equal 16 and the composer's H() is true, V() is called and
        // nothing is emitted for this card body.
        if ((flags and 0x51) == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        val modifier = androidx.compose.ui.p.b
        val fillModifier: FillElement = q3_2.c
        val arrangement = m_2.f
        val alignment = androidx.compose.ui.b_2.n
        val composerImpl = composer as ComposerImpl
        // Column node holding the title, the checking image and the content text
        composerImpl.b0(-483455358)
        val measurePolicy = g0_2.a(arrangement, alignment, composerImpl)
        composerImpl.b0(-1323940314)
        val compoundKeyHash = composerImpl.P
        val localMap = composerImpl.q()
        val nodeFactory = androidx.compose.ui.node.s_2.b
        val materializer = androidx.compose.ui.layout.w_2.m(fillModifier)
        // This check comes before any node is created: if the composer's applier is not an e_2,
        // ComposeErrors.invalidApplier is called first.
        if (composerImpl.a !is e_2) {
            ComposeErrors.invalidApplier()
        }
        composerImpl.e0()
        // When O is set, a new node is built from nodeFactory. Otherwise q0() is called instead,
        // so the node is not created twice.
        if (composerImpl.O) {
            composerImpl.p(nodeFactory)
        } else {
            composerImpl.q0()
        }
        ComposeSupport.updaterSet(composerImpl, measurePolicy, androidx.compose.ui.node.s_2.f)
        ComposeSupport.updaterSet(composerImpl, localMap, androidx.compose.ui.node.s_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.s_2.i
        // The key hash is written only when O is set or Q() differs from the hash read above.
        if (composerImpl.O || composerImpl.Q() != compoundKeyHash) {
            androidx.activity.b_2.u(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
        }
        androidx.activity.b_2.v(0, materializer, l3_2(composerImpl), composerImpl, 2058660585)
        // The title passes z_2.L(composerImpl).h in the slot where the content text below passes
        // null.
        el.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(composerImpl).h, composerImpl, dirty and 0xe, 0, 65534
        )
        val imageModifier = a_2.x(h0_2.a(modifier, 1.0f), 3f, 0.0f, 0.0f, 0.0f, 14)
        androidx.compose.foundation.s_2.c(
            ComposeSupport.painterResource(R.drawable.ic_imu_checking, composerImpl), null, imageModifier,
            null, null, 0.0f, null, composerImpl, 56, 120
        )
        el.b(
            content, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composerImpl, (dirty shr 3) and 0xe, 0, 131070
        )
        androidx.activity.b_2.z(composerImpl, false, true, false, false)
    }
}
