package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.resolveStringResource
import com.reebot.unigcs.R

/**
 * Button label driven by showAssistSet: it offers the extended set while that flag is false and
 * the normal set while it is true.
 */
class AssistSetButtonText(
    private val showAssistSet: MutableState<Boolean>,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Redraws unless the flags mark the inputs unchanged and the composer allows skipping, in
        // which case the previous label is kept.
        if ((changed and 81) != 16 || !composer.skipping) {
            val title = if (!showAssistSet.value) {
                resolveStringResource(composer, 1575977752, R.string.camera_environment_set_more, composer, false)
            } else {
                resolveStringResource(composer, 1575977874, R.string.camera_environment_set_normal, composer, false)
            }
            el.b(
                title,
                null,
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
                androidx.compose.material3.z_2.L(composer).o,
                composer,
                0,
                0,
                65534
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
