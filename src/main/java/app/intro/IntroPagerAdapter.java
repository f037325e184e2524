/*
 * Feeds a ViewPager2 with three intro pages, each a new IntroAIFragment that is given its page
 * index through its arguments.
 */
package app.intro;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.base.app.ui.chat_ai.intro.IntroAIActivity;
import com.base.app.ui.chat_ai.intro.IntroAIFragment;

public final class IntroPagerAdapter extends FragmentStateAdapter {

        public IntroPagerAdapter(IntroAIActivity activity) {
            super(activity);
        }
        // 3 page
        @Override
        public final int getItemCount() { return 3; }

        @Override
        public final Fragment createFragment(int position) {
            Fragment fragment = new IntroAIFragment();
            Bundle args = new Bundle();
            // Positions run 0 to 2; the index is put in the arguments rather than a constructor so
            // it survives when the fragment is recreated from saved state.
            args.putInt("KEY_POSITION", position);
            fragment.setArguments(args);
            return fragment;
        }
    }
