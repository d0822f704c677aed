package app.util2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * ViewModel 向页面发布数据所用的 LiveData：值只交给发布时已注册的观察者，新注册的观察者收不到之前的值
 */
open class MutableLiveData2<T> : MutableLiveData<T>() {
    /** How many values were set; counted by an observer registered first, so before the others hear a value. */
    private var version = 0

    init {
        observeForever { version++ }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val from = version
        super.observe(owner) { if (version > from) observer.onChanged(it) }
    }
}
