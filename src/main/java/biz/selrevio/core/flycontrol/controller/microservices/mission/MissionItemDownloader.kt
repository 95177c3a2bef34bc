/*
 * Downloads every item of one mission type. It first obtains the item count through
 * MissionCountRequester, then fetches the items one index at a time through MissionItemRequester,
 * reporting percent progress as it goes. The result is handed over by completing
 * missionItemsDeferred rather than through a return value, and controller.resetMissionState runs
 * on every exit path. Scope cancellation completes the deferred exceptionally and is rethrown,
 * while any other exception yields an empty list.
 */
package biz.selrevio.core.flycontrol.controller.microservices.mission

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref
import app.log.Log2
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionItemInt

internal class MissionItemDownloader(
    private val controller: MissionController,
    private val onProgress: ((Int) -> Unit)?,
    private val type: MavMissionType,
    private val missionItemsDeferred: CompletableDeferred<List<MissionItemInt>>

) {

    suspend fun run(scope: CoroutineScope) {
        val downloadMissionCount = Ref.IntRef()

        // Request the mission count, up to 10 attempts
        var retries = 10
        while (retries > 0) {
            // run returns Unit, so a non-null result means the count arrived within 500 ms, and
            // null means that attempt timed out.
            val isSuccess = withTimeoutOrNull(500L) {
                MissionCountRequester(
                    controller,
                    downloadMissionCount,
                    type
                ).run()
            }
            retries--
            if (isSuccess != null) {
                break
            }
        }

        Log2.debug("downloadMissionCount: ${downloadMissionCount.element}", "r")

        // If all ten attempts time out, the IntRef keeps its default of 0, so this path completes
        // with an empty list.
        if (downloadMissionCount.element <= 0) {
            controller.resetMissionState(type)
            missionItemsDeferred.complete(listOf())
            return
        }

        val index = Ref.IntRef()
        val missionItems = mutableListOf<MissionItemInt>()
        if (index.element >= downloadMissionCount.element) {
            controller.resetMissionState(type)
            missionItemsDeferred.complete(missionItems)
            return
        }

        try {
            scope.ensureActive()

            // Each item request gets 1500 ms. A timeout gives null and leaves index unchanged, so
            // the same item is requested again, with no limit on such repeats.
            var missionItem = withTimeoutOrNull(1500) {
                MissionItemRequester(
                    controller,
                    index,
                    type
                ).run()
            } as MissionItemInt?
            // A timed out request is repeated for the same index
            while (true) {
                Log2.debug("missionItem: $missionItem", "r")
                missionItem?.also {
                    missionItems.add(it)
                    index.element += 1
                    // Progress is an integer percent; for example, 3 items report 33, 66 and then
                    // 100.
                    onProgress?.invoke((index.element * 100 / downloadMissionCount.element))
                }

                if (index.element >= downloadMissionCount.element) {
                    break
                }

                scope.ensureActive()

                missionItem = withTimeoutOrNull(1500) {
                    MissionItemRequester(
                        controller,
                        index,
                        type
                    ).run()

                } as MissionItemInt?

            }
        } catch (e: CancellationException) {
            // withTimeoutOrNull handles its own timeouts, so this branch sees scope cancellation
            // such as from ensureActive, and rethrowing keeps that cancellation propagating.
            missionItemsDeferred.completeExceptionally(e)
            controller.resetMissionState(type)
            throw e
        } catch (e: Exception) {
            Log2.error("Error occurred for ${e.message}", "r")
            // Partial items are dropped, so callers get the same empty list as they would for an
            // empty mission.
            missionItems.clear()

            controller.resetMissionState(type)
            missionItemsDeferred.complete(missionItems)
            return
        }

        controller.resetMissionState(type)
        missionItemsDeferred.complete(missionItems)
    }
}
