/*
 * Logs the TF card mount state and stores it in tfCardMounted. Each call replaces the flag with
 * the value passed in.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.update
import app.log.Log2

internal class TfCardMountCallback(private val viewModel: CameraViewModel) {
    operator fun invoke(inserted: Boolean) {
        Log2.debug("tf card mount state: $inserted", "ConnectionViewModel");
        viewModel.tfCardMounted.update { inserted };
        return;
    }
}
