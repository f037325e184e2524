package com.base.data.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.base.data.domain.model.DetectResult
import com.google.gson.annotations.SerializedName

/**
 * 表示检测硬币结果响应的数据类，包含硬币检测结果列表。
 *
 * @property items 从 API 响应中获取的检测结果列表。
 */
data class DetectCoinResponse(
    // 使用 @SerializedName 注解来指定 API 响应中的 "items" 字段的名称。
    @SerializedName("items") val items: List<DetectResult>? = emptyList()
) : Parcelable {

    /**
     * 通过 Parcel 读取对象的构造函数。
     *
     * @param parcel 从 Parcel 中读取的数据。
     */
    constructor(parcel: Parcel) : this(
        // 先读取列表是否为 null 的标志，再读取列表大小并逐个读取 DetectResult 对象。
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DetectResult.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Parcelable 接口方法，描述内容的特殊情况。
     *
     * @return 描述内容的标志，0 表示无特殊内容。
     */
    override fun describeContents(): Int = 0

    /**
     * 将对象数据写入 Parcel。
     *
     * @param parcel 要写入的 Parcel。
     * @param flags 操作标志，表示写入时的状态。
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, then the count, then each element. A null list writes just 0 and no count,
        // matching the constructor's flag check.
        items?.let { cataloguePart ->
            // 写入列表是否为 null 的标志，1 表示有数据
            parcel.writeInt(1)
            // 写入列表大小，先写入列表中的元素数量。
            parcel.writeInt(cataloguePart.size)
            // 遍历列表中的每个 DetectResult 对象，将其写入 Parcel。
            cataloguePart.forEach { part -> part.writeToParcel(parcel, flags) }
            // The early return keeps the null flag from also being written after a non-null list,
            // which would leave an extra int in the parcel.
            return
        }
        // 如果列表为 null，写入 0 标志
        parcel.writeInt(0)
    }

    /**
     * A DetectCoinResponse read from a parcel keeps null and empty lists distinct, unlike the Gson
     * default of an empty list.
     */
    companion object CREATOR : Parcelable.Creator<DetectCoinResponse> {
        /**
         * 创建一个新的 DetectCoinResponse 对象，通过读取 Parcel 中的数据。
         *
         * @param parcel 要读取的 Parcel 数据。
         * @return 返回一个 DetectCoinResponse 实例。
         */
        override fun createFromParcel(parcel: Parcel): DetectCoinResponse =
            DetectCoinResponse(parcel)

        /**
         * 创建一个新的 DetectCoinResponse 数组。
         *
         * @param size 数组的大小。
         * @return 返回一个包含 DetectCoinResponse 的数组。
         */
        override fun newArray(size: Int): Array<DetectCoinResponse?> = arrayOfNulls(size)
    }
}
