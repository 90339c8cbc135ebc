/*
 * Standings screen. After the activity is created it requests the active competitions. When they
 * arrive, a spinner is filled with them and the header and spinner are shown. Choosing an entry
 * clears the table and requests standings for that entry's id; the result fills the adapter. The
 * progress bar shows while a request runs and hides on any result or error. Both request objects
 * use this fragment as their callback and are handed to disposeAll when the fragment leaves for
 * good.
 */
package com.lanlania.cup.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.CompetitionModel;
import com.lanlania.cup.domain.models.CompetitionStandingModel;
import com.lanlania.cup.repository.api.cache.CompetitionActiveRequest;
import com.lanlania.cup.repository.api.cache.CompetitionStandingRequest;
import com.lanlania.cup.repository.api.callbacks.CompetitionsCallback;
import com.lanlania.cup.repository.api.callbacks.StandingCallback;
import com.lanlania.cup.ui.adapters.CompetitionAdapter;
import com.lanlania.cup.ui.adapters.CompetitionStandingAdapter;

import java.util.ArrayList;

public class CompetitionStandingFragment extends BaseFragment
    implements AdapterView.OnItemSelectedListener, CompetitionsCallback, StandingCallback {
  @BindView(R.id.header) View mHeader;
  @BindView(R.id.progress_bar) ProgressBar mProgressBar;
  @BindView(R.id.spinner) Spinner mSpinner;
  @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

  private CompetitionActiveRequest competitionLoader;
  private CompetitionStandingRequest standingLoader;
  private CompetitionStandingAdapter standingAdapter;

  public static CompetitionStandingFragment newInstance() {
    Bundle bundle = new Bundle();
    CompetitionStandingFragment fragment = new CompetitionStandingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The codes 1 and 2 come back as requestCode in onError, which handles both requests the same
    // way.
    competitionLoader = new CompetitionActiveRequest(getContext(), this, 1);
    standingLoader = new CompetitionStandingRequest(getContext(), this, 2);
  }

  @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_cometition_standing, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) mHeader.findViewById(R.id.team_rank)).setText(R.string.rank);
    ((TextView) mHeader.findViewById(R.id.team_name)).setText(R.string.team);
    ((TextView) mHeader.findViewById(R.id.team_point)).setText(R.string.point);
    ((TextView) mHeader.findViewById(R.id.match_count)).setText(R.string.match);

    // The adapter is created empty here and filled later by onStandingLoaded.
    standingAdapter = new CompetitionStandingAdapter();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(standingAdapter);
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

    showProgress();
    // The spinner has no adapter yet, so no selection can arrive until onCompetitionsLoaded sets
    // one. Setting the adapter normally reports the first entry as selected, which starts the
    // first standings request.
    mSpinner.setOnItemSelectedListener(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The progress bar is shown again here, so the spinner starts loading with it visible.
    showProgress();
    competitionLoader.loadActiveCompetitions();
  }

  @Override final int getTitleRes() {
    return R.string.competition_standing;
  }

  @Override public final float getElevation(Context context) {
    return 0F;
  }

  private void showProgress() {
    mProgressBar.setVisibility(View.VISIBLE);
  }

  private void hideProgress() {
    mProgressBar.setVisibility(View.GONE);
  }

  @Override public final int getItemType() {
    return 0;
  }

  /**
   * Replaces the table rows with the model's result list.
   */
  @Override public final void onStandingLoaded(CompetitionStandingModel models) {
    hideProgress();
    standingAdapter.setItems(models.getResult());
  }

  /**
   * Only the progress bar changes. If the competitions request fails, the spinner and header stay
   * hidden.
   */
  @Override public final void onError(String message, int requestCode) {
    hideProgress();
  }

  @Override public final void onCompetitionsLoaded(ArrayList<CompetitionModel> models) {
    hideProgress();
    // A new adapter is built for each result, so the spinner always reflects the latest list.
    mSpinner.setAdapter(new CompetitionAdapter(getContext(), models));
    mHeader.setVisibility(View.VISIBLE);
    mSpinner.setVisibility(View.VISIBLE);
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    showProgress();
    // The old rows are cleared and the list scrolled to the top before the new request, so the
    // previous competition's table never shows under the new choice.
    mRecyclerView.scrollToPosition(0);
    standingAdapter.clearItems();
    // id is the spinner adapter's item id for the chosen row, passed unchanged as the competition
    // to load.
    standingLoader.loadStandings(id);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Runs only when BaseFragment.onDetach decides the fragment is gone for good.
   */
  @Override protected final void releaseResources() {
    disposeAll(competitionLoader, standingLoader);
  }
}
