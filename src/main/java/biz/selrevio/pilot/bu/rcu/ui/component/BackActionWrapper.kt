/*
 * Function0 wrapper whose invoke and onBackAction both just call the captured onBack callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

class BackActionWrapper(private val onBack: () -> Unit) : Function0<Unit> {
    override operator fun invoke() {
        onBackAction()
    }

    fun onBackAction() {
        onBack.invoke()
    }
}
