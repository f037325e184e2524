package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewSmall;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * The AI chat screen: messages, input row, picked image, suggestion hint and native ad slot.
 */
public final class ActivityChatAiBinding implements ViewBinding
{
	/**
	 * The root is typed ConstraintLayout, so the layout's root must be one, or bind() throws
	 * ClassCastException.
	 */
	public final ConstraintLayout root;
	public final View ivBack;
	public final View ivChatDelete;
	/**
	 * The native ad slot is the custom small native ad view, cast directly from the found view.
	 */
	public final NativeAdViewSmall adViewContainer;
	public final RecyclerView rvMessages;
	public final View lottieAnimView;
	public final TextView tvResponding;
	public final LinearLayout llSuggestion;
	public final NestedScrollView nestedScrollView;
	public final TextView tvAiChatSuggestion;
	public final CardView cardviewPickedImage;
	public final ImageView ivPickedImage;
	public final View ivClearPickedImage;
	public final View ivVoice;
	public final View ivGallery;
	public final View ivCamera;
	public final View btnSuggestion;
	public final EditText edtMessage;
	public final View btnSend;
	
	public ActivityChatAiBinding(ConstraintLayout root, View ivBack, View ivChatDelete, NativeAdViewSmall adViewContainer, RecyclerView rvMessages, View lottieAnimView, TextView tvResponding, LinearLayout llSuggestion, NestedScrollView nestedScrollView, TextView tvAiChatSuggestion, CardView cardviewPickedImage, ImageView ivPickedImage, View ivClearPickedImage, View ivVoice, View ivGallery, View ivCamera, View btnSuggestion, EditText edtMessage, View btnSend)
	{
		this.root = root;
		this.ivBack = ivBack;
		this.ivChatDelete = ivChatDelete;
		this.adViewContainer = adViewContainer;
		this.rvMessages = rvMessages;
		this.lottieAnimView = lottieAnimView;
		this.tvResponding = tvResponding;
		this.llSuggestion = llSuggestion;
		this.nestedScrollView = nestedScrollView;
		this.tvAiChatSuggestion = tvAiChatSuggestion;
		this.cardviewPickedImage = cardviewPickedImage;
		this.ivPickedImage = ivPickedImage;
		this.ivClearPickedImage = ivClearPickedImage;
		this.ivVoice = ivVoice;
		this.ivGallery = ivGallery;
		this.ivCamera = ivCamera;
		this.btnSuggestion = btnSuggestion;
		this.edtMessage = edtMessage;
		this.btnSend = btnSend;
	}
	
	public static ActivityChatAiBinding inflate(LayoutInflater inflater)
	{
		// With no parent, layout_* attributes on the layout's root are ignored by the inflater.
		return inflate(inflater, null, false);
	}
	
	public static ActivityChatAiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
	{
		// The view is inflated unattached and added by hand, so bind() receives the same root
		// either way. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
		if (attachToParent)
		{
			parent.addView(root);
		}
		return bind(root);
	}
	
	public static ActivityChatAiBinding bind(View root)
	{
		// There are 18 ids, and their order fixes the views[] indexes 0 to 17 used in the
		// constructor call below. Adding, removing or reordering one means updating both.
		int[] ids = {R.id.iv_back, R.id.iv_chat_delete, R.id.ad_view_container, R.id.rv_messages, R.id.lottie_anim_view, R.id.tv_responding, R.id.ll_suggestion, R.id.nested_scroll_view, R.id.tv_ai_chat_suggestion, R.id.cardview_picked_image, R.id.iv_picked_image, R.id.iv_clear_picked_image, R.id.iv_voice, R.id.iv_gallery, R.id.iv_camera, R.id.btn_suggestion, R.id.edt_message, R.id.btn_send};
		View[] views = new View[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			// Searches the descendants of root for each id. The first missing id stops the bind,
			// and no partial binding is returned.
			views[i] = ViewBindings.findChildViewById(root, ids[i]);
			if (views[i] == null)
			{
				// The message names the missing resource, not just its number.
				throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
			}
		}
		// A widget in the layout of a different type than cast here throws ClassCastException at
		// this point, not when the view is found. Views typed as plain View accept any widget.
		return new ActivityChatAiBinding((ConstraintLayout) root, views[0], views[1], (NativeAdViewSmall) views[2], (RecyclerView) views[3], views[4], (TextView) views[5], (LinearLayout) views[6], (NestedScrollView) views[7], (TextView) views[8], (CardView) views[9], (ImageView) views[10], views[11], views[12], views[13], views[14], views[15], (EditText) views[16], views[17]);
	}
	
	@Override
	public ConstraintLayout getRoot()
	{
		return root;
	}
}
