/*
 * Composable content that passes the caller's modifier and a value from z_2.J(composer) to z_2.c.
 * All the card fields go unchanged into WarningCardContent, which is wrapped by k_2.s under a
 * fixed key. These fields include the confirm callback, the obstacle-warning flag and the dialog's
 * visibility state.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier

internal class ObstacleConfirmDialog(
    private val modifier: Modifier,
    private val dirty: Int,
    private val icon: (Composer, Int) -> Unit,
    private val title: String,
    private val buttonIcon: Int,
    private val onConfirm: () -> Unit,
    private val message: String,
    private val showObstacleWarning: Boolean,
    private val showWarningDialog: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // Drawing happens unless i masked with 0xb equals 2 and H() returns true, when only V() is
        // called.
        if ((i and 0xb) != 2 || !(composer as w_2).H()) {
            z_2.c(
                modifier,
                z_2.J(composer).b,
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    1758135836,
                    WarningCardContent(icon, dirty, title, buttonIcon, onConfirm, message, showObstacleWarning, showWarningDialog)
                ),
                composer,
                (((dirty shr 3) and 0xe) or 0x30000),
                28
            )
        } else {
            composer.V()
        }
    }
}
