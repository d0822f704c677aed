/*
 * Models a dictionary response (a code, a message and a Data object of 45 named lists of
 * label/value items) and makes the whole tree Parcelable by hand, so it can be passed through an
 * Android Parcel. Writing runs top-down on one shared parcel: AllDictBean writes its code, hands
 * the same parcel to Data, then writes its message. Data writes each list as a count followed by
 * its items, and each item writes its label and then its value. No field names or type tags go
 * into the parcel, so the order of writes is the format. Each creator must read in exactly that
 * order, and any added, removed or reordered field has to change the writer and the reader at the
 * same position.
 */
package cn.albeza.lib_data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AllDictBean(
    var code: String,
    var data: Data,
    var message: String
) : Parcelable {

    /**
     * Order is code, then the Data block, then message; createFromParcel below reads in the same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Data is written inline rather than through writeParcelable, so no class name precedes
        // it; the reader must call Data.CREATOR directly instead of a class-loader based read.
        data.writeToParcel(parcel, flags)
        parcel.writeString(message)
    }

    /**
     * Returns 0 because only strings and ints are written and no file descriptors; Data and
     * AllDictItemInfo return 0 for the same reason.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static field of that name on
     * AllDictBean, which is the field the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<AllDictBean> {
        override fun createFromParcel(parcel: Parcel): AllDictBean {
            // Reads code, then lets Data consume exactly the bytes it wrote, then reads message;
            // if that middle read takes too many or too few values, message is read from the wrong
            // position. The `!!` turns a null string at either position into a
            // NullPointerException instead of a null field.
            return AllDictBean(
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        /**
         * Required by Parcelable.Creator; it only allocates an array of nulls of the requested
         * size, and the elements are filled in elsewhere.
         */
        override fun newArray(size: Int): Array<AllDictBean?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Holds 45 lists of AllDictItemInfo; 33 are required constructor parameters and 12 have empty
     * defaults. The defaults only apply when a caller leaves the argument out; createFromParcel
     * passes all 45, and every list it builds is a MutableList even where the declared type is a
     * read-only List.
     */
    @Keep
    data class Data(
        var REEXAMINE_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var MERCHANT_STATUS_ALL_ENUM: MutableList<AllDictItemInfo>,
        var TRANS_SORT_ENUM: MutableList<AllDictItemInfo>,
        var INCOMING_SOURCE: MutableList<AllDictItemInfo>,
        var MERCHANT_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var AUTHENTICATED_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var MERCHANT_REPORT_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var CHECK_BIZ_TYPE_ENUM: MutableList<AllDictItemInfo>,
        var CHECK_STATUS: MutableList<AllDictItemInfo>,
        var TERMINAL_STATUS: MutableList<AllDictItemInfo>,
        var HARDWARE_TYPE: MutableList<AllDictItemInfo>,
        var HARDWARE_PRODUCT: MutableList<AllDictItemInfo>,
        var SIMCARD_NETWORK: MutableList<AllDictItemInfo>,
        var TERMINAL_ACTIVITY_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var MERCHANT_REEXAMINE_CHECK_STATUS_ENUM: MutableList<AllDictItemInfo>,
        var ACCOUNT_STATUS: MutableList<AllDictItemInfo>,
        var ENTER_ACCOUNT_STATUS: MutableList<AllDictItemInfo>,
        var EXTRACTION_STATUS: MutableList<AllDictItemInfo>,
        var AGENT_ACCOUNT_INFO_TYPE: MutableList<AllDictItemInfo>,
        var DATA_RANGE_ENUM: MutableList<AllDictItemInfo>,
        var DATA_ORG_ENUM: MutableList<AllDictItemInfo>,
        var CONTRACT_SIGN_STATUS: MutableList<AllDictItemInfo>,
        var CONTRACT_STATUS: MutableList<AllDictItemInfo>,
        var ASSESS_STATUS: MutableList<AllDictItemInfo>,
        var AGENT_INFO_SORT_ENUM: MutableList<AllDictItemInfo>,
        var RATE_UNIT: MutableList<AllDictItemInfo>,
        var VAS_FLOW_INFO_SORT_ENUM: MutableList<AllDictItemInfo>,
        var SET_MEAL_TYPE_ENUM: MutableList<AllDictItemInfo>,
        var VAS_FLOW_SOURCE_TYPE_ENUM: MutableList<AllDictItemInfo>,
        var VAS_SETTLE_TYPE: MutableList<AllDictItemInfo>,
        var CARD_TYPE_ENUM: List<AllDictItemInfo> = emptyList(),
        var CARD_TYPE: List<AllDictItemInfo> = emptyList(),
        var MER_SERVICE_RULE_TYPE_ENUM: MutableList<AllDictItemInfo>,
        var START_TYPE_ENUM: MutableList<AllDictItemInfo>,
        var COST_MODE_ENUM: MutableList<AllDictItemInfo>,
        var POLICY_TYPE_SHOW_ENUM: List<AllDictItemInfo> = emptyList(),
        var POLICY_CATEGORY: List<AllDictItemInfo> = emptyList(),
        var CHANNEL_REGISTER_STATUS: List<AllDictItemInfo> = emptyList(),   // 渠道状态
        var ACQ_INFO_REGISTER_STATUS: List<AllDictItemInfo> = emptyList(),   // 渠道  进件 状态
        var INCOMING_METHOD: MutableList<AllDictItemInfo> = mutableListOf(),   // 进件方式

        var HARDWARE_START_TYPE: List<AllDictItemInfo> = emptyList(),   //  硬件商品售卖方式开机返现类型

        var CITY_LEVEL: List<AllDictItemInfo> = emptyList(), // 城市级别
        var CHANNEL_NAME: List<AllDictItemInfo> = emptyList(), // 渠道
        var ORDER_SIGN: MutableList<AllDictItemInfo> = mutableListOf(), // 订单标签
        var AGENT_PROFIT_ADJUST_RANGE_TYPE_ENUM: MutableList<AllDictItemInfo> = mutableListOf()  // 分润调整范围

    ) : Parcelable {

        // Each list is written as its size followed by its items
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Worked example: a REEXAMINE_STATUS_ENUM of two items writes 2, then label1, value1,
            // label2, value2; an empty list writes only 0, and the reader turns that back into an
            // empty list.
            parcel.writeInt(REEXAMINE_STATUS_ENUM.size)
            REEXAMINE_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(MERCHANT_STATUS_ALL_ENUM.size)
            MERCHANT_STATUS_ALL_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(TRANS_SORT_ENUM.size)
            TRANS_SORT_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(INCOMING_SOURCE.size)
            INCOMING_SOURCE.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(MERCHANT_STATUS_ENUM.size)
            MERCHANT_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(AUTHENTICATED_STATUS_ENUM.size)
            AUTHENTICATED_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(MERCHANT_REPORT_STATUS_ENUM.size)
            MERCHANT_REPORT_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CHECK_BIZ_TYPE_ENUM.size)
            CHECK_BIZ_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CHECK_STATUS.size)
            CHECK_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(TERMINAL_STATUS.size)
            TERMINAL_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(HARDWARE_TYPE.size)
            HARDWARE_TYPE.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(HARDWARE_PRODUCT.size)
            HARDWARE_PRODUCT.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(SIMCARD_NETWORK.size)
            SIMCARD_NETWORK.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(TERMINAL_ACTIVITY_STATUS_ENUM.size)
            TERMINAL_ACTIVITY_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(MERCHANT_REEXAMINE_CHECK_STATUS_ENUM.size)
            MERCHANT_REEXAMINE_CHECK_STATUS_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(ACCOUNT_STATUS.size)
            ACCOUNT_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(ENTER_ACCOUNT_STATUS.size)
            ENTER_ACCOUNT_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(EXTRACTION_STATUS.size)
            EXTRACTION_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(AGENT_ACCOUNT_INFO_TYPE.size)
            AGENT_ACCOUNT_INFO_TYPE.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(DATA_RANGE_ENUM.size)
            DATA_RANGE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(DATA_ORG_ENUM.size)
            DATA_ORG_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CONTRACT_SIGN_STATUS.size)
            CONTRACT_SIGN_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CONTRACT_STATUS.size)
            CONTRACT_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(ASSESS_STATUS.size)
            ASSESS_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(AGENT_INFO_SORT_ENUM.size)
            AGENT_INFO_SORT_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(RATE_UNIT.size)
            RATE_UNIT.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(VAS_FLOW_INFO_SORT_ENUM.size)
            VAS_FLOW_INFO_SORT_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(SET_MEAL_TYPE_ENUM.size)
            SET_MEAL_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(VAS_FLOW_SOURCE_TYPE_ENUM.size)
            VAS_FLOW_SOURCE_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(VAS_SETTLE_TYPE.size)
            VAS_SETTLE_TYPE.forEach { it.writeToParcel(parcel, flags) }
            // CARD_TYPE_ENUM and CARD_TYPE are declared as read-only List, but they are written
            // the same way as the mutable ones, so the reader needs no special case for them.
            parcel.writeInt(CARD_TYPE_ENUM.size)
            CARD_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CARD_TYPE.size)
            CARD_TYPE.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(MER_SERVICE_RULE_TYPE_ENUM.size)
            MER_SERVICE_RULE_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(START_TYPE_ENUM.size)
            START_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(COST_MODE_ENUM.size)
            COST_MODE_ENUM.forEach { it.writeToParcel(parcel, flags) }

            // The remaining writes follow the same count-then-items pattern and keep declaration
            // order, including the fields that have default values.
            parcel.writeInt(POLICY_TYPE_SHOW_ENUM.size)
            POLICY_TYPE_SHOW_ENUM.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(POLICY_CATEGORY.size)
            POLICY_CATEGORY.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CHANNEL_REGISTER_STATUS.size)
            CHANNEL_REGISTER_STATUS.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(ACQ_INFO_REGISTER_STATUS.size)
            ACQ_INFO_REGISTER_STATUS.forEach { it.writeToParcel(parcel, flags) }
            // INCOMING_METHOD is the 40th list; its position here must match the 40th argument
            // built in createFromParcel.
            parcel.writeInt(INCOMING_METHOD.size)
            INCOMING_METHOD.forEach { it.writeToParcel(parcel, flags) }

            // HARDWARE_START_TYPE is written between INCOMING_METHOD and CITY_LEVEL, matching its
            // place in the constructor.
            parcel.writeInt(HARDWARE_START_TYPE.size)
            HARDWARE_START_TYPE.forEach { it.writeToParcel(parcel, flags) }

            parcel.writeInt(CITY_LEVEL.size)
            CITY_LEVEL.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(CHANNEL_NAME.size)
            CHANNEL_NAME.forEach { it.writeToParcel(parcel, flags) }
            parcel.writeInt(ORDER_SIGN.size)
            ORDER_SIGN.forEach { it.writeToParcel(parcel, flags) }
            // AGENT_PROFIT_ADJUST_RANGE_TYPE_ENUM is the last of the 45 lists and the last value
            // Data writes; AllDictBean writes message right after it.
            parcel.writeInt(AGENT_PROFIT_ADJUST_RANGE_TYPE_ENUM.size)
            AGENT_PROFIT_ADJUST_RANGE_TYPE_ENUM.forEach { it.writeToParcel(parcel, flags) }
        }

        // Returns 0 because Data writes only ints and nested strings.
        override fun describeContents(): Int {
            return 0
        }

        // As with AllDictBean, the companion's name produces the static CREATOR field;
        // AllDictBean's creator calls it directly to read its nested block.
        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Builds all 45 lists positionally, so the nth MutableList argument fills the nth
             * declared field. Kotlin evaluates arguments left to right, so each list's readInt and
             * its items are consumed before the next list's count is read.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                // Each MutableList(count) { ... } reads a count, then calls the item creator count
                // times in index order, one label/value pair per call; a count of 0 reads no items
                // and yields an empty list.
                return Data(
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) },
                    MutableList(parcel.readInt()) { AllDictItemInfo.CREATOR.createFromParcel(parcel) }
                )
            }

            /**
             * Allocates an array of nulls for Parcelable.Creator, the same as the other two
             * creators.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        // One dictionary entry, a label paired with a value; it is nested in Data and written
        // inline by Data, so no class name appears before each entry.
        @Keep
        data class AllDictItemInfo(
            var label: String,
            var value: String
        ) : Parcelable {

            /**
             * Label is written first and value second; createFromParcel relies on that order
             * because both are plain strings with no marker.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(value)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<AllDictItemInfo> {
                    override fun createFromParcel(parcel: Parcel): AllDictItemInfo {
                        // Kotlin evaluates the two reads left to right, so the first string
                        // becomes label and the second becomes value; `!!` throws if either string
                        // in the parcel is null.
                        return AllDictItemInfo(parcel.readString()!!, parcel.readString()!!)
                    }

                    // Returns an array of nulls of the requested size, as the Creator contract
                    // requires.
                    override fun newArray(size: Int): Array<AllDictItemInfo?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }
}
