/*
 * Runs one job chosen by kind, casting the two payloads first and second to whatever that branch
 * expects, so a mismatched pair fails with a ClassCastException. Kinds 0 to 4 deliver a credential
 * result or error to a callback adapter. Kinds 6 and 28 complete a task source or future from a
 * computed value and route any Exception to the failure side. Several kinds forward both payloads
 * to static helpers. Kind 7 and any unmatched kind run a command and then, in finally, call back
 * into the executor that supplied it, so that call happens even when the command throws.
 */
package app.dispatch

import credential.CallbackAdapter
import credential.CredentialCallback
import credential.CredentialResponse

import auth.CredentialRequestController

import support.ResultProvider

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.view.View

import androidx.credentials.exceptions.ClearCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.room.E_2

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.bolts.Task
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource

import activity.BackDispatcher
import activity.HostActivity

import inject.LazySet
import inject.DeferredProvider

import providers.ProviderHandler
import providers.ValueProvider

import concurrency.CallableFuture
import concurrency.ThreadSettings
import futures.CompletableResult
import holders.ValueHolder
import serial.SerialExecutor

import java.util.ArrayList
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture

import kotlin.jvm.internal.Ref

/**
 * Kind and both payloads are fixed at construction, so each instance always takes the same branch.
 */
class PayloadRunnable(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val callback = first as CredentialCallback
                val error = second as Exception
                // Only the original message is carried into the new unknown clear-credential
                // exception; the original exception is not attached to it.
                val exception = ClearCredentialUnknownException(error.message)
                (callback as CallbackAdapter).onError(exception)
                return
            }
            1 -> {
                val callback = first as CredentialCallback
                // The error is passed through uncast, whatever its type.
                val exception = second
                (callback as CallbackAdapter).onError(exception)
                return
            }
            2 -> {
                val controller = first as CredentialRequestController
                val response = second as CredentialResponse
                val callback = controller.callback()
                (callback as CallbackAdapter).onResult(response)
                return
            }
            3 -> {
                val controller = first as CredentialRequestController
                val exceptionRef = second as Ref.ObjectRef<*>
                val callback = controller.callback()
                // The element is read at run time, so a value stored into the reference after this
                // runnable was built is the one reported.
                val exception = exceptionRef.element
                (callback as CallbackAdapter).onError(exception)
                return
            }
            4 -> {
                val controller = first as CredentialRequestController
                val exception = second as GetCredentialUnknownException
                val callback = controller.callback()
                (callback as CallbackAdapter).onError(exception)
                return
            }
            5 -> {
                // Kind 5 and kinds 8 to 22 forward both payloads to a static helper of the named
                // class.
                MetadataViewObserver.a(first as View, second as MetadataViewObserver)
                return
            }
            6 -> {
                val taskSource = second as TaskCompletionSource<Any?>
                val provider = first as ResultProvider
                // Only an Exception is routed into the task source. An Error thrown by compute()
                // leaves run() and the task stays incomplete.
                try {
                    val result = provider.compute()
                    taskSource.setResult(result)
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
                return
            }
            7 -> {
                val command = first as Runnable
                val executor = second as E_2
                try {
                    command.run()
                } finally {
                    // a() runs in finally, so it happens even when the command throws, and that
                    // throwable still propagates.
                    executor.a()
                }
                return
            }
            8 -> {
                AccessTokenManager.b(first as AccessTokenManager, second as AccessToken.AccessTokenRefreshCallback)
                return
            }
            9 -> {
                FacebookSdk.i(first as Context, second as String)
                return
            }
            10 -> {
                GraphRequest.Companion.b(first as ArrayList<*>, second as GraphRequestBatch)
                return
            }
            11 -> {
                ProgressOutputStream.b(first as GraphRequestBatch.OnProgressCallback, second as ProgressOutputStream)
                return
            }
            12 -> {
                AppEventQueue.b(first as AccessTokenAppIdPair, second as AppEvent)
                return
            }
            13 -> {
                AppEventQueue.d(first as AccessTokenAppIdPair, second as SessionEventsState)
                return
            }
            14 -> {
                val logger = second as AppEventsLoggerImpl
                AppEventsLoggerImpl.Companion.a(first as Context, logger)
                return
            }
            15 -> {
                val eventName = first as String
                CodelessLoggingEventListener.a(second as Bundle, eventName)
                return
            }
            16 -> {
                val indexingTask = second as TimerTask
                ViewIndexer.b(first as ViewIndexer, indexingTask)
                return
            }
            17 -> {
                ViewIndexer.a(first as String, second as ViewIndexer)
                return
            }
            18 -> {
                InAppPurchaseBillingClientWrapper.a(first as InAppPurchaseBillingClientWrapper, second as Runnable)
                return
            }
            19 -> {
                OnDeviceProcessingManager.a(first as String, second as AppEvent)
                return
            }
            20 -> {
                val completion = second as com.facebook.bolts.TaskCompletionSource<Any>
                Task.Companion.f(first as ScheduledFuture<*>, completion)
                return
            }
            21 -> {
                LoginButton.b(first as LoginButton, second as FetchedAppSettings)
                return
            }
            22 -> {
                LoginButton.d(first as String, second as LoginButton)
                return
            }
            23 -> {
                val activity = first as HostActivity
                val dispatcher = second as BackDispatcher
                HostActivity.`_access$addObserverForBackInvoker`(activity, dispatcher)
                return
            }
            24 -> {
                val serviceState = JobInfoSchedulerService.a
                val service = first as JobInfoSchedulerService
                // Tells the scheduler the job is finished and passes false for wantsReschedule, so
                // the job is not retried.
                service.jobFinished(second as JobParameters, false)
                return
            }
            25 -> {
                val deferred = first as DeferredProvider
                val provider = second as ValueProvider
                // Enforces single assignment: delegate must still be the EMPTY sentinel, or a
                // second call throws. This check is made before the lock is taken.
                if (deferred.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: ProviderHandler?
                synchronized(deferred) {
                    handler = deferred.pendingHandler
                    deferred.pendingHandler = null
                    deferred.delegate = provider
                }
                handler!!.handle(provider)
                return
            }
            26 -> {
                val set = first as LazySet
                val provider = second as ValueProvider
                synchronized(set) {
                    // A null values list means the set has not been built yet, so the provider is
                    // queued. Once the set is built, the provider's value is fetched at once and
                    // added. Both cases run under the set's lock.
                    if (set.values == null) {
                        set.pendingProviders.add(provider)
                    } else {
                        set.values!!.add(provider.get())
                    }
                }
                return
            }
            27 -> {
                val settings = first as ThreadSettings
                // The priority and, if present, the StrictMode thread policy are applied to the
                // current thread before the runnable runs. They remain in effect on that thread
                // afterwards.
                android.os.Process.setThreadPriority(settings.priority)
                val policy = settings.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (second as Runnable).run()
                return
            }
            28 -> {
                val callable = first as Callable<*>
                // The holder's value is the future that receives either the callable's result or
                // its Exception.
                val future: CompletableResult = (second as ValueHolder).value as CallableFuture
                try {
                    val result = callable.call()
                    future.set(result)
                } catch (e: Exception) {
                    future.setException(e)
                }
                return
            }
            else -> {
                // Any kind not matched above, negative ones included, runs the task and then
                // scheduleNext() in finally. The serial executor therefore moves to its next task
                // even if this one throws.
                val task = second as Runnable
                val queue = first as SerialExecutor
                try {
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
                return
            }
        }
    }
}
