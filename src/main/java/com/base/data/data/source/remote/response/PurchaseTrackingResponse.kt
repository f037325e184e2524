package com.base.data.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.base.data.domain.model.TrackingPurchase
import com.google.gson.annotations.SerializedName

/**
 * 购买跟踪响应类
 *
 * 该数据类用于接收从购买跟踪接口返回的数据。它包含了操作成功与否的标志以及相关的购买信息。
 *
 * @property success 表示购买跟踪操作是否成功的标志。成功返回 `true`，失败返回 `false`。
 * @property data 购买信息模型 [TrackingPurchase]，包含实际的购买数据。
 */
data class PurchaseTrackingResponse(
    // 表示操作是否成功的字段
    @SerializedName("success") val success: Boolean,
    // 表示购买数据的字段
    @SerializedName("data") val data: TrackingPurchase
) : Parcelable {

    /**
     * Any value other than 1 reads as false. The purchase data follows immediately, so success
     * must stay the first int written.
     */
    constructor(parcel: Parcel) : this(
        // 根据从 Parcel 对象中读取的整数值确定操作是否成功
        parcel.readInt() == 1,
        // 从 Parcel 对象中读取购买数据的实现
        TrackingPurchase.createFromParcel(parcel)
    )

    // 返回 0，表示无特殊的内容描述行为
    override fun describeContents(): Int = 0

    /**
     * 将数据写入 Parcel，以便传递到其他组件（如 Activity）
     *
     * @param dest 用于写入数据的 Parcel 对象
     * @param flags 序列化标志
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 将 success 布尔值转换为整数并写入 Parcel（1 表示 true， 0 表示 false）
        dest.writeInt(if (success) 1 else 0)
        // 将购买数据写入 Parcel
        data.writeToParcel(dest, flags)
    }

    /**
     * Read and write both delegate the nested data to TrackingPurchase, so a change to that
     * class's parcel layout changes this one too.
     */
    companion object CREATOR : Parcelable.Creator<PurchaseTrackingResponse> {
        /**
         * 从 Parcel 中创建 PurchaseTrackingResponse 对象
         *
         * @param parcel 从 Parcel 中读取数据的对象
         * @return 创建的 PurchaseTrackingResponse 对象
         */
        override fun createFromParcel(parcel: Parcel): PurchaseTrackingResponse =
            PurchaseTrackingResponse(parcel)
        /**
         * 创建一个指定大小的 PurchaseTrackingResponse 数组
         *
         * @param size 数组的大小
         * @return 一个元素均为 null 的 PurchaseTrackingResponse 数组
         */
        override fun newArray(size: Int): Array<PurchaseTrackingResponse?> = arrayOfNulls(size)
    }
}
