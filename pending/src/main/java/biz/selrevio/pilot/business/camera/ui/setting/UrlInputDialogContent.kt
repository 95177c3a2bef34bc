/*
 * Composable content for the URL input dialog's confirm action. It keeps one confirm lambda in the
 * composer's remembered slot and passes it, with CameraSettingSingletons.confirmButtonContent, to
 * z_2.p. A click reports the text in inputText and then hides the dialog through showDialog.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class UrlInputDialogContent(
    private val onUrlConfirm: (String) -> Unit,
    private val inputText: MutableState<String>,
    private val showDialog: MutableState<Boolean>,
    private val dirty: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Skips emitting when the flag test on p2 passes and the composer reports skipping.
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        val composerVar = p1
        composerVar.startReplaceableGroup(1618982084)
        // All three changed calls are evaluated up front rather than short-circuited, so each one
        // runs on every pass.
        val objChanged: Boolean = composerVar.changed(onUrlConfirm)
        val inputTextChanged: Boolean = composerVar.changed(inputText)
        val showDialogChanged: Boolean = composerVar.changed(showDialog)
        // 记住确认按钮的点击动作，依赖项变化时重新创建
        var currentUrl: Any? = composerVar.rememberedValue()
        if ((objChanged or inputTextChanged or showDialogChanged) || currentUrl === Composer.Empty) {
            currentUrl = object : Function0<Unit> {
                override fun invoke() {
                    // inputText.value is read when the button is clicked, not when the lambda is
                    // built, so the latest typed text is sent.
                    onUrlConfirm(inputText.value)
                    showDialog.value = false
                }
            }
            composerVar.updateRememberedValue(currentUrl)
        }
        composerVar.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        z_2.p(
            currentUrl as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            CameraSettingSingletons.confirmButtonContent,
            composerVar,
            805306368,
            510
        )
    }
}
