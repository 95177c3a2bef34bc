/*
 * Stores the current value of continueSeqIndexFlow in the DataStore preferences through
 * IndexWriter, then sets the repository's temporary continue index to -1.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.datastore.preferences.core.edit
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.preferences.IndexWriter
import kotlinx.coroutines.CoroutineScope

/**
 * 把当前 continueSeqIndex 写入偏好设置后重置临时序号。
 */
class ResetContinueSeqIndexCoroutine(
	private val viewModel: FpvViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val index = viewModel.continueSeqIndexFlow.value
		viewModel.userPreferences.dataStore.edit(IndexWriter(index))
		// This runs only after edit returns, so the index is written before the temporary value is
		// replaced.
		viewModel.airRouteRepository.updateTempContinueSeqIndex(-1)
	}
}
