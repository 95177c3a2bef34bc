package biz.selrevio.core.flycontrol.controller.microservices.illuminator

/**
 * Written for the rebuild: the job IlluminatorController launches for each accepted status message. Its body is the
 * first commit's refreshIlluminatorContinuation (nothing else calls it): re-reads the gimbal-sync parameter into
 * the tracked device's state.
 */
internal suspend fun IlluminatorController.sendStatusReply() = refreshIlluminatorContinuation(this)
