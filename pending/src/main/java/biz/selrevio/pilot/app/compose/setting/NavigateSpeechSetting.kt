package biz.selrevio.pilot.app.compose.setting

import androidx.navigation.d1_2
import androidx.navigation.e0_2

class NavigateSpeechSetting(
    private val navController: d1_2,
): () -> Unit {
    override fun invoke() {
        // The route is a string literal, so the compiler never checks it.
        e0_2.n(this.navController, "page_speech_setting", null, 6)
    }
}
