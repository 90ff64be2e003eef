/*
 * Runnable that, when run, calls one of two static TestSuiteActivity methods on the stored
 * activity, chosen by the mode given at construction.
 */
package activityactions;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteRunnable implements Runnable {
    public final TestSuiteActivity activity;
    public final int mode;

    public TestSuiteRunnable(TestSuiteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 calls c; every other value, including negatives, falls to d.
        switch (this.mode) {
            case 0:
                TestSuiteActivity.c(this.activity);
                return;
            default:
                TestSuiteActivity.d(this.activity);
                return;
        }
    }
}
