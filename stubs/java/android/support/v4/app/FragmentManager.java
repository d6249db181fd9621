// Stand-in for android.support.v4.app.FragmentManager (support-v4, not served): holds a FragmentActivity's
// view-less fragments by tag and passes the activity's start, stop, destroy and low-memory calls on to them.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    private static final int CREATED = 0;
    private static final int STARTED = 1;
    private static final int DESTROYED = 2;

    private final FragmentActivity mActivity;
    private final List<Fragment> mAdded = new ArrayList<>();
    private int mState = CREATED;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            Fragment f = mAdded.get(i);
            if (tag != null && tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Attaches the fragment and brings it up to the activity's current state.
     */
    void addFragment(Fragment fragment, String tag) {
        if (mState == DESTROYED || mAdded.contains(fragment)) {
            return;
        }
        fragment.mTag = tag;
        fragment.mActivity = mActivity;
        mAdded.add(fragment);
        fragment.onAttach(mActivity);
        if (mState == STARTED) {
            fragment.onStart();
        }
    }

    void dispatchStart() {
        mState = STARTED;
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onStart();
        }
    }

    void dispatchStop() {
        mState = CREATED;
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onStop();
        }
    }

    void dispatchDestroy() {
        mState = DESTROYED;
        List<Fragment> all = new ArrayList<>(mAdded);
        mAdded.clear();
        for (Fragment f : all) {
            f.onDestroy();
            f.onDetach();
            f.mActivity = null;
        }
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mAdded)) {
            f.onLowMemory();
        }
    }
}
