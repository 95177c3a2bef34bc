/*
 * Cancels the referenced job on dispose, reading the reference at that time; null does nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.DisposableEffectResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DownloadJobDisposable(private val downloadJob: Ref.ObjectRef<Job?>) :
    DisposableEffectResult {
    override fun dispose() {
        downloadJob.element?.cancel(null)
    }
}
