/*
 * Reads one preference value once: the data store's flow, with read errors handled by
 * DataReadErrorRecovery, is wrapped in UserInfoResponseType with the default and name.
 */
package biz.selrevio.pilot.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

class CollectPreferenceLambda(
    private val appPreferences: AppPreferences,
    private val defaultValue: Any,
    private val name: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        // first() suspends until the wrapped flow emits once, returns that value and stops
        // collecting.
        return UserInfoResponseType(
            appPreferences.dataStore.data.catch(DataReadErrorRecovery()),
            defaultValue,
            name,
            0
        ).first()
    }
}
