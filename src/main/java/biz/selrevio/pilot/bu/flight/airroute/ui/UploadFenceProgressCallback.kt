/*
 * Progress callback for fence uploads that copies each reported value into the given Compose int
 * state, unchanged and unclamped.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableIntState

internal class UploadFenceProgressCallback(private val uploadFenceProgressDelegate: MutableIntState) : (Int) -> Unit {
    override fun invoke(it: Int) {
        uploadFenceProgressDelegate.intValue = it
    }
}
