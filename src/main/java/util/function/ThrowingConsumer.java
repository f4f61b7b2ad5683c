/*
 * A one-argument callback extending RxJava's Consumer, so it can be passed wherever that type is
 * expected.
 */
package util.function;

import io.reactivex.functions.Consumer;

public interface ThrowingConsumer<T> extends Consumer<T> {
    void accept(T t) throws Exception;
}
