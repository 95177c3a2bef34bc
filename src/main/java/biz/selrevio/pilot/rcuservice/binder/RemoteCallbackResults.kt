package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

// Set/query results that binder callers name by what they answer, each pointed at the callback's
// boolean method whose transaction code follows the service method in the same order (service
// codes 76/77 -> 44/45, 82 -> 50, 108 -> 70), as the other result notifiers are.

/** setSyncEnabled's relay on/off answer (command 16/92), callback code 45. */
internal fun RemoteCallback.onRelayOnResult(result: Boolean) = setFlagFortyFive(result)

/** setLevel's parameter set answer (command 240/59), callback code 50. */
internal fun RemoteCallback.onParameterSetResult(result: Boolean) = setFlagFifty(result)

/** notifyStatus's answer (command 20/116), callback code 70. Callers pass a reply that arrived. */
internal fun RemoteCallback.onBooleanValue(result: Boolean?) = setFlagSeventy(result!!)
