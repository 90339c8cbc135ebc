/*
 * Supplies the newspaper tabs: the titles come from a string array resource, and each page is a
 * NewsPapersFragment built on demand. The tab count follows the array length, while createFragment
 * only tells position 0 apart from every other position.
 */
package com.lanlania.cup.ui.pageradapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.fragments.BaseFragment;
import com.lanlania.cup.ui.fragments.NewsPapersFragment;

public class NewsPaperPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    public NewsPaperPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.newspapers);
    }

    public static BaseFragment createFragment(int position) {
        // Position 0 gets id 516, and every other position gets 493.
        return position == 0 ? NewsPapersFragment.newInstance(516) :
                NewsPapersFragment.newInstance(493);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
