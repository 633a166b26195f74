// Name map for RxJava 1's Action1 under the obfuscated build's name (d.c.b_2).
package d.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
