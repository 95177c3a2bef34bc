/*
 * Composable body for a dialog bound to showDialog: it builds a dismiss callback, caches it in the
 * composer, and passes it with SettingComposables.dialogContent to z_2.p.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * 对话框内容
 */
internal class DialogHostContent(
    private val showDialog: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 11) == 2) {
            // When the mask test holds and the composer allows skipping, the previous output stays
            // in place and no callback is built.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val state = showDialog
        // 以对话框状态为键缓存关闭回调
        composer.startReplaceableGroup(1157296644)
        // A new DismissShowDialogAction is built only when the state object changes or nothing is
        // cached yet, so recompositions reuse one callback instance.
        val changed = composer.changed(state)
        var onDismissRequest = composer.rememberedValue()
        if (changed || onDismissRequest == Composer.Empty) {
            onDismissRequest = DismissShowDialogAction(state)
            composer.updateRememberedValue(onDismissRequest)
        }
        composer.endReplaceableGroup()
        z_2.p(
            onDismissRequest as () -> Unit, null, false, null, null, null, null, null, null,
            SettingComposables.dialogContent, composer, 805306368, 510
        )
    }
}
