/*
 * Same creator as SemaphoreSegmentCreator: builds SemaphoreSegment(id, prev, 0) on each call.
 */
package semaphore

object SemaphoreSegmentCreatorAlt : (Long, SemaphoreSegment) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
