/*
 * Resumes a suspended caller with the given value, including null.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal fun resumeWithResultCoroutine(
    continuation: CancellableContinuation<Boolean?>,
    value: Boolean?,
) {
    // Resuming an already resumed continuation throws.
    continuation.resume(value)
}
