// Stand-in for the OneSignal push SDK: no server; the permission is answered from Android's own state.
package com.onesignal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.onesignal.notifications.internal.open.INotificationOpenedProcessorHMS
import com.onesignal.notifications.internal.open.NotificationOpenedProcessorHMS
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OneSignal {
    private lateinit var context: Context

    @JvmStatic
    fun initWithContext(context: Context): Boolean {
        this.context = context.applicationContext
        return true
    }

    @JvmStatic
    val notifications = Notifications()

    @JvmStatic
    val services = Services()

    class Notifications {
        /** Answers later on the main looper whether notifications may be posted. */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean = suspendCoroutine { result ->
            Handler(Looper.getMainLooper()).post {
                result.resume(Build.VERSION.SDK_INT < 33 ||
                    context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
            }
        }
    }

    /** The SDK's services; the HMS open processor is the only one registered. */
    class Services {
        private val processorHMS: INotificationOpenedProcessorHMS = NotificationOpenedProcessorHMS()

        fun <T> getService(c: Class<T>): T = c.cast(processorHMS)
    }
}

class ContinueResult<R>(val isSuccess: Boolean, val data: R?, val throwable: Throwable?)

object Continue {
    /** A continuation for Java callers of suspend functions: hands the outcome to the consumer. */
    @JvmStatic
    fun <R> with(onFinished: Consumer<ContinueResult<R>>): Continuation<R> = object : Continuation<R> {
        override val context = EmptyCoroutineContext

        override fun resumeWith(result: Result<R>) =
            onFinished.accept(ContinueResult(result.isSuccess, result.getOrNull(), result.exceptionOrNull()))
    }
}
