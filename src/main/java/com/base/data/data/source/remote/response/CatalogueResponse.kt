package com.base.data.data.source.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.base.data.domain.model.Catalogue
import com.google.gson.annotations.SerializedName

/**
 * `CatalogueResponse` 类
 *
 * 该类表示从服务器返回的目录响应数据。实现了 `Parcelable` 接口，以便可以通过 Android 的组件（如 Intent）传递对象。
 *
 * @property items 响应中的目录项列表，可能为空。
 * @property type 目录的类型，可能为空。
 */
data class CatalogueResponse(
    @SerializedName("items") val items: List<Catalogue>? = emptyList(), // 目录项列表
    @SerializedName("type") val type: String? = "" // 目录类型
) : Parcelable {

    /**
     * 从 `Parcel` 中读取数据并创建 `CatalogueResponse` 对象。
     *
     * @param parcel 包含需要反序列化的数据。
     */
    constructor(parcel: Parcel) : this(
        // 先读取 items 是否为 null 的标志，再读取元素数量并逐个读取 Catalogue
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Catalogue.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    /**
     * 方法用于描述 `Parcelable` 内容的特性。
     *
     * @return 返回 `0` 表示没有特殊描述。
     */
    override fun describeContents(): Int = 0

    /**
     * 方法用于将对象的状态写入到 `Parcel` 中。
     *
     * @param parcel Parcel 对象，用于存储序列化数据。
     * @param flags 标记位，可以用来影响序列化的行为。
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is a presence flag (1 or 0), then the count and the elements only when
        // present, then type; the constructor reads in this same order.
        items?.let {parcelable ->
            // 写入一个标志位，指示 items 是否为 null
            parcel.writeInt(1) // 1 表示 items 不为 null
            // 写入 items 列表中的元素数量
            parcel.writeInt(parcelable.size)
            // 遍历每个 Catalogue 对象并将它们写入 Parcel
            parcelable.forEach { part ->  part.writeToParcel(parcel, flags)  }
        }  ?: run {
            // 如果 items 是 null，则写入一个 0，表示列表为 null
            parcel.writeInt(0)
        }
        // type is written after the list in both cases, so the reader must finish the list before
        // reading it. A null type comes back as null rather than the empty-string default.
        parcel.writeString(type)

    }

    /**
     * `CREATOR` 伴生对象用于创建 `CatalogueResponse` 实例。
     *
     * 它实现了 `Parcelable.Creator` 接口，并负责通过 `Parcel` 数据创建 `CatalogueResponse` 对象。
     */
    companion object CREATOR : Parcelable.Creator<CatalogueResponse> {

        /**
         * 从 `Parcel` 中创建 `CatalogueResponse` 实例。
         *
         * @param parcel 反序列化的数据。
         * @return 一个新的 `CatalogueResponse` 对象。
         */
        override fun createFromParcel(parcel: Parcel): CatalogueResponse =
            CatalogueResponse(parcel)

        /**
         * 为 `CatalogueResponse` 创建一个大小为 `size` 的数组。
         *
         * @param size 数组的大小。
         * @return 大小为 `size` 的 `CatalogueResponse` 数组。
         */
        override fun newArray(size: Int): Array<CatalogueResponse?> = arrayOfNulls(size)
    }
}
