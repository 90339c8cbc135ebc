/*
 * Shows one news post. The launching intent supplies the post id, the title and the header image
 * URL, so the title and image appear at once. The rest of the screen is filled from a
 * PostDetailModel that is either restored from saved state or loaded through NewsDetailRequest. A
 * FeaturedNewsRequest fills the related-posts grid on every creation. Both loaders report back
 * through this activity's callback methods. bindPost turns the post's HTML description into styled
 * text and replaces shortcode markers with quote spans or loaded images. It then rebuilds the menu
 * so the comment counter can appear.
 */
package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.bumptech.glide.Glide;
import com.lanlania.cup.R;
import com.lanlania.cup.components.RtlQuoteSpan;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.helpers.JsonMapper;
import com.lanlania.cup.repository.api.cache.FeaturedNewsRequest;
import com.lanlania.cup.repository.api.cache.NewsDetailRequest;
import com.lanlania.cup.repository.api.callbacks.PostDetailCallback;
import com.lanlania.cup.repository.api.callbacks.PostDetailListCallback;
import com.lanlania.cup.repository.api.models.ShortCodeModel;
import com.lanlania.cup.ui.adapters.DetailPostAdapter;
import com.lanlania.cup.ui.adapters.PostClickListener;
import com.lanlania.cup.ui.adapters.ShortCodeAdapter;
import com.lanlania.cup.ui.dialogfragments.CommentDialog;
import com.lanlania.cup.ui.dialogfragments.NewCommentDialog;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;
import com.lanlania.cup.ui.widgets.SpannableImageTarget;
import com.lanlania.cup.ui.widgets.TextRangeSpan;

import java.util.ArrayList;
import java.util.Locale;

public class DetailActivity extends BaseActivity implements PostDetailCallback, PostDetailListCallback, PostClickListener {
    /**
     * Created only when the intent has extras, before loadPost can run. Its result arrives in
     * onPostDetailLoaded, or in onError on failure.
     */
    private NewsDetailRequest postLoader;
    private FeaturedNewsRequest relatedLoader;
    /**
     * Read from the NEWS_ID extra. It is used for the post load, the related load, the share text
     * and the comment dialogs.
     */
    private long postId;
    /**
     * Comes from the IMAGE extra. If it is empty, bindPost takes the post's own image URL instead
     * and loads the header then.
     */
    private String imageUrl;
    /**
     * Null until it is loaded or restored. The share and comment actions do nothing while it is
     * null, and no comment badge is shown.
     */
    private PostDetailModel post;
    /**
     * Gives the column count for both grids. The value comes from a resource, so it can differ by
     * screen configuration.
     */
    @BindInt(R.integer.columns_count)
    int mColumnsCount;
    @BindDimen(R.dimen.list_item_margin)
    int mListItemMargin;
    @BindView(R.id.main_layout)
    CoordinatorLayout mMainLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.image)
    AspectRatioImageView mImage;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.related_recycler_view)
    RecyclerView mRelatedRecyclerView;
    @BindView(R.id.short_code_recycler_view)
    RecyclerView mShortCodeRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        // Without extras there is no post id to load, so the activity closes and none of the setup
        // below runs.
        if (getIntent().getExtras() == null) {
            finish();
        } else {
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            // Init RecyclerView
            for (RecyclerView recyclerView : new RecyclerView[]{mRelatedRecyclerView, mShortCodeRecyclerView}) {
                // Both lists get the same grid setup. Nested scrolling is turned off so the lists
                // do not run their own nested scroll inside the parent layout.
                recyclerView.setHasFixedSize(false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.addItemDecoration(new MarginItemDecoration(mListItemMargin, true));
                recyclerView.setLayoutManager(new GridLayoutManager(getActivityContext(), mColumnsCount));
            }

            // Both loaders must exist before loadPost or loadFeaturedNews is called further down.
            relatedLoader = new FeaturedNewsRequest(getActivityContext(), this, 1);
            postLoader = new NewsDetailRequest(getActivityContext(), this, 0);

            final Bundle bundle = getIntent().getExtras();
            postId = bundle.getLong("NEWS_ID");
            imageUrl = bundle.getString("IMAGE");
            // This title from the extra is a placeholder until bindPost overwrites it with the
            // loaded post's name.
            mTitle.setText(bundle.getString("NAME"));
            // The header starts loading before the post arrives only when the caller passed an
            // image URL.
            if (!TextUtils.isEmpty(imageUrl)) {
                loadHeaderImage();
            }
            // A restored post skips the network load entirely. The related list is not saved, so
            // it is requested again on every creation.
            if (savedInstanceState != null) {
                post = savedInstanceState.getParcelable("POST");
            }
            if (post == null) {
                loadPost();
            } else {
                bindPost();
            }
            relatedLoader.loadFeaturedNews(postId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only a loaded post is saved. A missing key reads back as null in onCreate, which then
        // triggers a fresh load.
        if (post != null) {
            outState.putParcelable("POST", post);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The badge is a custom action view, and it takes clicks itself. Its click listener
        // therefore forwards to onOptionsItemSelected with the same item. With zero comments the
        // item keeps its default look, and tapping it opens NewCommentDialog.
        if (post != null && post.getCommentsCount() != 0) {
            final MenuItem item = mToolbar.getMenu()
                    .findItem(R.id.action_comment);
            TextView textView = (TextView) View.inflate(getActivityContext(), R.layout.action_comment, null);
            // For example, with 5 comments the badge shows the comment_count string formatted with
            // 5.
            textView.setText(getString(R.string.comment_count, post.getCommentsCount()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onOptionsItemSelected(item);
                }
            });
            item.setActionView(textView);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Returns true for every item, including ones not handled here.
        if (item.getItemId() == R.id.action_share) {
            if (post != null) {
                // Locale.US keeps the id's digits in ASCII form whatever the device language is.
                // The shared text is the post name, a newline, then the link built from postId.
                final String share = String.format(Locale.US, "%s\nhttp://news.example/u/%d", post.getName(), postId);
                ShareCompat.IntentBuilder.from(this)
                        .setType("text/plain")
                        .setText(share)
                        .startChooser();
            }
        } else if (item.getItemId() == R.id.action_comment) {
            if (post != null) {
                // A post with zero comments opens the dialog for writing a new comment. Otherwise
                // the comment list opens, and it receives the known count.
                if (post.getCommentsCount() == 0) {
                    NewCommentDialog.newInstance(postId).show(getSupportFragmentManager(), "");
                } else {
                    CommentDialog.newInstance(postId, post.getCommentsCount()).show(getSupportFragmentManager(), "");
                }
            }
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    private void loadHeaderImage() {
        Glide.with(getActivityContext())
                .load(imageUrl)
                .into(mImage);
    }

    /**
     * Shows the progress bar. Both onPostDetailLoaded and onError hide it again, and onError's
     * retry calls back into this method.
     */
    public final void loadPost() {
        mProgressBar.setVisibility(View.VISIBLE);
        postLoader.loadNewsDetail(postId);
    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * در صورتی که جزئيات خبر با وضعیت موفقیت آميز بارگیري و پردازش شود، کال بک شئ حاوی جزییات خبر را بر میگرداند که در تابع زیر قابل بررسي و استفاده است.
     *
     * @param post the post
     */
    @Override
    public final void onPostDetailLoaded(final PostDetailModel post) {
        // The field is set before bindPost because bindPost reads this.post, and so does the menu
        // preparation it triggers.
        hideProgress();
        this.post = post;
        bindPost();
    }

    /**
     * Requires a non-null post. It runs either after a load or straight from onCreate with a
     * restored post.
     */
    private void bindPost() {
        mTitle.setText(post.getName());
        String mainDescription = post.getFullDescription();
        final Spanned sourceDescription;
        // From API 24 the two-argument fromHtml is used with legacy mode. Older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sourceDescription = Html.fromHtml(mainDescription, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sourceDescription = Html.fromHtml(mainDescription);
        }
        // A mutable copy is needed so that shortcode markers can be replaced and spans added in
        // place.
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(sourceDescription);
        final int quoteColor = ContextCompat.getColor(getActivityContext(), R.color.colorAccentDark);
        // Markers are found in the plain text and matched by position to the models parsed from
        // the post's shortcode JSON. The i-th marker belongs to the i-th model.
        ArrayList<String> shortCodes = AppUtils.getShortCodeString(sourceDescription.toString());
        final JsonMapper mapper = new JsonMapper();
        final ArrayList<ShortCodeModel> shortCodeModels = mapper.fromJsonString(post.getShortCodes(), ShortCodeModel[].class);

        for (int i = 0; i < shortCodes.size(); i++) {
            final ShortCodeModel shortCodeModel = shortCodeModels.get(i);
            final String shortCode = shortCodes.get(i);
            // The search runs on the current text each time, so it still finds the marker after
            // earlier quote replacements have shifted positions. It finds the first occurrence
            // only.
            final int shortCodeStart = spannableString.toString().indexOf(shortCode);
            final int shortCodeEnd = shortCodeStart + shortCode.length();
            // Example: a 4-character marker at index 2 ends at 6. Replacing it with a 3-character
            // quote puts the span over 2..5, and every later character moves left by one. A model
            // that is neither a quote nor an image leaves its marker text as it is.
            if (shortCodeModel.isQuote()) {
                final String quoteString = shortCodeModel.getDescription();
                spannableString.replace(shortCodeStart, shortCodeEnd, quoteString);
                final int quoteEnd = shortCodeStart + quoteString.length();
                spannableString.setSpan(new RtlQuoteSpan(quoteColor), shortCodeStart, quoteEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (shortCodeModel.isImage()) {
                // For an image, the marker text stays in place and is covered by a TextRangeSpan.
                // The target receives the description view, the builder and that span. The bitmap
                // arrives asynchronously, after setText below has already run.
                final TextRangeSpan rangeSpan = new TextRangeSpan(shortCodeStart, shortCodeEnd);
                spannableString.setSpan(rangeSpan, shortCodeStart, shortCodeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final SpannableImageTarget target = new SpannableImageTarget(mDescription, spannableString, rangeSpan);
                Glide.with(getActivityContext())
                        .load(shortCodeModel.getImageUrl())
                        .asBitmap()
                        .into(target);
            }
        }
        mDescription.setText(spannableString);
        // Every parsed model, quotes and images included, also goes to the shortcode list below
        // the text.
        mShortCodeRecyclerView.setAdapter(new ShortCodeAdapter(getActivityContext(), shortCodeModels));
        // Makes links that came from the HTML respond to taps.
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());

        mDate.setText(AppUtils.getDateTime(post.getPublisheDate()));

        // Used when the intent carried no image. The header then loads once, from the post.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = post.getImageUrl();
            loadHeaderImage();
        }

        // The menu is prepared again, with the comment counter, now that the post is here.
        supportInvalidateOptionsMenu();

    }

    @Override
    public final void onPostDetailsLoaded(final ArrayList<PostDetailModel> data) {
        // Replaces the adapter on each delivery. This activity receives clicks on the related
        // posts.
        mRelatedRecyclerView.setAdapter(new DetailPostAdapter(getActivityContext(), data, this));
    }

    /**
     * در هر صورت، اعم از موفقیت یا شکست درخواست، اگر کلاس فراخواني شده مشکلی داشته باشد و به تبع آن استثنا اي اتفاق بيفتد، کال بک خطاي کلاس فراخواني شده بر میگرداند که در تابع زیر قابل بررسي و استفاده است.
     */
    @Override
    public final void onError(final String message, int type) {
        hideProgress();
        // The snackbar stays until the user acts on it. Only type 0 retries the post load; for any
        // other type the action just dismisses.
        AppUtils.show(mMainLayout, message, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                switch (type) {
                    case 0:
                        loadPost();
                        break;
                }
            }
        });
    }

    @Override
    public final void onPostClick(final PostModel post, final int position) {
        // A related post with no categories does nothing when tapped. Otherwise a new
        // DetailActivity opens on top of this one.
        if (!AppUtils.isEmpty(post.getPostCategories())) {
            launch(getActivityContext(), post);
        }
    }

    @Override
    final void release() {
        refreshAll(postLoader, relatedLoader);
    }

    /**
     * The extra keys must match what onCreate reads: NAME, NEWS_ID (read with getLong) and IMAGE.
     * The content-view log runs after the activity start is requested.
     */
    public static void launch(final Context context, final PostModel post) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("NAME", post.getName());
        intent.putExtra("NEWS_ID", post.getPostId());
        intent.putExtra("IMAGE", post.getImageUrl());
        context.startActivity(intent);
        AppUtils.logContentView(post);
    }
}
