/*
 * Each call returns a new AdEventHandler of kind 0, the kind the activity uses for its
 * interstitial listener.
 */
package app.ads

object AdEventHandlerFactory : () -> Any {
    override fun invoke(): Any {
        return AdEventHandler(0)
    }
}
