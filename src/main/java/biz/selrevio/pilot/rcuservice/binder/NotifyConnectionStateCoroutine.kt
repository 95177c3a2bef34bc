/*
 * When invoked as a suspending function, broadcasts the given connection state to the registered
 * listeners through setFlagOne.
 */
package biz.selrevio.pilot.rcuservice.binder

internal class NotifyConnectionStateCoroutine(
    private val remoteControl: RemoteControlImpl,
    private val isConnected: Boolean
) : suspend () -> Unit {

    override suspend fun invoke() {

        remoteControl.broadcastToListeners(
            callbackList = remoteControl.callbackList,
            action = { it.setFlagOne(isConnected) }
        )
    }
}
