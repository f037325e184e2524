/*
 * Supplies request headers to Glide by reading a map held on one of two adapters, chosen by kind.
 * Kind 0 reads NativeAdAdapter's adTypes, and any other value reads CoinListAdapter's extras,
 * fetched fresh on each call.
 */
package app.ui.list;

import androidx.recyclerview.widget.ListAdapter;

import com.base.app.ui.adapter.CoinListAdapter;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.load.model.Headers;

import java.util.Map;

public final class MapSupplier implements Headers {

    public final int kind;

    public final ListAdapter owner;

    public MapSupplier(ListAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Map getHeaders() {
        ListAdapter adapter = this.owner;
        switch (kind) {
            case 0:
                // When kind is 0, owner must be a NativeAdAdapter, or this cast throws
                // ClassCastException.
                NativeAdAdapter nativeAdAdapter = (NativeAdAdapter) adapter;
                Intrinsics.checkNotNullParameter(nativeAdAdapter, "this$0");
                return nativeAdAdapter.adTypes;
            default:
                CoinListAdapter coinListAdapter = (CoinListAdapter) adapter;
                Intrinsics.checkNotNullParameter(coinListAdapter, "this$0");
                return coinListAdapter.extras;
        }
    }
}
