/*
 * Describes a selectable sub-bank entry and writes its Parcelable form by hand, so writeToParcel
 * and CREATOR must keep the same field order: label, value, checked.
 */
package cn.albeza.agent_home.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @param label 支行名称
 * @param value 支行联号
 * @param checked 是否已选
 */
@Keep
data class SubBankInfo(
    val label: String,// 支行名称
    val value: String,// 支行联号
    var checked: Boolean = false,// 是否已选

) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeString(value)
        // Writes checked as an int, 1 for true and 0 for false.
        out.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SubBankInfo> {
        override fun createFromParcel(parcel: Parcel): SubBankInfo {
            // Any non-zero int reads back as true; the !! assertions hold because label and value
            // are non-null when written.
            return SubBankInfo(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        /**
         * Allocates an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<SubBankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
