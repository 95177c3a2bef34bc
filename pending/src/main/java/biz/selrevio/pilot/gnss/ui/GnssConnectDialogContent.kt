/*
 * Supplies the body of the GNSS connect dialog as a (Composer, Int) function. It sizes the
 * container with ComponentSize.MEDIUM and takes the content color from ComponentDefaults. Its
 * inner content is a GnssInputDialogContent built from the captured text and port states, dismiss
 * and confirm callbacks, dirty flags, regex, context and port range.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import biz.selrevio.pilot.ui.common.component.ComponentSize
import connection.GnssConnectionType
import kotlin.jvm.internal.Lambda

/**
 * 连接弹框主体
 */
class GnssConnectDialogContent(
    private val gnssConnectionType: GnssConnectionType,
    private val textDelegate: MutableState<String>,
    private val portTextDelegate: MutableState<String>,
    private val onDismiss: () -> Unit,
    private val dirty: Int,
    private val ipPortRegex: Regex,
    private val context: Context,
    private val validPortRange: IntRange,
    private val onConfirm: (String, Int) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, parameters: Int) {
        // After masking parameters with 0xb, only a result of exactly 2 lets a skipping composer
        // reuse earlier output; for example, 2 or 6 can skip, while 3 always redraws.
        if ((parameters and 0xb) != 2 || !(composer as ComposerImpl).skipping) {
            androidx.compose.material3.z_2.c(
                ComponentDefaults.sizeModifier(ComponentSize.MEDIUM),
                ComponentDefaults.getContentColor(composer),
                null,
                null,
                null,
                kotlin.jvm.internal.k_2.s(
                    composer,
                    1383373732,
                    GnssInputDialogContent(
                        gnssConnectionType,
                        textDelegate,
                        portTextDelegate,
                        onDismiss,
                        dirty,
                        ipPortRegex,
                        context,
                        validPortRange,
                        onConfirm
                    )
                ),
                composer,
                196608,
                28
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
