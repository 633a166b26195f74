// Name map for RxJava 1's Observable under the obfuscated build's name (d.e). The work is done by
// io.reactivex:rxjava; this only maps the letters the app calls.
package d;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class e<T> {
    private final Observable<T> observable;

    private e(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> e<T> fromCallable(Callable<T> callable) {
        return new e<>(Observable.fromCallable(callable));
    }

    /** subscribeOn */
    public e<T> b(Scheduler scheduler) {
        return new e<>(observable.subscribeOn(scheduler));
    }

    /** observeOn */
    public e<T> a(Scheduler scheduler) {
        return new e<>(observable.observeOn(scheduler));
    }

    /** subscribe */
    public Subscription a(d.c.b_2<? super T> onNext, d.c.b_2<Throwable> onError) {
        return observable.subscribe(onNext, onError);
    }
}
