/*
 * Keeps one dictionary object in memory, loaded lazily from KvStore and written through to it on
 * update.
 */
package app.session

import app.util.KvStore
import cn.albeza.lib_data.bean.AllDictBean

/**
 * In-memory cache of the dictionary data, mirrored to MMKV under "ALL_DICT".
 */
object DictCache {
    private var cachedDict: AllDictBean.Data? = null

    fun getDict(): AllDictBean.Data? {
        // Loads only while the cache is null. If nothing is stored, null is returned and the next
        // call tries again.
        if (cachedDict == null) {
            cachedDict =
                KvStore.getKv().decodeParcelable("ALL_DICT", AllDictBean.Data::class.java)
        }
        return cachedDict
    }

    fun setDict(bean: AllDictBean.Data?) {
        // A null bean is ignored, so nothing is cleared.
        bean?.let {
            cachedDict = it
            KvStore.putParcelable("ALL_DICT", it)
        }
    }
}
