/*
 * Mutable integer holder for a currently opened count, read and written through a plain getter and
 * setter.
 */
package database;

public final class OpenCounter {
    public int openedCount;

    public final int getCurrentlyOpenedCount() {
        return this.openedCount;
    }

    public final void setCurrentlyOpenedCount(int count) {
        this.openedCount = count;
    }
}
