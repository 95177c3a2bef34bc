package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.bb_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import icons.IconVectors
import kotlin.jvm.internal.Lambda

/**
 * Label for the model picker button: the selected model's name, then the drop-down arrow icon.
 */
class ModelNameButtonContent(
    private val modelOptions: List<CameraDeviceInfo>,
    private val deviceSelectedOption: MutableState<CameraDeviceInfo?>
) : Lambda<Unit>(3), (o3_2, Composer, Int) -> Unit {
    override fun invoke(button: o3_2, composer: Composer, i: Int) {
        if ((i and 0x51) == 16 && (composer as ComposerImpl).H()) {
            composer.V()
        } else {
            // The shown name is looked up in modelOptions, not read from the selection itself, and
            // the first option matching both model and streamType wins. No selection, no match or
            // a null modelName all show "——".
            val modelName = deviceSelectedOption.value?.let { selectedModel ->
                modelOptions.firstOrNull { model ->
                    model.model == deviceSelectedOption.value?.model && model.streamType == deviceSelectedOption.value?.streamType
                }?.let { it.modelName ?: "——" }
            } ?: "——"
            el.b(
                modelName,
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
            bb_2.b(
                IconVectors.dropDownArrow(),
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
}
