// Stand-in for the support library's Fragment, under the name the obfuscated build gave it (m).
// The app was decompiled from a build that bundled the support library; only the members the app
// calls are here. Its lifecycle is driven by the fragment manager p.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    FragmentActivity host;
    p child;
    View view;
    private Bundle arguments;

    public void g(Bundle args) {
        arguments = args;
    }

    public void setArguments(Bundle args) {
        g(args);
    }

    public Bundle h() {
        return arguments;
    }

    public final FragmentActivity j() {
        return host;
    }

    public Activity getActivity() {
        return j();
    }

    public Context E_() {
        return host;
    }

    public Context getContext() {
        return E_();
    }

    /** The child fragment manager. */
    public final p m() {
        return child;
    }

    public void a(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void B_() {
        onStart();
        child.start();
    }

    public void onStart() {
    }

    public void G_() {
        onResume();
        child.resume();
    }

    public void onResume() {
    }

    public void s() {
        onPause();
        child.pause();
    }

    public void onPause() {
    }

    /** Stop. */
    public void N() {
        child.stop();
    }

    public void f() {
        onDestroyView();
        child.destroy();
    }

    public void onDestroyView() {
    }

    public void onDetach() {
    }

    /** Save state. */
    public void b(Bundle outState) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
