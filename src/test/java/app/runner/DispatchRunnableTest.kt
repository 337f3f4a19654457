/*
 * Robolectric tests that fix how DispatchRunnable behaves for each kind code: transport
 * scheduling, emoji font loading, view transitions, fragment transition reads, remote config reads
 * and Flutter plugin calls. One object implements all three callback interfaces and appends
 * whatever it receives to got. Each test then compares got, in arrival order, with an expected
 * list.
 */
package app.runner

import android.content.*
import android.content.pm.ProviderInfo
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.*
import backends.DefaultTransportBackend
import callback.ScheduleCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.*
import com.google.firebase.remoteconfig.internal.*
import core.*
import emojiload.EmojiCallback
import io.flutter.plugins.firebase.analytics.*
import io.flutter.plugins.firebase.core.*
import io.flutter.plugins.firebase.firebaseremoteconfig.*
import io.flutter.plugins.firebase.messaging.*
import java.util.concurrent.*
import listeners.ConfigValue
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import persistence.EventStore
import tasks.Result

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    val got = mutableListOf<Any?>()
    private val caller = object : Result, EmojiCallback, ConfigValue {
        override fun success(value: Any?) { got.add(value) }
        override fun onLoaded(metadata: Any?) { got.add(metadata) }
        override fun onFailed(throwable: Throwable?) { got.add(throwable) }
        override fun accept(key: String?, container: ConfigContainer?) { got.add(key to container) }
    }

    /**
     * Runs one dispatch with a registry mapping only "cct" to backend and a new EventStore as
     * guard, then returns what was stored. The callback records only the error's class, or null on
     * success.
     */
    fun schedule(backendName: String, backend: Any) = EventStore().also {
        DispatchRunnable(EventScheduler(mapOf("cct" to backend), it), TransportContext(backendName), ScheduleCallback { got.add(it?.javaClass) }, TransportEvent("hi")).run()
    }.events

    fun loadEmoji() {
        // awaitTermination below returns true only after something shuts this pool down, so each
        // call checks that the load path ends with shutdown.
        val pool = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        DispatchRunnable(FontLoader(context), caller, pool, 1).run()
        assertTrue(pool.awaitTermination(5, TimeUnit.SECONDS))
    }

    @Test fun kind0StoresTheEventDecoratedByItsBackendAndNothingForAMissingOrForeignOne() {
        assertEquals(mapOf("backend" to "cct"), schedule("cct", DefaultTransportBackend("cct")).single().second.metadata)
        // Trace: the name "other" stores nothing and reports IllegalArgumentException. A registry
        // value that is not a backend stores nothing and reports ClassCastException. The earlier
        // cct call reported null. Both event lists are empty, so the sum equals got alone.
        assertEquals(listOf(null, IllegalArgumentException::class.java, ClassCastException::class.java),
            schedule("other", DefaultTransportBackend("cct")) + schedule("cct", "no backend") + got)
    }

    @Test fun kind1FailsWithoutAFontProviderElseLoadsFromItAndShutsThePoolDown() {
        // No provider is registered yet, so this load is expected to report a RuntimeException
        // through onFailed.
        loadEmoji()
        val name = ComponentName("fonts", "fonts.Provider")
        // Registers a content provider for the emoji font action, so a package manager query for
        // that action finds it.
        shadowOf(context.packageManager).run { addProviderIfNotPresent(name); addIntentFilterForProvider(name, IntentFilter("androidx.content.action.LOAD_EMOJI_FONT")) }
        loadEmoji()
        assertTrue(got[0] is RuntimeException)
        // onLoaded receives the registered ProviderInfo, identified here by its package.
        assertEquals("fonts", (got[1] as ProviderInfo).packageName)
    }

    @Test fun kind2EndsTheViewTransitionAndCompletesTheEffect() {
        val view = View(context)
        // Calling startViewTransition before removeView keeps the removed view's parent set until
        // the transition ends. A null parent afterwards therefore shows that the runnable ended
        // it.
        val container = FrameLayout(context).apply { addView(view); startViewTransition(view); removeView(view) }
        val operation = Operation(Fragment())
        val effect = AnimationEffect(AnimationInfo(operation))
        DispatchRunnable(container, view, effect, 2).run()
        assertEquals(listOf(null, effect), listOf(view.parent) + operation.completed)
    }

    @Test fun kind3ReadsTheOutFragmentWhenPoppingElseTheInFragment() {
        class Read : Fragment() {
            /**
             * Returns add's Boolean instead of a callback, because the test only needs the call
             * recorded.
             */
            override fun getEnterTransitionCallback() = got.add(this)
        }
        val (inOperation, outOperation) = Operation(Read()) to Operation(Read())
        // pops=true runs first, so got should hold the out fragment before the in fragment.
        for (pops in listOf(true, false)) DispatchRunnable(inOperation, outOperation, TransitionEffect(pops), 3).run()
        assertEquals(listOf(outOperation.fragment, inOperation.fragment), got)
    }

    @Test fun kind4TellsTheListenerTheKeyAndContainer() {
        val container = ConfigContainer()
        // The key and container are passed through unchanged, and caller's accept records them as
        // one pair.
        DispatchRunnable(caller, "color", container, 4).run()
        assertEquals(listOf("color" to container), got)
    }

    @Test fun kinds5To8AndOthersAnswerThroughTheirPlugins() {
        val (config, plugin, app) = Triple(FirebaseRemoteConfig(), FirebaseRemoteConfigPlugin(), FirebaseApp("main"))
        val defaults = mapOf("a" to 1, "b" to 2)
        DispatchRunnable(FlutterFirebaseAnalyticsPlugin(), "open", caller, 5).run()
        DispatchRunnable(FlutterFirebaseCorePlugin(), app, caller, 6).run()
        // Sets config.defaults to the map and answers its size, which is 2 here.
        DispatchRunnable(defaults, config, caller, 7).run()
        // Answers the config stored in plugin.configs under the app's name "main".
        DispatchRunnable(plugin, app, caller, 8).run()
        // 42 is not one of kinds 5 to 8, yet it still reaches the messaging plugin, which answers
        // the "topic" value.
        DispatchRunnable(FlutterFirebaseMessagingPlugin(), mapOf("topic" to "news"), caller, 42).run()
        // Results arrive in call order, and config.defaults is appended to confirm that kind 7
        // stored the same map.
        assertEquals(listOf("open", "main", 2, plugin.configs["main"], "news", defaults), got + listOf(config.defaults))
    }
}
