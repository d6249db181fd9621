// Stand-in for android.support.v4.app.FragmentActivity (support-v4, not served): an Activity with the support
// FragmentManager that Glide 3.7.0 uses when it is handed one (Glide.with tests instanceof this class).
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    private final FragmentManager mFragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.dispatchStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFragments.dispatchLowMemory();
    }
}
