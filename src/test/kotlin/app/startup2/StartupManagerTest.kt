/*
 * Runs StartupManager on a small graph of Initializer classes: Top depends on Base, and Ping and
 * Pong depend on each other. initializeComponent is expected to create dependencies before the
 * component and return the value of create. It keeps results in initializedComponents, so a second
 * request returns the stored object without calling create again. It throws StartupException when
 * a dependency chain loops back. The created list records create calls in order and is cleared at
 * the start of the test.
 */
package app.startup2

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import androidx.startup.StartupException
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's start-up initializer runner: dependencies first, each component once, cycles refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupManagerTest {
    companion object {
        /**
         * Kept in the companion so the Initializer instances, which the manager creates from the
         * Class objects, can reach it. It survives between test instances.
         */
        val created = mutableListOf<String>()
    }

    class Base : Initializer<String> {
        /**
         * Records the call before returning, so the list order is the creation order.
         */
        override fun create(context: Context): String { created += "base"; return "base" }
        override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    }

    class Top : Initializer<String> {
        override fun create(context: Context): String { created += "top"; return "top" }
        /**
         * A single dependency, so initializing Top must create Base first.
         */
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Base::class.java)
    }

    class Ping : Initializer<Unit> {
        override fun create(context: Context) = Unit
        /**
         * Ping needs Pong and Pong needs Ping, a two-node loop.
         */
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Pong::class.java)
    }

    class Pong : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies(): List<Class<out Initializer<*>>> = listOf(Ping::class.java)
    }

    @Test
    fun dependenciesComeFirstEachOnceAndACycleFails() {
        // Cleared because companion state outlives the test instance.
        created.clear()
        val manager = StartupManager(ApplicationProvider.getApplicationContext<Application>())
        // Each top-level call passes a new, empty set as the second argument.
        assertEquals("top", manager.initializeComponent(Top::class.java, HashSet<Any>()))
        // Base was created before Top, and each was created once.
        assertEquals(listOf("base", "top"), created)
        // a component already made is handed back, not made again
        assertSame(manager.initializedComponents[Base::class.java], manager.initializeComponent(Base::class.java, HashSet<Any>()))
        // Still two entries: the second request for Base did not run create again.
        assertEquals(listOf("base", "top"), created)

        // runCatching captures the throw so its type can be checked.
        val failure = runCatching { manager.initializeComponent(Ping::class.java, HashSet<Any>()) }.exceptionOrNull()
        // The loop must surface as StartupException, not as a stack overflow from endless
        // recursion.
        assertTrue(failure is StartupException)
    }
}
