/*
 * Suspending job that only runs the client's connect-with-retry routine.
 */
package biz.selrevio.client.flycontrol.mavlink

suspend fun MavlinkLoopJob(client: MavSerialFlyControlClient) {
    client.connectWithRetry()
}
