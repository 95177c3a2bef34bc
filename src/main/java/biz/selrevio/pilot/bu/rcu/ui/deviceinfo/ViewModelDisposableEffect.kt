package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.activity.compose.DispatchingDisposableResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.DeviceInfoViewModel

/**
 * Ignores the scope; the result comes only from DispatchingDisposableResult with the view model.
 */
class ViewModelDisposableEffect (private val viewModel: DeviceInfoViewModel) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Result whose dispose runs when the effect leaves the composition
        return DispatchingDisposableResult(18,  viewModel);
    }
}
