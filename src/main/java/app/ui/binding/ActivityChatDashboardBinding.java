package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The AI chat dashboard: saved conversations and the new-chat button.
 */
public final class ActivityChatDashboardBinding implements ViewBinding
{
	public final View root;
	public final View ivBack;
	public final RecyclerView rvConversation;
	public final TextView tvEmpty;
	public final View btnNewChat;
	
	public ActivityChatDashboardBinding(View root, View ivBack, RecyclerView rvConversation, TextView tvEmpty, View btnNewChat)
	{
		this.root = root;
		this.ivBack = ivBack;
		this.rvConversation = rvConversation;
		this.tvEmpty = tvEmpty;
		this.btnNewChat = btnNewChat;
	}
	
	public static ActivityChatDashboardBinding inflate(LayoutInflater inflater)
	{
		return inflate(inflater, null, false);
	}
	
	public static ActivityChatDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The parent only sizes the root's layout params here; addView attaches it once, and only
		// when asked.
		View root = inflater.inflate(R.layout.activity_chat_dashboard, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityChatDashboardBinding bind(View root)
	{
		// Order matters: views[1] must be the RecyclerView and views[2] the TextView, or the casts
		// below throw.
		int[] ids = {R.id.iv_back, R.id.rv_conversation, R.id.tv_empty, R.id.btn_new_chat};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// The root stays a plain View, so any layout type is accepted as the root.
		return new ActivityChatDashboardBinding(root, views[0], (RecyclerView) views[1], (TextView) views[2], views[3]);
	}
	
	@Override
	public View getRoot()
	{
		return root;
	}
}
