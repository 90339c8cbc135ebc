/*
 * Tests the post detail screen against the test server. The start helper opens a post the way a
 * list does: it builds a placeholder PostModel, lets DetailActivity.launch create the intent and
 * runs the activity from that intent. It then waits until the title is no longer the placeholder,
 * which means the server's copy has arrived. The main test checks the title, date, short-code
 * spans, images, related posts, the comment badge and sharing. It then saves and restores the
 * activity through a Parcel and uses server hit counts to confirm that no second detail load
 * happens.
 */
package com.lanlania.cup.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.MenuItem;
import android.widget.TextView;

import com.app.config.ApiTest;
import com.lanlania.cup.R;
import com.lanlania.cup.components.BaseImageSpan;
import com.lanlania.cup.components.RtlQuoteSpan;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.ui.widgets.AspectRatioImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
    }

    /**
     * Same as start, but returns only the activity and drops the controller that state saving
     * needs.
     */
    public static DetailActivity open(long postId) {
        return start(postId).get();
    }

    /** Opens the detail screen of a post the way a list does, and waits for the post. */
    public static ActivityController<DetailActivity> start(long postId) {
        Application app = RuntimeEnvironment.getApplication();
        PostModel post = new PostModel();
        post.setPostId(postId);
        // The placeholder name "..." is what the wait below compares the title against.
        post.setName("...");
        post.setImageUrl(java.net.URI.create(ApiTest.server().baseUrl()).resolve("/files/p" + postId + ".png").toString());
        DetailActivity.launch(app, post);
        // The started intent is taken from the application's shadow rather than built by hand, so
        // it carries exactly the extras that launch put in.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        // The title leaves "..." once the loaded post is bound to the view.
        ApiTest.idleUntil(() -> !"...".equals(((TextView) controller.get().findViewById(R.id.title)).getText().toString()));
        // the next frame prepares the toolbar menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    @Test
    public void showsPostWithShortCodesRelatedShareAndCommentCount() {
        ActivityController<DetailActivity> controller = start(1001);
        final DetailActivity activity = controller.get();
        assertEquals("کی‌روش: برای صعود از گروه می‌جنگیم", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.date)).getText().length() > 0);

        final TextView description = (TextView) activity.findViewById(R.id.description);
        Spanned body = (Spanned) description.getText();
        String quote = "ما برای صعود آمده‌ایم و از هیچ تیمی نمی‌ترسیم.";
        RtlQuoteSpan[] quotes = body.getSpans(0, body.length(), RtlQuoteSpan.class);
        assertEquals(1, quotes.length);
        // The quote span covers exactly the quoted sentence, and the [quote] markup is gone from
        // the text.
        assertEquals(quote, body.subSequence(body.getSpanStart(quotes[0]), body.getSpanEnd(quotes[0])).toString());
        assertTrue(!body.toString().contains("[quote]"));
        // the image short code's picture arrives through Glide from the server and replaces [image]
        ApiTest.idleUntil(() -> {
            Spanned text = (Spanned) description.getText();
            BaseImageSpan[] images = text.getSpans(0, text.length(), BaseImageSpan.class);
            // Waits until exactly one image span exists and it sits over the literal text [image].
            return images.length == 1 && "[image]".equals(text.subSequence(text.getSpanStart(images[0]), text.getSpanEnd(images[0])).toString());
        });
        final AspectRatioImageView image = (AspectRatioImageView) activity.findViewById(R.id.image);
        ApiTest.idleUntil(() -> image.getDrawable() != null);

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.short_code_recycler_view)).getAdapter().getItemCount());
        final RecyclerView related = (RecyclerView) activity.findViewById(R.id.related_recycler_view);
        // The related adapter arrives after the post itself, so it is awaited before the five
        // entries are counted.
        ApiTest.idleUntil(() -> related.getAdapter() != null);
        assertEquals(5, related.getAdapter().getItemCount());

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        TextView badge = (TextView) toolbar.getMenu().findItem(R.id.action_comment).getActionView();
        // The badge is the comment action's action view, formatted with R.string.comment_count for
        // two comments; post 1002's comment action has no action view at all.
        assertEquals(activity.getString(R.string.comment_count, 2), badge.getText().toString());
        Toolbar plain = (Toolbar) open(1002).findViewById(R.id.toolbar);
        assertNull(plain.getMenu().findItem(R.id.action_comment).getActionView());

        MenuItem share = toolbar.getMenu().findItem(R.id.action_share);
        // Calls onOptionsItemSelected directly instead of clicking; the started chooser wraps the
        // share intent in EXTRA_INTENT, and its text is the title, a newline and the post's link.
        activity.onOptionsItemSelected(share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("کی‌روش: برای صعود از گروه می‌جنگیم\nhttp://news.example/u/1001", send.getStringExtra(Intent.EXTRA_TEXT));

        // Recreated from its saved state, read back from a parcel, the screen shows the post and its
        // comment count without loading it again.
        Bundle saved = new Bundle();
        // Saving through the controller runs the activity's onSaveInstanceState into this bundle.
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        // A round trip through a Parcel forces every saved value to be marshalled, so a value that
        // cannot be parcelled fails here instead of passing as an in-memory reference.
        parcel.writeBundle(saved);
        // Rewinds to the start so the read begins where the write began.
        parcel.setDataPosition(0);
        // The activity's class loader is passed so the app's own Parcelable classes can be
        // unmarshalled.
        Bundle restored = parcel.readBundle(DetailActivity.class.getClassLoader());
        // The count is taken before rebuilding, so any detail request from the recreated activity
        // would raise it.
        int loads = detailLoads(1001);
        DetailActivity again = Robolectric.buildActivity(DetailActivity.class, activity.getIntent()).setup(restored).get();
        // One more frame lets the restored toolbar menu be prepared, as in start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("کی‌روش: برای صعود از گروه می‌جنگیم", ((TextView) again.findViewById(R.id.title)).getText().toString());
        badge = (TextView) ((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_comment).getActionView();
        assertEquals(activity.getString(R.string.comment_count, 2), badge.getText().toString());
        assertEquals(loads, detailLoads(1001));
    }

    private static int detailLoads(long postId) {
        // Subtracts the hits on paths under news/<id>/ from those on news/<id>, so requests for
        // sub-resources are not counted as detail loads; for example, 3 and 2 give 1.
        return ApiTest.server().hits("news/" + postId) - ApiTest.server().hits("news/" + postId + "/");
    }
}
