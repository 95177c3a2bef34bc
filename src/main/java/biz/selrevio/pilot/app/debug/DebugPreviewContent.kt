package biz.selrevio.pilot.app.debug

import androidx.compose.runtime.Composer

import screens.AppSettingScreens

internal class DebugPreviewContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // Skips only when the flags report unchanged inputs and the composer allows skipping.
        if ((int and 0b1011) != 0b0010 || !composer.skipping) {
            AppSettingScreens.DebugPreview(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Added for the rebuild: DebugComposables reads the single instance as INSTANCE.
    companion object {
        @JvmField
        val INSTANCE = DebugPreviewContent()
    }
}
