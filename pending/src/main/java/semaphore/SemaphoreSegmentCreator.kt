/*
 * Function object creating a SemaphoreSegment with the given id, linked to prev, passing 0.
 */
package semaphore

object SemaphoreSegmentCreator : (Long, SemaphoreSegment) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment) = SemaphoreSegment(id, prev, 0)
}
