/*
 * Supplies two pages to a ViewPager2: a tip fragment at position 0 and a permission fragment at
 * every other position. Each page reads the "use_type_key" extra from the hosting activity's
 * intent, falls back to "coin" when the extra is absent, and passes the value on in its argument
 * bundle.
 */
package caltaro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.app.ui.scan.setup.CaltaRoActivity;
import com.base.app.ui.scan.setup.CaltaRoPermissionFragment;
import com.base.app.ui.scan.setup.CaltaRoTipFragment;

public final class CaltaRoPagerAdapter extends FragmentStateAdapter {
    public final CaltaRoActivity activity;
    public CaltaRoPagerAdapter(CaltaRoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        // The fixed count of 2 means the pager only asks for positions 0 and 1.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Every position other than 0 yields the permission page, so even a position outside the
        // count gets a fragment.
        if(position == 0) {
            Fragment fragment = new CaltaRoTipFragment();
            // The extra is read on each call, not once in the constructor, so a page created later
            // sees whatever intent the activity holds at that time.
            String useTypeKey = activity.getIntent().getStringExtra("use_type_key");
            if(useTypeKey == null) {
                useTypeKey = "coin";
            }
            Bundle bundle = new Bundle();
            bundle.putString("use_type_key", useTypeKey);
            // Passing the value through fragment arguments keeps it available when the framework
            // recreates the fragment.
            fragment.setArguments(bundle);

            return fragment;
        }else {
            Fragment fragment = new CaltaRoPermissionFragment();
            String useTypeKey = activity.getIntent().getStringExtra("use_type_key");
            if(useTypeKey == null) {
                useTypeKey = "coin";
            }
            Bundle bundle = new Bundle();
            bundle.putString("use_type_key", useTypeKey);
            fragment.setArguments(bundle);

            return fragment;
        }
    }
}
