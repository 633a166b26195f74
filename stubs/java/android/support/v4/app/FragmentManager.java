// Stand-in for the support library's FragmentManager. It adds fragments and brings each one up to
// its host's state, then passes the host's resume / pause / stop / destroy on to them.
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private static final int CREATED = 0, STARTED = 1, RESUMED = 2;
    private final FragmentActivity host;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state = CREATED;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** Attaches and creates the fragment, makes its view for the container and returns that view. */
    View add(Fragment fragment, ViewGroup container) {
        fragments.add(fragment);
        fragment.host = host;
        fragment.child = new FragmentManager(host);
        fragment.child.state = state;
        fragment.onAttach(host);
        // Always null here, unlike the support library, which passes any saved state.
        fragment.onCreate(null);
        // onViewCreated and onActivityCreated never run, unlike the library.
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (state >= STARTED) {
            fragment.performStart();
        }
        if (state >= RESUMED) {
            fragment.performResume();
        }
        return fragment.view;
    }

    void start() {
        state = STARTED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performStart();
        }
    }

    void resume() {
        state = RESUMED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performResume();
        }
    }

    void pause() {
        state = STARTED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performPause();
        }
    }

    void stop() {
        state = CREATED;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performStop();
        }
    }

    void destroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            fragment.performDestroyView();
            fragment.onDetach();
        }
        fragments.clear();
    }
}
