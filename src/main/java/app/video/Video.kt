package app.video

import android.content.Context
import android.view.View
import app.schema.Scale

/** A video view that can be muted. */
open class MuteableVideo(context: Context) : View(context) {
    var muted = false
        private set

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }
}

/** A video view with a scale mode. */
open class ScaleableVideo(context: Context) : View(context) {
    var scaleMode = Scale.FIT
        private set

    fun setScale(scale: Scale) {
        scaleMode = scale
    }
}
