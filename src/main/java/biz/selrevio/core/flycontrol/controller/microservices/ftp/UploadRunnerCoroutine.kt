/*
 * Runs the session's next sliding-window batch through a private suspend shorthand.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

private suspend fun FtpUploadSession.uploadRunner() = runSlidingWindow()
