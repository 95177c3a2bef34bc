package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.navigation.d1_2

internal class KeySettingNavigateBack(
    private val navController: d1_2,
) : Function0<Unit> {
    /**
     * Keeps no state; each call makes one call on navController.
     */
    override fun invoke() {
        navController.o()
    }
}
