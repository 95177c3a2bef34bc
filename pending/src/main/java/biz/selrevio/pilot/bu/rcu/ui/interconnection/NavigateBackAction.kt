package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.d1_2

class NavigateBackAction(
    private val navController: d1_2
) : () -> Unit {
    
    override fun invoke() {
        // This calls o() on the controller and discards any return value.
        this.navController.o()
    }
}
