package app.util2

import androidx.lifecycle.MutableLiveData

/**
 * ViewModel 向页面发布数据所用的 LiveData
 */
open class MutableLiveData2<T> : MutableLiveData<T>()
