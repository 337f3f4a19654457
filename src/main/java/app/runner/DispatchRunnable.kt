/*
 * Wraps three untyped values and an integer selector in a Runnable, so one class can carry many
 * different deferred jobs. run() switches on kind, casts first, second and third to the types that
 * branch expects, and does the work. The jobs are: scheduling a transport event through a
 * registered backend, starting an emoji font load, finishing a fragment view animation, picking a
 * fragment for a transition, or passing the three values to a static method of a Firebase plugin
 * or config handler. The values are fixed at construction; only callback can be changed
 * afterwards.
 */
package app.runner

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.AnimationEffect
import androidx.fragment.app.Operation
import androidx.fragment.app.TransitionEffect
import backends.DefaultTransportBackend
import callback.ScheduleCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import core.FontLoader
import core.TransportContext
import core.TransportEvent
import emoji.FontMetadataLoader
import emoji.LoadCallback
import emojiconfig.EmojiFontProvider
import emojiload.EmojiCallback
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import java.util.concurrent.ThreadPoolExecutor
import listeners.ConfigValue
import persistence.EventStore
import tasks.Result

// Runs one of several deferred tasks; kind selects which one and how the three values are read.
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 8 each have their own branch, and every other value,
     * negative ones included, falls to the messaging plugin branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stays null unless the four-argument scheduling constructor sets it, and while it is null the
     * kind 0 branch skips every onSchedule call.
     */
    var callback: ScheduleCallback? = null

    /**
     * Stores the event as third and fixes kind to 0, so run() reads scheduler, context and event
     * from first, second and third.
     */
    constructor(scheduler: EventScheduler, context: TransportContext, callback: ScheduleCallback, event: TransportEvent) :
        this(scheduler, context, event, 0) {
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val context = second as TransportContext
                val backendName = context.backendName
                val event = third as TransportEvent
                val scheduler = first as EventScheduler
                val logger = EventScheduler.logger
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        // For a backend name such as x, the warning reads Transport backend 'x' is
                        // not registered, and the same text goes to the callback inside an
                        // IllegalArgumentException.
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // Every registered backend must be a DefaultTransportBackend; any other
                        // type throws ClassCastException here, which the catch below reports.
                        val decorated = (backend as DefaultTransportBackend).decorate(event)
                        (scheduler.guard as EventStore).runCriticalSection(ScheduledTask(scheduler, context, decorated, 0))
                        // Reached only after runCriticalSection returned without throwing, so a
                        // null argument tells the callback that scheduling succeeded.
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Failures in lookup, decoration or the critical section are logged and
                    // passed on, so run() never throws for kind 0.
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
            }
            1 -> {
                val fontLoader = first as FontLoader
                val emojiCallback = second as EmojiCallback
                val threadPoolExecutor = third as ThreadPoolExecutor
                try {
                    val config = EmojiFontProvider.create(fontLoader.context)
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = config.metadataLoader as FontMetadataLoader
                    // The executor is assigned while holding the loader's lock, so code
                    // synchronizing on that same lock sees the new executor.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = threadPoolExecutor
                    }
                    metadataLoader.load(LoadCallback(emojiCallback, threadPoolExecutor))
                } catch (th: Throwable) {
                    // Any failure, including the RuntimeException thrown above when no font
                    // provider is available, is reported to the callback before the executor
                    // passed in is shut down.
                    emojiCallback.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            2 -> {
                val container = first as ViewGroup
                val effect = third as AnimationEffect
                // The view's transition is ended on the container before the effect is marked
                // complete on its operation.
                container.endViewTransition(second as View?)
                effect.animationInfo.operation.completeEffect(effect)
            }
            3 -> {
                val effect = third as TransitionEffect
                val inFragment = (first as Operation).fragment
                val outFragment = (second as Operation).fragment
                // When the effect is a pop, the second operation's fragment is used; otherwise the
                // first operation's fragment is used.
                if (effect.isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            4 -> {
                // Kinds 4 to 8 and the default branch cast with nullable types, so a null value is
                // passed on to the static method instead of failing the cast here.
                ConfigGetParameterHandler.a(first as ConfigValue?, second as String?, third as ConfigContainer?)
            }
            5 -> {
                FlutterFirebaseAnalyticsPlugin.d(first as FlutterFirebaseAnalyticsPlugin?, second as String?, third as Result?)
            }
            6 -> {
                FlutterFirebaseCorePlugin.g(first as FlutterFirebaseCorePlugin?, second as FirebaseApp?, third as Result?)
            }
            7 -> {
                FirebaseRemoteConfigPlugin.d(first as Map<*, *>?, second as FirebaseRemoteConfig?, third as Result?)
            }
            8 -> {
                FirebaseRemoteConfigPlugin.c(first as FirebaseRemoteConfigPlugin?, second as FirebaseApp?, third as Result?)
            }
            else -> {
                FlutterFirebaseMessagingPlugin.p(first as FlutterFirebaseMessagingPlugin?, second as Map<*, *>?, third as Result?)
            }
        }
    }
}
