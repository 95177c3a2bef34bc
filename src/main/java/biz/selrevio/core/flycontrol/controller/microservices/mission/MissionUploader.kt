package biz.selrevio.core.flycontrol.controller.microservices.mission

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

import app.log.Log2

import com.divpundir.mavlink.definitions.common.MavMissionType

class MissionUploader(
    private val missionCount: UShort,
    private val onProgress: ((Int) -> Unit)?,
    private val missionController: MissionController,
    private val missionType: MavMissionType,
) {
    /**
     * The count is sent up to 10 times, each with a 5 s timeout and a 2 s pause after a failure,
     * so about 70 s at worst. If every try fails, no item is written.
     */
    suspend operator fun CoroutineScope.invoke() {
        val seqToWrite = Ref.ShortRef()

        run retry@{
            repeat(10) {
                val sendRes = withTimeoutOrNull(5000L) {
                    //发送Mission 数量
                    MissionCountSender(missionController, missionType, missionCount.toShort()).run()
                }

                if (sendRes != null) {
                    seqToWrite.element = (sendRes as UShort).toShort()
                    return@retry
                } else {
                    delay(2000L)
                }
            }
            // No try was answered, so nothing is written.
            return
        }

        // A count of 0, or a first request at or past the count, means there are no items to
        // write.
        if (seqToWrite.element.toUShort() >= missionCount) return

        // There is no retry limit here. A write timing out after 1.5 s resends the same sequence,
        // and ensureActive lets cancellation end the loop.
        while (true) {
            ensureActive()
            val missionLabel = withTimeoutOrNull(1500L) {
                //发送Mission 航点
                MissionItemWriter(missionController, seqToWrite)()
            }

            if (missionLabel != null) {
                seqToWrite.element = missionLabel.toShort()
                // Integer percent of items acknowledged, e.g. sequence 3 of 8 gives 37.
                val p = ((seqToWrite.element.toUShort().toInt() * 100) / missionCount.toInt())
                onProgress?.invoke(p)
            }

            // This is checked every round, even after a timeout.
            if (missionController.clearDeferred?.isCompleted == true) {
                missionController.resetMissionState(missionType)
                Log2.debug("upload mission completed", "r")
                break
            }

            if (seqToWrite.element.toUShort() >= missionCount) break
        }
    }
}
