/*
 * Mutable holder of per-phase render durations in milliseconds, with getters and a derived total;
 * callers write the public fields directly.
 */
package bralebex;

public final class RenderTimings {
    public long bindingMs;
    public long drawMs;
    public long layoutMs;
    public long measureMs;
    public long rebindingMs;

    public final long getBindingMs() {
        return this.bindingMs;
    }

    public final long getDrawMs() {
        return this.drawMs;
    }

    public final long getLayoutMs() {
        return this.layoutMs;
    }

    public final long getMeasureMs() {
        return this.measureMs;
    }

    public final long getRebindingMs() {
        return this.rebindingMs;
    }

    /**
     * Binding and rebinding count once, whichever is larger: binding 5, rebinding 8, measure 2,
     * layout 3, draw 4 gives 8+2+3+4 = 17.
     */
    public final long getTotalMs() {
        return Math.max(this.bindingMs, this.rebindingMs) + this.measureMs + this.layoutMs + this.drawMs;
    }
}
