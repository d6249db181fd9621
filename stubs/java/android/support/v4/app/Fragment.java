// Stand-in for android.support.v4.app.Fragment (support-v4, not served): a view-less fragment with the lifecycle
// calls that Glide 3.7.0's SupportRequestManagerFragment overrides.
package android.support.v4.app;

import android.app.Activity;

public class Fragment {

    FragmentActivity mActivity;
    String mTag;

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * Fragments here are only ever added straight to an activity, so there is no parent fragment.
     */
    public final Fragment getParentFragment() {
        return null;
    }

    public void onAttach(Activity activity) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }
}
