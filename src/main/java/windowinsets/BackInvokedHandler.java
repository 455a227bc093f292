/*
 * Forwards each back invocation to the static TestSuiteActivity.h().
 */
package windowinsets;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class BackInvokedHandler implements OnBackInvokedCallback {
    @Override
    public final void onBackInvoked() {
        TestSuiteActivity.h();
    }
}
