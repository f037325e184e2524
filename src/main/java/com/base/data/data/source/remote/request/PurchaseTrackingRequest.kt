package com.base.data.data.source.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 购买追踪请求数据类，表示购买追踪请求的参数
 * 该类包含了与应用相关的基本信息，如应用ID、设备名称、操作案例等
 */
data class PurchaseTrackingRequest(
    // 应用ID，用于标识应用
    @SerializedName("appID") val appID: String,
    // 购买标识符，表示购买行为
    @SerializedName("purchase") val purchase: String,
    // 设备名称，表示发起购买操作的设备
    @SerializedName("device_name") val deviceName: String,
    // 操作案例，表示购买操作的具体类型或场景
    @SerializedName("action_case") val actionCase: String,
    // 应用版本号，表示应用的当前版本
    @SerializedName("app_version") val appVersion: String
) : Parcelable {
    /**
     * 构造函数，用于从 Parcel 中恢复对象数据
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", // 恢复应用ID
        parcel.readString() ?: "", // 恢复购买标识符
        parcel.readString() ?: "", // 恢复设备名称
        parcel.readString() ?: "", // 恢复操作案例
        parcel.readString() ?: "" // 恢复应用版本号
    )

    /**
     * 内容描述，Parcelable 接口的必要方法
     * 通常用于描述当前对象所包含的特殊内容，返回0表示没有特殊内容
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so zero is the correct flag.
        return 0
    }

    /**
     * 将对象数据写入 Parcel，用于通过 Intent 或 Bundle 传递对象
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields must be written in exactly the order the Parcel constructor reads them;
        // reordering either side silently swaps values between fields.
        dest.writeString(appID) // 写入应用ID
        dest.writeString(purchase) // 写入购买标识符
        dest.writeString(deviceName) // 写入设备名称
        dest.writeString(actionCase) // 写入操作案例
        dest.writeString(appVersion) // 写入应用版本号
    }

    /**
     * 伴生对象，用于创建 PurchaseTrackingRequest 实例
     */
    companion object CREATOR : Parcelable.Creator<PurchaseTrackingRequest> {
        /**
         * 创建一个新的 PurchaseTrackingRequest 对象实例
         */
        override fun createFromParcel(parcel: Parcel): PurchaseTrackingRequest {
            return PurchaseTrackingRequest(parcel)
        }

        /**
         * 创建一个新的 PurchaseTrackingRequest 对象数组
         */
        override fun newArray(size: Int): Array<PurchaseTrackingRequest?> {
            // The array starts with every slot null, as the Creator contract expects.
            return arrayOfNulls(size)
        }
    }
}
