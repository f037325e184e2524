package com.base.data.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.base.data.domain.model.Coin
import com.google.gson.annotations.SerializedName

/**
 * 代表 API 响应中的硬币列表数据类，包含一个硬币列表。
 *
 * @property data 从 API 响应中获取到的硬币数据列表。
 */
data class CoinResponse(
    // 使用 @SerializedName 注解来指定 API 响应中的 "data" 字段的名称。
    @SerializedName("data") val data: List<Coin> = listOf()
) : Parcelable {

    /**
     * 通过 Parcel 读取对象的构造函数。
     *
     * @param parcel 从 Parcel 中读取的数据。
     */
    constructor(parcel: Parcel) : this(
        // 先读取列表大小，再逐个读取 Coin 对象。
        List(parcel.readInt()) { Coin.CREATOR.createFromParcel(parcel) }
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
        // 写入列表大小，先写入列表中的元素数量。
        parcel.writeInt(data.size)
        // 遍历列表中的每个 Coin 对象，将其写入 Parcel。
        data.forEach { part ->
            part.writeToParcel(parcel, flags)
        }
    }

    /**
     * Coins are read back one by one through Coin.createFromParcel, so this class depends on
     * Coin's own write and read staying symmetric. An empty list writes only a zero count.
     */
    companion object CREATOR : Parcelable.Creator<CoinResponse> {
        /**
         * 创建一个新的 CoinResponse 对象，通过读取 Parcel 中的数据。
         *
         * @param parcel 要读取的 Parcel 数据。
         * @return 返回一个 CoinResponse 实例。
         */
        override fun createFromParcel(parcel: Parcel): CoinResponse =
            CoinResponse(parcel)

        /**
         * 创建一个新的 CoinResponse 数组。
         *
         * @param size 数组的大小。
         * @return 返回一个包含 CoinResponse 的数组。
         */
        override fun newArray(size: Int): Array<CoinResponse?> = arrayOfNulls(size)
    }
}
