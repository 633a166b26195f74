// Name map for RxJava 1's Schedulers under the obfuscated build's name (d.g.d_2): c() = io().
package d.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class d_2 {
    public static Scheduler c() {
        return Schedulers.io();
    }
}
