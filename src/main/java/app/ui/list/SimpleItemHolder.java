/*
 * Holds one simple row whose item view is the text overlay binding's root, keeping the adapter and
 * binding for binding code.
 */
package app.ui.list;

import androidx.recyclerview.widget.t1_2;

import app.ui.binding.TextOverlayBinding;
import com.base.app.ui.adapter.SimpleAdapter;

public final class SimpleItemHolder extends t1_2 {
    public final SimpleAdapter adapter;
    public final TextOverlayBinding binding;

    public SimpleItemHolder(SimpleAdapter simpleAdapter, TextOverlayBinding textOverlayBinding) {
        super(textOverlayBinding.root);
        this.adapter = simpleAdapter;
        this.binding = textOverlayBinding;
    }
}
