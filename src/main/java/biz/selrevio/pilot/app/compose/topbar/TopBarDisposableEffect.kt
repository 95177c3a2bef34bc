package biz.selrevio.pilot.app.compose.topbar

import androidx.activity.compose.c_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel

class TopBarDisposableEffect(private val viewModel: TopBarViewModel) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The fixed 13 and the view model go to c_2 unchanged, and every call builds a new result.
        return c_2(
            13,
            viewModel
        )
    }
}
