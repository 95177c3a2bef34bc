/*
 * Wraps the login card: invoke hands z_2.c a LoginCardContent built from the same five values,
 * keyed through k_2.s by a fixed number. The card therefore shares its states and callbacks with
 * whatever built this object.
 */
package biz.selrevio.pilot.app.login

import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1

/**
 * 布局主体：Card
 */
class LoginScreenContent(
    private val toLoginPageState: x1<LoginType2>,
    private val loginType: x1<LoginType2>,
    private val onSkipClick: () -> Unit,
    private val dirty: Int,
    private val numberDelegate: x1<String>
): (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, flags: Int) {
        // The body is skipped when flags and 0xb equals 2 and H() is true. Flags 2 may skip; flags
        // 3 always runs the body.
        if ((flags and 0xb == 2) && (composer as w_2).H()) {
            composer.V()
            return
        }

        androidx.compose.material3.z_2.c(
            null,
            null,
            null,
            null,
            null,
            kotlin.jvm.internal.k_2.s(
                composer,
                -1118134953,
                LoginCardContent(
                    toLoginPageState,
                    loginType,
                    onSkipClick,
                    dirty,
                    numberDelegate
                )
            ),
            composer,
            196608,
            31
        )
    }
}
