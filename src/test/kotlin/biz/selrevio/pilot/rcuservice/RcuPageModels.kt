package biz.selrevio.pilot.rcuservice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.airspace.database.CameraDatabase
import biz.selrevio.pilot.app.AppComponent
import biz.selrevio.pilot.app.AppSingletonComponent
import biz.selrevio.pilot.app.AppSubcomponent
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.shadows.ShadowBuild
import testutil.waitFor

/**
 * The controller pages' view models on a handheld (model MK15): the RC service on its serial
 * stand-in, whose client the app component's repository binds ([rcu] adopts it), and each page
 * model taken from the view-model component's map as the app's factory takes it.
 */
class RcuPageModels : AutoCloseable {
    val rcu: RcuServiceFixture
    val component: AppSingletonComponent
    private val store = ViewModelStore()

    init {
        ShadowBuild.setModel("MK15")
        rcu = RcuServiceFixture(bindClient = false)
        component = AppSingletonComponent(ApplicationContextModule(rcu.app), CameraDatabase(0))
        rcu.adopt(component.serialRcuConnRepository.get().rcuServiceController!!)
        waitFor("the service connected") { rcu.client.service }
    }

    fun <T : ViewModel> viewModel(type: Class<T>): T {
        val models = AppSubcomponent(component, AppComponent(component)).hiltViewModelMap
        return ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <V : ViewModel> create(modelClass: Class<V>): V = models.getValue(modelClass).get() as V
        })[type]
    }

    override fun close() {
        store.clear()
        rcu.close()
        AppDatabase.INSTANCE = null
    }
}
