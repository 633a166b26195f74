// Stand-in for RxAndroid's AndroidSchedulers under the obfuscated build's name (d.a.b.a_2):
// a() = a scheduler that posts its work to the main Looper.
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class a_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Scheduler a() {
        return Schedulers.from(MAIN::post);
    }
}
