// Stand-in for android.support.v4.app.FragmentTransaction (support-v4, not served): adds view-less fragments
// by tag; committing applies them at once.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private final FragmentManager mManager;
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTags = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        mFragments.add(fragment);
        mTags.add(tag);
        return this;
    }

    /**
     * Adds the fragments in order; returns a negative id as no back stack entry is made.
     */
    public int commitAllowingStateLoss() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        for (int i = 0; i < mFragments.size(); i++) {
            mManager.addFragment(mFragments.get(i), mTags.get(i));
        }
        return -1;
    }
}
