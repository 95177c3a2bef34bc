package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import biz.selrevio.pilot.camera.model.CameraDeviceInfo

import kotlin.jvm.internal.Lambda

/**
 * Drop-down entry for one option. It uses the same text style as the button label,
 * z_2.L(composer).o, so the list and the button look alike.
 */
class ModelNameText(
    private val option: CameraDeviceInfo
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 0xb) == 2 && (composer as ComposerImpl).H()) {
            composer.V()
        } else {
            el.b(
                option.modelName,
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
                z_2.L(composer).o,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
