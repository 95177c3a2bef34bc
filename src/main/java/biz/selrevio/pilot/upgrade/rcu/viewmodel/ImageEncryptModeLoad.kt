package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update

class ImageEncryptModeLoad(
    private val viewModel: ImageTransmitViewModel,
) {
    suspend operator fun invoke() {
        // Without a controller nothing is requested.
        val controller = viewModel.rcuServiceController ?: return
        // Register the deferred before the encryption query (openPort: 20/119; refreshInfo is the
        // hardware-variant query, whose answer never completes it) so the reply can complete it.
        val deferred = CompletableDeferred<ImageEncryptMode?>()
        controller.imageEncryptModeDeferred = deferred
        controller.service?.openPort()
        // Suspends until something completes the deferred; a null mode leaves warningState
        // unchanged.
        val encryptMode = deferred.await()
        encryptMode?.let {
            viewModel.warningState.update { _ -> it }
        }
    }
}
