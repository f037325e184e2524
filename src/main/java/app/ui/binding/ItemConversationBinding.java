package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * One saved conversation on the dashboard: its first question and its last message.
 */
public final class ItemConversationBinding implements ViewBinding
{
	/**
	 * A plain View root, so no cast limits the layout's root type.
	 */
	public final View root;
	public final TextView tvTitle;
	public final TextView tvContent;
	
	public ItemConversationBinding(View root, TextView tvTitle, TextView tvContent)
	{
		this.root = root;
		this.tvTitle = tvTitle;
		this.tvContent = tvContent;
	}
	
	public static ItemConversationBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	/**
	 * parent must be non-null when attachToParent is true. The root takes LayoutParams from parent
	 * even though the inflater does not attach it.
	 */
	public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		View root = inflater.inflate(R.layout.item_conversation, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ItemConversationBinding bind(View root)
	{
		// The order must match the indexes below: views[0] is tv_title and views[1] is tv_content.
		int[] ids = {R.id.tv_title, R.id.tv_content};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		return new ItemConversationBinding(root, (TextView) views[0], (TextView) views[1]);
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
