// Stand-in for the support library's Fragment: only the members the app calls. Its lifecycle is
// driven by its FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
    FragmentManager child;
    View view;
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity j() {
        return host;
    }

    public Activity getActivity() {
        return j();
    }

    public Context getContext() {
        return host;
    }

    /** The child fragment manager. */
    public final FragmentManager m() {
        return child;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    void performStart() {
        onStart();
        child.start();
    }

    public void onStart() {
    }

    void performResume() {
        onResume();
        child.resume();
    }

    public void onResume() {
    }

    void performPause() {
        onPause();
        child.pause();
    }

    public void onPause() {
    }

    void performStop() {
        onStop();
        child.stop();
    }

    public void onStop() {
    }

    void performDestroyView() {
        onDestroyView();
        child.destroy();
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Keeps nothing in this stub; the support library stores the hint for getUserVisibleHint.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
