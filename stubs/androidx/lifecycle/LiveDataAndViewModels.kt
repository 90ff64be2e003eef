// Stand-in for AndroidX lifecycle classes: LiveData, ViewModel, saved-state handles and activity callbacks.
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Collections
import java.util.WeakHashMap

open class MediatorLiveData<T> {
    var value: T? = null
}

abstract class ViewModel

/** Owner of view models. */
interface i1_2

/** One saved-state handle: [e] gives the state to save. */
class SavedStateHandle(val e: l1.b_2)

/** View model holding the saved-state handles by key. */
class u0_2 : ViewModel() {
    val handles = LinkedHashMap<String, SavedStateHandle>()
}

object q0_2 {
    /** Initializer of the saved-state handles view model. */
    @JvmField
    val h = functions.UnaryFunction { u0_2() }
}

object r0_2 {
    private val models = WeakHashMap<i1_2, u0_2>()

    /** The owner's [u0_2], created on first request. */
    @JvmStatic
    fun f(owner: i1_2): u0_2 = synchronized(models) {
        models.getOrPut(owner) { q0_2.h.invoke(null) as u0_2 }
    }
}

/** Activity callbacks that do nothing, for subclasses to override. */
open class g_2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

object o0_2 {
    @JvmField
    val c = Any()
}

object m0_2 {
    /** Activities already handed in. */
    @JvmField
    val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun b(activity: Activity) {
        activities.add(activity)
    }
}
