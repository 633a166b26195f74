// Stand-in for the support library's FragmentActivity: an Activity that owns a fragment manager
// and passes its lifecycle on to it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The support library resumes fragments later, from onPostResume.
        fragments.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.destroy();
    }
}
