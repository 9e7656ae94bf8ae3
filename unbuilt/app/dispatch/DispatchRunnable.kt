/*
 * Runs one of many unrelated jobs chosen by the integer kind, casting the single payload to the
 * type that branch expects, so a kind paired with the wrong payload fails with a
 * ClassCastException. Kinds 0 and 1 report a credential result or error, 2 and 3 finish Compose
 * hover and semantics work, and 4 loads emoji font metadata. Kind 6 saves a queue to
 * SharedPreferences, 9 folds queued text input commands into one outcome, and 10 moves a lifecycle
 * registry to pause and stop. Several kinds only forward to static helpers. Any other kind
 * recreates the payload Activity, adding reflective lifecycle bookkeeping below API 28 when the
 * needed fields exist.
 */
package app.dispatch

import tasks.IndexedTask

import platform.ComposeHostView
import platform.SemanticsChangeChecker

import emoji.FontMetadataLoader

import support.ServiceBindRequest
import support.EmojiMetadataRepo
import support.PersistedQueue

import textinput.TextInputCommand
import textinput.TextInputSession

import actions.PendingAction
import auth.CredentialRequestController
import buffers.FontBuffers
import callbacks.ActionCallback
import containers.ObjectVector
import credential.CallbackAdapter
import credential.CredentialCallback
import executors.TaskExecutor
import holders.ValueHolder
import ime.InputMethodAccess
import loader.LoadCallback
import recreate.ActivityRecreator
import recreate.RecreationCallbacks
import typefaces.TypefaceCompatBridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.lifecycle.J_2
import androidx.lifecycle.n_2
import androidx.lifecycle.y_2

import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.common.util.concurrent.s_2

import activity.OneShotAction
import activity.ActivityTask

import work.WorkController

import drawing.PathBuilder

import java.io.File
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.util.ArrayDeque

import kotlin.Lazy
import kotlin.jvm.internal.Ref

import app.ui.helpers.ComposeHelpers

/**
 * Kind and payload are fixed at construction, so each instance takes the same branch every time it
 * runs.
 */
class DispatchRunnable(
    val payload: Any,
    val kind: Int,
) : Runnable {

    /**
     * Writes every queued entry, each followed by the separator, as one string under the queue's
     * key. For example, entries a and b with separator "," are stored as "a,b,".
     */
    private fun saveJoinedStrings() {
        val queue = payload as PersistedQueue
        // Locking the deque keeps other holders of the same lock from changing it while it is
        // iterated and saved.
        synchronized(queue.items as ArrayDeque<*>) {
            val editor = (queue.preferences as SharedPreferences).edit()
            val key = queue.key as String
            val builder = StringBuilder()
            for (entry in queue.items as ArrayDeque<*>) {
                builder.append(entry)
                builder.append(queue.separator as String)
            }
            // commit() writes before returning, so the value is stored by the time run() ends.
            editor.putString(key, builder.toString()).commit()
            return
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val callback = payload as CredentialCallback
                (callback as CallbackAdapter).onResult(null)
                return
            }
            1 -> {
                val controller = payload as CredentialRequestController
                val callback = controller.callback()
                // Reports the selector launch failure to the controller's callback as an unknown
                // get-credential error.
                val exception = GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.")
                (callback as CallbackAdapter).onError(exception)
                return
            }
            2 -> {
                val hostView = payload as ComposeHostView
                // The pending flag is cleared first. previousMotionEvent must be non-null and
                // still be a hover exit (action 10); otherwise this throws instead of dispatching.
                hostView.hoverExitPending = false
                val event: MotionEvent = hostView.previousMotionEvent!!
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                hostView.dispatchHoverExit(event)
                return
            }
            3 -> {
                val checker = payload as SemanticsChangeChecker
                // Layout is brought up to date before the semantics check so the check sees
                // current positions. Each trace section closes in finally, even if its step
                // throws.
                Trace.beginSection("measureAndLayout")
                try {
                    checker.hostView.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // Cleared only after both steps return, which lets a later change schedule a new
                // check.
                checker.checkScheduled = false
                return
            }
            4 -> {
                val loader = payload as FontMetadataLoader
                // A null callback means nothing is waiting, so no fonts are fetched. The lock is
                // released before the slow fetch.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = loader.retrieveFontInfo()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any nonzero result code counts as a failure. The exception thrown here is
                    // caught below and delivered through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val repo: EmojiMetadataRepo
                    try {
                        // Two trace sections nest here: an outer one for building the typeface and
                        // an inner one, opened through ComposeHelpers, around createFromFontInfo.
                        // Each finally closes one of them.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context: Context = loader.context
                        val fontInfos = arrayOf(fontInfo)
                        ComposeHelpers.beginTraceSection("TypefaceCompat.createFromFontInfo")
                        val typeface: Typeface?
                        try {
                            typeface = TypefaceCompatBridge.impl.createFromFontInfo(context, fontInfos, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer: MappedByteBuffer? = FontBuffers.mapFile(loader.context, fontInfo.uri)
                        // The metadata repository needs both the typeface and the memory-mapped
                        // font file.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            repo = EmojiMetadataRepo(typeface, s_2.x(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // during the load. If it was, the repository is dropped.
                    synchronized(loader.lock) {
                        val callback: LoadCallback? = loader.callback
                        callback?.onLoaded(repo)
                    }
                    // cleanUp runs on both the success path and the failure path, after the
                    // callback has been notified.
                    loader.cleanUp()
                    return
                } catch (error: Throwable) {
                    synchronized(loader.lock) {
                        val callback: LoadCallback? = loader.callback
                        callback?.onFailed(error)
                    }
                    loader.cleanUp()
                    return
                }
            }
            5 -> {
                ViewObserver.a(payload as ViewObserver)
                return
            }
            6 -> {
                this.saveJoinedStrings()
                return
            }
            7 -> {
                // Logs a warning naming the intent's action, then completes the request's task
                // source with a null result so whoever waits on it can proceed.
                val request = payload as ServiceBindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action.toString() + " finishing.")
                request.taskSource.trySetResult(null)
                return
            }
            8 -> {
                PendingAction.execute(payload as PendingAction)
                return
            }
            9 -> {
                // Replays the queued commands in order to compute two tri-state flags, where null
                // means no command touched the flag. Ordinal 0 sets both flags true and ordinal 1
                // sets both false. Ordinals 2 and 3 set showKeyboard to whether the command is
                // ShowKeyboard, unless start is already false. For example, ordinal 0 followed by
                // an ordinal-3 command that is not ShowKeyboard gives start true and show false:
                // restartInput, then hide.
                val session = payload as TextInputSession
                // Clearing the pending runnable lets the next queued command schedule a fresh run.
                session.pendingRunnable = null
                val startInput = kotlin.jvm.internal.Ref.ObjectRef<Boolean?>()
                val showKeyboard = kotlin.jvm.internal.Ref.ObjectRef<Boolean?>()
                val commands: ObjectVector = session.pendingCommands
                val size = commands.size
                if (size > 0) {
                    var index = 0
                    do {
                        val command = commands.content[index] as TextInputCommand
                        when (command.ordinal) {
                            0 -> {
                                startInput.element = true
                                showKeyboard.element = true
                            }
                            1 -> {
                                startInput.element = false
                                showKeyboard.element = false
                            }
                            2 -> {
                                if (startInput.element != false) {
                                    showKeyboard.element = (command == TextInputCommand.ShowKeyboard)
                                }
                            }
                            3 -> {
                                if (startInput.element != false) {
                                    showKeyboard.element = (command == TextInputCommand.ShowKeyboard)
                                }
                            }
                        }
                    } while (++index < size)
                }
                // Cleared before acting so a later run does not replay the same commands.
                commands.clear()
                // When starting, input restarts before the keyboard is shown; when stopping, the
                // restart comes only after the hide, in the check further down.
                if (startInput.element == true) {
                    val access: InputMethodAccess = session.inputMethods
                    ((access.manager as Lazy<*>).value as InputMethodManager).restartInput(access.view as View)
                }
                val show = showKeyboard.element
                // A null flag means no command asked to show or hide, so the keyboard is left as
                // it is.
                if (show != null) {
                    if (show) {
                        ((session.inputMethods.keyboardController as ValueHolder).value as PathBuilder).show()
                    } else {
                        ((session.inputMethods.keyboardController as ValueHolder).value as PathBuilder).hide()
                    }
                }
                if (startInput.element == false) {
                    val access: InputMethodAccess = session.inputMethods
                    ((access.manager as Lazy<*>).value as InputMethodManager).restartInput(access.view as View)
                }
                return
            }
            10 -> {
                // When b is 0, c is set and ON_PAUSE is dispatched. Then, if a is also 0 and c is
                // set, ON_STOP is dispatched and d is set. With b and a both 0 the registry sees
                // ON_PAUSE then ON_STOP. With b 1, a 0 and c already true, it sees only ON_STOP.
                val owner = payload as J_2
                val pendingCount = owner.b
                val registry: y_2 = owner.f
                if (pendingCount == 0) {
                    owner.c = true
                    registry.f(n_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(n_2.ON_STOP)
                    owner.d = true
                }
                return
            }
            11 -> {
                // Kinds 11 to 23 only hand the payload to a static helper of the named class;
                // their behaviour lives in those helpers.
                AppEventQueue.c(payload as FlushReason)
                return
            }
            12 -> {
                UserDataStore.b(payload as Bundle)
                return
            }
            13 -> {
                AppEventsConversionsAPITransformerWebRequests.a(payload as GraphRequest)
                return
            }
            14 -> {
                CodelessMatcher.a(payload as CodelessMatcher)
                return
            }
            15 -> {
                CancellationTokenSource.b(payload as CancellationTokenSource)
                return
            }
            16 -> {
                Task.Companion.g(payload as TaskCompletionSource<*>)
                return
            }
            17 -> {
                FacebookWebFallbackDialog.d(payload as FacebookWebFallbackDialog)
                return
            }
            18 -> {
                FetchedAppGateKeepersManager.a(payload as FetchedAppGateKeepersManager.Callback)
                return
            }
            19 -> {
                FetchedAppSettingsManager.c(payload as FetchedAppSettingsManager.FetchedAppSettingsCallback)
                return
            }
            20 -> {
                FileLruCache.b(payload as Array<File>)
                return
            }
            21 -> {
                FileLruCache.a(payload as FileLruCache)
                return
            }
            22 -> {
                DeviceAuthDialog.j(payload as DeviceAuthDialog)
                return
            }
            23 -> {
                ToolTipPopup.b(payload as ToolTipPopup)
                return
            }
            24 -> {
                val oneShot = payload as OneShotAction
                // The runnable is dropped after it runs, so dispatching the same action again does
                // nothing.
                val runnable = oneShot.runnable
                if (runnable != null) {
                    runnable.run()
                    oneShot.runnable = null
                }
                return
            }
            25 -> {
                ActivityTask.execute(payload as ActivityTask)
                return
            }
            26 -> {
                val controller = payload as WorkController
                // Wraps the controller in a DispatchTask of kind 19 and queues it on the
                // controller's own executor instead of running it here.
                val task = DispatchTask(controller, 19)
                (controller.executor as TaskExecutor).enqueue(task)
                return
            }
            27 -> {
                (payload as ActionCallback).invoke()
                return
            }
            28 -> {
                (payload as ActionCallback).invoke()
                return
            }
            else -> {
                // Any kind other than 0 to 28, negative ones included, lands here. A finishing
                // activity is left alone.
                val activity = payload as Activity
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 on, recreate() is used directly, without the reflective steps
                    // below.
                    if (sdk >= 28) {
                        val threadClass = ActivityRecreator.threadClass
                        activity.recreate()
                        return
                    }
                    val threadClass = ActivityRecreator.threadClass
                    var needsRelaunch = false
                    // Only API 26 and 27 use the reflected relaunch method. On those levels, a
                    // missing method falls back to recreate().
                    if (sdk != 26 && sdk != 27) {
                        needsRelaunch = false
                    } else {
                        needsRelaunch = true
                    }
                    val relaunchMethod: Method? = ActivityRecreator.relaunchMethod
                    if (needsRelaunch && relaunchMethod == null) {
                        activity.recreate()
                        return
                    }
                    // If neither reflected stop method exists, the bookkeeping is skipped and
                    // plain recreate() is used.
                    if (ActivityRecreator.stopMethod == null && ActivityRecreator.legacyStopMethod == null) {
                        activity.recreate()
                        return
                    }
                    try {
                        // The activity's token and main-thread object are read through reflected
                        // fields. If either is null, plain recreate() is used.
                        val token = ActivityRecreator.tokenField.get(activity)
                        if (token == null) {
                            activity.recreate()
                            return
                        }
                        val mainThread = ActivityRecreator.mainThreadField.get(activity)
                        if (mainThread == null) {
                            activity.recreate()
                            return
                        }
                        val application: Application = activity.application
                        val callbacks = RecreationCallbacks(activity)
                        // The callbacks are registered, and a task of kind 23 carrying the token
                        // is posted to the main handler, before recreation starts.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler: Handler = ActivityRecreator.mainHandler
                        handler.post(IndexedTask(23, callbacks, token))
                        var relaunch = false
                        if (sdk == 26 || sdk == 27) {
                            relaunch = true
                        }
                        // The callbacks are unregistered on the main thread whether or not recreation succeeds.
                        try {
                            if (relaunch) {
                                // On API 26 and 27 the reflected relaunch is called on the
                                // main-thread object with the token; the other arguments are null,
                                // 0 or false.
                                relaunchMethod!!.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                            } else {
                                activity.recreate()
                            }
                        } catch (error: Throwable) {
                            handler.post(IndexedTask(24, application, callbacks))
                            // The rethrown error reaches the outer catch, which falls back to
                            // recreate().
                            throw error
                        }
                        handler.post(IndexedTask(24, application, callbacks))
                        return
                    } catch (error: Throwable) {
                        // Catches failures of reflective field access as well as the rethrow
                        // above.
                        activity.recreate()
                        return
                    }
                }
                return
            }
        }
    }
}
