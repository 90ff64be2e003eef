package app.player

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/** The engine's main-thread handler, holding its MediaPlayer and shader flag. */
class PlayerHandler(looper: Looper, val mediaPlayer: MediaPlayer?) : Handler(looper) {
    var shaderEnabled = false
}

/** Video/audio engine; [mainHandler] is null until the engine has one. */
class PlayerEngine(private val mainHandler: PlayerHandler?) {
    private var released = false
    var directOutputEnabled = false
        private set

    fun isReleased(): Boolean = released

    fun release() {
        released = true
        mainHandler?.mediaPlayer?.release()
    }

    companion object {
        @JvmStatic
        fun getMainHandler(engine: PlayerEngine): Any? = engine.mainHandler

        @JvmStatic
        fun setDirectOutputEnabled(engine: PlayerEngine, enabled: Boolean) {
            engine.directOutputEnabled = enabled
        }
    }
}
