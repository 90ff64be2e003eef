/*
 * ScheduledTimeout subclass that forwards its timedOut notification to a TimeoutCallback's
 * handleTimeout, adding no behavior of its own.
 */
package routing;

import timeout.ScheduledTimeout;

public final class TimeoutHandler extends ScheduledTimeout {
    public final TimeoutCallback callback;

    public TimeoutHandler(TimeoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void timedOut() {
        this.callback.handleTimeout();
    }
}
