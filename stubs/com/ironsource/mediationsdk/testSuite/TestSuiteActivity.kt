// Stand-in for the IronSource SDK's integration test-suite screen; its two actions only log.
package com.ironsource.mediationsdk.testSuite

import android.app.Activity
import android.util.Log

class TestSuiteActivity : Activity() {
    companion object {
        @JvmStatic
        fun c(activity: TestSuiteActivity) {
            Log.d("TestSuite", "c")
        }

        @JvmStatic
        fun d(activity: TestSuiteActivity) {
            Log.d("TestSuite", "d")
        }
    }
}
