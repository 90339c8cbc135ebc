/*
 * Tabbed newspaper container. In onActivityCreated it builds a NewsPaperPagerAdapter on the child
 * fragment manager, links the tabs to the pager, opens the last page and gives each tab a custom
 * layout with its page title. getItemType reports the type of the fragment for the current page,
 * or 0 when there is none.
 */
package com.lanlania.cup.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlania.cup.R;
import com.lanlania.cup.ui.pageradapters.NewsPaperPagerAdapter;

public class NewsPapersParentFragment extends BaseFragment {
  @BindView(R.id.tabs) TabLayout mTabs;
  @BindView(R.id.view_pager) ViewPager mViewPager;

  private NewsPaperPagerAdapter pagerAdapter;

  public static NewsPapersParentFragment newInstance() {
    Bundle bundle = new Bundle();
    NewsPapersParentFragment fragment = new NewsPapersParentFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tab_view_pager, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The pages live in the child fragment manager, which is why BaseFragment.onDetach also checks
    // whether the parent is being removed.
    pagerAdapter = new NewsPaperPagerAdapter(getContext(), getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    mTabs.setupWithViewPager(mViewPager);

    // Opens the last page. With 3 pages, for example, position 2 is selected.
    mViewPager.setCurrentItem(pagerAdapter.getCount() - 1);

    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      // setupWithViewPager has already created the tabs, so they are restyled here. getTabAt
      // returns null for an index out of range, so each tab is null-checked.
      TabLayout.Tab tab = mTabs.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(R.layout.layout_custom_tab);
        tab.setText(pagerAdapter.getPageTitle(i));
      }
    }
  }

  @Override final int getTitleRes() {
    return R.string.newspapers;
  }

  @Override public final int getItemType() {
    if (pagerAdapter != null) {
      // Uses the static factory for the current position only to read the item type.
      BaseFragment fragment =
          NewsPaperPagerAdapter.createFragment(mViewPager.getCurrentItem());
      if (fragment != null) {
        return fragment.getItemType();
      }
    }
    // Used before onActivityCreated has built the adapter, or when the factory gives no fragment.
    return 0;
  }

  /**
   * Zero elevation removes the toolbar shadow.
   */
  @Override public final float getElevation(Context context) {
    return 0F;
  }
}
