// Name map for RxJava 1's CompositeSubscription under the obfuscated build's name (d.h.b_2). The
// RxJava class is final, so this one hands its work on to one.
package d.h;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class b_2 implements Subscription {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }
}
