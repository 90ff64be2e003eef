package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

/**
 * Passes every newly created activity to [m0_2.b].
 */
internal class ActivityCreatedCallback : g_2() {

    /**
     * Called for every created activity, with or without restored state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // reading o0_2.c loads o0_2 before m0_2 is called
        val c = o0_2.c
        m0_2.b(activity)
    }
}
