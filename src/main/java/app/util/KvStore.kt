/*
 * Wraps the default MMKV instance behind typed read and write helpers. The init block calls
 * MMKV.initialize with the app context when the object is first used. kvLazy opens the default
 * instance only on the first getKv call, so initialization always happens before any read or
 * write.
 */
package app.util

import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV

/**
 * MMKV-backed key/value store. Single entry point for simple preference storage.
 */
object KvStore {
    private val kvLazy = lazy { MMKV.defaultMMKV() }

    init {
        Logger.d(MMKV.initialize(Utils.getApp()))
    }

    val instance: KvStore
        get() = this

    fun getKv(): MMKV {
        return kvLazy.value
    }

    /**
     * Null when nothing was stored under the key.
     */
    fun getStringOrNull(key: String): String? {
        return getKv().decodeString(key, null)
    }

    /**
     * The default must be non-null; !! throws NullPointerException otherwise.
     */
    fun getInt(key: String, i: Int?): Int {
        return getKv().decodeInt(key, i!!)
    }

    fun getBoolean(key: String, i: Boolean? = false): Boolean {
        return getKv().decodeBool(key, i!!)
    }

    @JvmStatic
    fun getString(key: String, i: String? = ""): String? {
        return getKv().decodeString(key, i)
    }

    fun remove(key: String) {
        getKv().removeValueForKey(key)
    }

    /**
     * Picks the MMKV encode overload by runtime type. Null, or any type not listed such as a
     * Parcelable, writes nothing and returns false; putParcelable handles Parcelables.
     */
    fun putValue(key: String, value: Any?): Boolean {
        if (value == null) return false
        var bResult = false
        if (value is Boolean) {
            bResult = getKv().encode(key, value)
        } else if (value is ByteArray) {
            bResult = getKv().encode(key, value)
        } else if (value is Float) {
            bResult = getKv().encode(key, value)
        } else if (value is Int) {
            bResult = getKv().encode(key, value)
        } else if (value is Double) {
            bResult = getKv().encode(key, value)
        } else if (value is Long) {
            bResult = getKv().encode(key, value)
        } else if (value is String) {
            bResult = getKv().encode(key, value)
        }
        return bResult
    }

    /**
     * A null value writes nothing and returns false, so an older stored value stays; use remove to
     * delete a key.
     */
    fun <T : Parcelable?> putParcelable(key: String, value: T): Boolean {
        return if (value == null) false else getKv().encode(key, value)
    }

}
