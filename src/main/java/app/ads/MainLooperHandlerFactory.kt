package app.ads

import android.os.Handler
import android.os.Looper

object MainLooperHandlerFactory : () -> Any {
    /**
     * Each call returns a new AdEventHandler in mode 0, which takes the default branch everywhere.
     */
    override fun invoke(): Any {
        val listener = AdEventHandler(0)
        Handler(Looper.getMainLooper())
        return listener
    }
}
