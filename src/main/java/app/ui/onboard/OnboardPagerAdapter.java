package app.ui.onboard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.app.ui.onboard.OnboardActivity;
import com.base.app.ui.onboard.OnboardEndFragment;
import com.base.app.ui.onboard.OnboardFragment;

public final class OnboardPagerAdapter extends FragmentStateAdapter {

    public final OnboardActivity activity;

    public OnboardPagerAdapter(OnboardActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        // The page count is the activity's pageCount, so that field must be at least 4
        // for the closing page to show.
        return activity.pageCount;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Page index 3 is the closing screen.
        if (position == 3) {
            return new OnboardEndFragment();
        } else {
            int pageCount = activity.pageCount;
            Fragment fragment = new OnboardFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(OnboardFragment.KEY_POSITION, position);
            bundle.putInt(OnboardFragment.KEY_NUMBER_OF_PAGES, pageCount);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
