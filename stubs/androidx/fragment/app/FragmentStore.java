package androidx.fragment.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The fragments a manager knows: the added ones in order, and all active ones by id ("who"). */
public final class FragmentStore {
    final ArrayList<Fragment> added = new ArrayList<>();
    final LinkedHashMap<String, Fragment> active = new LinkedHashMap<>();

    void makeActive(Fragment fragment) {
        active.put(fragment.mWho, fragment);
    }

    /** As in AndroidX, a fragment that leaves the manager forgets its id, container and tag, so it can be added again elsewhere. */
    void makeInactive(Fragment fragment) {
        active.remove(fragment.mWho);
        fragment.mFragmentId = fragment.mContainerId = 0;
        fragment.mTag = null;
    }

    void addFragment(Fragment fragment) {
        if (added.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        added.add(fragment);
        fragment.mAdded = true;
    }

    void removeFragment(Fragment fragment) {
        added.remove(fragment);
        fragment.mAdded = false;
    }

    List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    List<Fragment> getActiveFragments() {
        return new ArrayList<>(active.values());
    }

    public Fragment findFragmentByWho(String who) {
        return who == null ? null : active.get(who);
    }

    /** Name the copied FragmentManager code uses for {@link #findFragmentByWho(String)}. */
    public Fragment findByWho(String who) {
        return findFragmentByWho(who);
    }

    Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (f != null && f.mFragmentId == id) {
                return f;
            }
        }
        for (Fragment f : active.values()) {
            if (f.mFragmentId == id) {
                return f;
            }
        }
        return null;
    }

    Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        for (Fragment f : active.values()) {
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }
}
