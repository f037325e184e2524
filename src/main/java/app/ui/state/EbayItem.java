/*
 * Value object for one listing, with title, price text, image URL and item link, each of which may
 * be null. equals, hashCode and toString all cover the four fields in the same order, and none of
 * them fails on a null field.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilderUtil;

public final class EbayItem {
    public final String title;
    /**
     * The price is kept as text, so this class does no numeric parsing or currency handling.
     */
    public final String price;
    public final String imageUrl;
    public final String itemLink;

    public EbayItem(String title, String price, String imageUrl, String itemLink) {
        this.title = title;
        this.price = price;
        this.imageUrl = imageUrl;
        this.itemLink = itemLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EbayItem)) {
            return false;
        }

        EbayItem item = (EbayItem) other;

        // Intrinsics.areEqual is null-safe, so two items whose title is null in both still match
        // on this field.
        if (!Intrinsics.areEqual(this.title, item.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.price, item.price)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.imageUrl, item.imageUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.itemLink, item.itemLink)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash that counts a null field as 0. For example, if every field
        // is null the result is 0, and if only itemLink is set, the result equals
        // itemLink.hashCode().
        int result = this.title == null ? 0 : this.title.hashCode();
        result = 31 * result + (this.price == null ? 0 : this.price.hashCode());
        result = 31 * result + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = 31 * result + (this.itemLink == null ? 0 : this.itemLink.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(new StringBuilder("EbayItem(title=").append(this.title).append(", price=").append(this.price).append(", imageUrl=")
                .append(this.imageUrl).append(", itemLink="), this.itemLink, ")");
    }
}
