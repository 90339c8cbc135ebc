package com.lanlania.cup.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.domain.models.PostDetailModel;
import com.lanlania.cup.repository.api.cache.NewsDetailRequest;
import com.lanlania.cup.repository.api.callbacks.PostDetailCallback;
import com.lanlania.cup.ui.pageradapters.ImagePagerAdapter;
import com.lanlania.cup.ui.widgets.ZoomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A zoomable pager over a post's images, with a page indicator.
 */
public class ImageViewActivity extends BaseActivity implements PostDetailCallback {
    private NewsDetailRequest postLoader;
    private long postId;
    private PostDetailModel post;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.pager)
    ZoomViewPager mPager;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ButterKnife.bind(this);
        // The toolbar is set up before the extras check, so it is configured even when the screen
        // closes at once.
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        if (getIntent().getExtras() == null) {
            finish();
        } else {
            // This screen reads POST_ID as a long. DetailActivity uses NEWS_ID.
            postId = getIntent().getExtras().getLong("POST_ID");

            postLoader = new NewsDetailRequest(getActivityContext(), this);

            // A saved post shows its images without a new load.
            if (savedInstanceState != null) {
                post = savedInstanceState.getParcelable("POST");
            }

            if (post == null) {
                loadPost();
            } else {
                showImages();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("POST", post);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // After finish, super still gets the item, so the return value is left to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void loadPost() {
        mProgressBar.setVisibility(View.VISIBLE);
        postLoader.loadNewsDetail(postId);
    }

    /**
     * Only hides the progress bar. It is called after both success and error.
     */
    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    private void showImages() {
        // Images come only from the first attribute value, as one string passed to the pager
        // adapter. With no attribute values, the pager stays empty.
        if (!AppUtils.isEmpty(post.getPostTypeAttrValues())) {
            final String images = post.getPostTypeAttrValues().get(0).getValue();
            mPager.setAdapter(new ImagePagerAdapter(getActivityContext(), images));
            mIndicator.setViewPager(mPager);
        }
    }

    @Override
    final void release() {
        refreshAll(postLoader);
    }

    /**
     * در صورتی که جزئيات خبر با وضعیت موفقیت آميز بارگیري و پردازش شود، کال بک شئ حاوی جزییات خبر را بر میگرداند که در تابع زیر قابل بررسي و استفاده است.
     *
     * @param data the post
     */
    @Override
    public final void onPostDetailLoaded(final PostDetailModel data) {
        hideProgress();
        post = data;
        showImages();
    }

    /**
     * در هر صورت، اعم از موفقیت یا شکست درخواست، اگر کلاس فراخواني شده مشکلی داشته باشد و به تبع آن استثنا اي اتفاق بيفتد، کال بک خطاي کلاس فراخواني شده بر میگرداند که در تابع زیر قابل بررسي و استفاده است.
     */
    @Override
    public final void onError(final String message, int type) {
        hideProgress();
        // Retry always reloads the post. The error type is not checked.
        AppUtils.show(mPager, message, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                loadPost();
            }
        });
    }

    public static void launch(final Context context, final long postId) {
        final Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("POST_ID", postId);
        context.startActivity(intent);
    }
}
