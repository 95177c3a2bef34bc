package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * LaunchedEffect coroutine for rotation stopping
 */
suspend fun CoroutineScope.RotationStopCoroutine(totalRotationTime: Long, onRotationStopped: () -> Unit, isRotating: MutableState<Boolean>, rotationJob: MutableState<Job?>) {
    // Cancelling the enclosing LaunchedEffect during this delay throws CancellationException here,
    // so the stop check and callback never run.
    delay(totalRotationTime)
    // Stop the rotation if it is still running once the full rotation time has passed
    if (isRotating.value) {
        // The job is cancelled before onRotationStopped runs, so the callback never overlaps a
        // still-running rotation.
        rotationJob.value?.cancel(null)
        onRotationStopped()
    }
}
