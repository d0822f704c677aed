/*
 * Carries a bank list result as a Parcelable whose parcel layout is written by hand. The outer
 * writeToParcel writes code, then the item count, then each Data inline, then message.
 * createFromParcel reads the fields back in that same order, using Data.CREATOR for each item, so
 * both sides must change together.
 */
package cn.albeza.agent_home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankInfo(
    val code: String,
    val data: List<Data>,
    val message: String
) : Parcelable {
    @Keep
    data class Data(
        val bankCode: String,
        val bankName: String,
        val bankNo: String,
        val bankTypeNo: String,
        var checked:Boolean = false
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bankCode)
            parcel.writeString(bankName)
            parcel.writeString(bankNo)
            parcel.writeString(bankTypeNo)
            // The Boolean is stored as an int, 1 or 0; on reading, any non-zero value becomes
            // true.
            parcel.writeInt((if (checked) 1 else 0))
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Fields are read in the order writeToParcel wrote them, and the !! expects each
                // string to be present.
                return Data(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()!=0
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Size followed by each item, without per-item null markers
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            val code = parcel.readString()!!
            val size = parcel.readInt()
            // The count written before the items sets the capacity, and repeat reads exactly that
            // many entries; a count of 0 gives an empty list.
            val list = ArrayList<Data>(size)
            repeat(size) {
                list.add(Data.CREATOR.createFromParcel(parcel))
            }
            // message comes last because it was written after every item.
            val message = parcel.readString()!!
            return BankInfo(code, list, message)
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
