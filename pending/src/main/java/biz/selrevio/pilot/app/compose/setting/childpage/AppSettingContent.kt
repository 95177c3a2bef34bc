/*
 * Wraps an AppSettingViewModel in an object whose composable invoke renders AppSettingContent with
 * it.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

class AppSettingContentRecompose(private val viewModel: AppSettingViewModel) {
  @Composable
  operator fun invoke() {
    AppSettingContent(viewModel)
  }
}
