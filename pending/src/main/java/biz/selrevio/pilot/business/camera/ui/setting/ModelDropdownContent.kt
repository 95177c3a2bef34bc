package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.camera.model.CameraDeviceInfo

internal class ModelDropdownContent(
    private val modelOptions: List<CameraDeviceInfo>,
    private val deviceSelectedOption: MutableState<CameraDeviceInfo?>,
    private val modelExpanded: MutableState<Boolean>,
) :
    (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        menuScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the flags report no change, the force bit is clear and the composer
        // allows skipping. Otherwise every row is emitted.
        if ((changed and 0b0101_0001) != 0b0001_0000 || !composer.skipping) {
            // Emits one menu row per option, so an empty list shows no rows.
            modelOptions.forEach {
                val text = kotlin.jvm.internal.k_2.s(composer, -1915717670, ModelOptionContent(it))
                // Reuse the remembered click handler unless one of its captured values changed
                composer.startReplaceableGroup(1618982084)
                val invalid = composer.changed(deviceSelectedOption) or composer.changed(it) or
                    composer.changed(modelExpanded)
                var onClick = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the first pass always builds a
                // handler.
                if (invalid || onClick === Composer.Empty) {
                    // Picking an option stores it and closes the menu in the same click.
                    onClick = {
                        deviceSelectedOption.value = it
                        modelExpanded.value = false
                    }
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // rememberedValue returns Any?, so the stored handler has to be cast back.
                @Suppress("UNCHECKED_CAST")
                androidx.compose.material3.z_2.f(
                    text,
                    onClick as () -> Unit,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    composer,
                    6,
                    508
                )
            }
        } else composer.skipToGroupEnd()
    }
}
