/*
 * Builds the content for the password-change dialog. It places a PasswordDialogBodyLambda, wrapped
 * by k_2.s under a fixed key, into z_2.c together with z_2.J(p1).b. Every constructor argument is
 * passed to that body unchanged, so the three input states and both callbacks are shared with it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.x1
import kotlin.jvm.internal.Lambda

/**
 * 修改密码对话框
 */
class PasswordChangeDialogContent(
    private val password: String,
    private val passwordOldInput: x1<String>,
    private val passwordInput: x1<String>,
    private val passwordConfirmInput: x1<String>,
    private val dismissCallback: () -> Unit,
    private val dirty: Int,
    private val context: Context,
    private val inputCallback: (String) -> Unit
) : Lambda<Unit>(2), (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(p1: androidx.compose.runtime.p, i: Int) {
        // Only bits 0, 1 and 3 are tested. For i = 2 the mask gives 2, and for i = 6 it also gives
        // 2, so both can skip. For i = 3 it gives 3, so drawing continues. Skipping happens only
        // when H() is true, and then V() is called instead.
        if ((i and 0xb) == 2) {
            val w: androidx.compose.runtime.w_2 = p1 as androidx.compose.runtime.w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        androidx.compose.material3.z_2.c(
            null,
            androidx.compose.material3.z_2.J(p1).b,
            null, null, null, kotlin.jvm.internal.k_2.s(
                p1, -791898056,
                PasswordDialogBodyLambda(
                    password, passwordOldInput, passwordInput,
                    passwordConfirmInput, dismissCallback, dirty, context, inputCallback
                )
            ),
            p1, 196608, 29
        )
    }
}
