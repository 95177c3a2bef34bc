package biz.selrevio.pilot.app.compose.topbar

import androidx.activity.compose.DispatchingDisposableResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.app.viewmodels.TopBarViewModel

class TopBarDisposableEffect(private val viewModel: TopBarViewModel) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // The fixed 13 and the view model go to DispatchingDisposableResult unchanged, and every call
        // builds a new result.
        return DispatchingDisposableResult(
            13,
            viewModel
        )
    }
}
