/*
 * Holds a map from string keys to Notice records, each pairing a last alert time with a frequency
 * string, and flattens it into an Android Parcel and back. The map is written as a count followed
 * by key and Notice pairs, and the companion creator reads them back in that same order.
 */
package cn.albeza.agent_home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DialogAlertFrequencyInfo(
    var noticeNoMap: MutableMap<String, Notice>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the creator knows how many key and Notice pairs to read; an
        // empty map writes just 0.
        parcel.writeInt(noticeNoMap.size)
        for ((k, v) in noticeNoMap) {
            parcel.writeString(k)
            v.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DialogAlertFrequencyInfo> {
        override fun createFromParcel(parcel: Parcel): DialogAlertFrequencyInfo {
            val size = parcel.readInt()
            // A LinkedHashMap keeps the pairs in the order they were read, so keys written as a
            // then b come back as a then b.
            val mMap = LinkedHashMap<String, Notice>(size).apply {
                for (i in 0 until size) {
                    put(parcel.readString()!!, Notice.CREATOR.createFromParcel(parcel))
                }
            }
            return DialogAlertFrequencyInfo(mMap)
        }

        override fun newArray(size: Int): Array<DialogAlertFrequencyInfo?> = arrayOfNulls(size)
    }

    @Keep
    data class Notice(
        var lastTime: Long,//最后一次弹框时间
        var alertFrequency: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The long must come before the string because createFromParcel reads them in this
            // order.
            parcel.writeLong(lastTime)
            parcel.writeString(alertFrequency)
        }

        companion object CREATOR : Parcelable.Creator<Notice> {
            override fun createFromParcel(parcel: Parcel): Notice =
                Notice(parcel.readLong(), parcel.readString()!!)

            override fun newArray(size: Int): Array<Notice?> = arrayOfNulls(size)

        }
    }
}
