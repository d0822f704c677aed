/*
 * Wraps each observer so it only sees values set after it subscribed, by comparing a set-count
 * snapshot taken at observe time.
 */
package app.util2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * ViewModel 向页面发布数据所用的 LiveData：值只交给发布时已注册的观察者，新注册的观察者收不到之前的值
 */
public class MutableLiveData2<T> extends MutableLiveData<T> {
    /** How many values were set. */
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int from = version;
        super.observe(owner, value -> {
            // For example, with version 3 at observe, the replayed value is skipped and the next
            // setValue (version 4) is delivered.
            if (version > from) observer.onChanged(value);
        });
    }
}
