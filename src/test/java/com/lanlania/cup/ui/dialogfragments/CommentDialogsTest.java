/*
 * Tests the comment sheet and the new-comment form on the detail screen, which is opened through
 * DetailActivityTest's helpers. shown() flushes the main looper so that pending fragment commits
 * apply, then returns the added fragment of the requested type. openComments taps the toolbar
 * badge and lays the list out so rows can be read by position. send() stops the app's shared
 * Volley request queue so the POST stays pending while a given action runs, then restarts the
 * queue and waits until a POST finishes.
 */
package com.lanlania.cup.ui.dialogfragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.app.config.ApiTest;
import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.ui.activities.DetailActivity;
import com.lanlania.cup.ui.activities.DetailActivityTest;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentDialogsTest {

    @Before
    public void setUp() {
        ApiTest.pointAppAtServer();
    }

    /**
     * Returns the first added fragment of the given type, or null when none is added; idling first
     * applies the transaction queued by show() or by a click.
     */
    private static <T extends Fragment> T shown(DetailActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
        }
        return null;
    }

    /** Taps the comment badge and waits for the list; returns it laid out. */
    private static RecyclerView openComments(DetailActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The badge is the menu item's action view, so the click goes to that view rather than to
        // the menu item.
        toolbar.getMenu().findItem(R.id.action_comment).getActionView().performClick();
        // The list lives in the dialog's own view, not in the activity's layout.
        final RecyclerView list = (RecyclerView) shown(activity, CommentDialog.class).getDialog().findViewById(R.id.recycler_view);
        ApiTest.idleUntil(() -> list.getAdapter() != null);
        // Measured and laid out so that findViewHolderForAdapterPosition can return rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.name)).getText().toString();
    }

    private static int indent(RecyclerView list, int position) {
        // A row's indent is read as its right margin, so a top-level comment gives 0 and a reply
        // gives the avatar size.
        return ((RecyclerView.LayoutParams) list.findViewHolderForAdapterPosition(position).itemView.getLayoutParams()).rightMargin;
    }

    @Test
    public void commentsListRepliesUnderParentsAndReplyOpensForm() {
        ActivityController<DetailActivity> controller = DetailActivityTest.start(1001);
        DetailActivity activity = controller.get();
        RecyclerView list = openComments(activity);
        // The sheet comes back when the screen returns from the background.
        controller.pause().stop().restart().resume();
        assertTrue(shown(activity, CommentDialog.class).getDialog().isShowing());
        int avatar = activity.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
        assertEquals("علی", name(list, 0));
        assertEquals("مریم", name(list, 1));
        assertEquals("رضا", name(list, 2));
        assertEquals(0, indent(list, 0));
        // Row 1 is a reply to row 0, so it is indented by one avatar size, while row 2 is again
        // top level.
        assertEquals(avatar, indent(list, 1));
        assertEquals(0, indent(list, 2));

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.reply).performClick();
        NewCommentDialog form = shown(activity, NewCommentDialog.class);
        // The reply button on row 2 opens the form with that comment's id, 3, as the parent.
        assertEquals(3, form.getArguments().getLong("PARENT_ID"));
    }

    @Test
    public void newCommentChecksTheFormSendsAndTheReplyAppears() {
        DetailActivity activity = DetailActivityTest.open(1001);
        // Opens the form directly as a reply to comment 3 on post 1001, the parent the reply
        // button passed above.
        NewCommentDialog.newInstance(1001, 3).show(activity.getSupportFragmentManager(), "");
        final NewCommentDialog form = shown(activity, NewCommentDialog.class);
        View root = form.getDialog().getWindow().getDecorView();
        EditText name = (EditText) root.findViewById(R.id.name), email = (EditText) root.findViewById(R.id.email), comment = (EditText) root.findViewById(R.id.comment);
        View submit = root.findViewById(R.id.submit);
        // A baseline count of comment requests, so a later equality shows the form sent nothing.
        int posts = ApiTest.server().hits("comment");

        submit.performClick();
        // An empty submit flags the name and comment boxes with the same empty-box error.
        assertEquals(activity.getString(R.string.error_empty_box), String.valueOf(name.getError()));
        assertEquals(activity.getString(R.string.error_empty_box), String.valueOf(comment.getError()));
        name.setText("نیما");
        comment.setText("پاسخ آزمایشی");
        email.setText("nima@");
        // Idling lets the text changes settle before the next submit.
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        assertEquals(activity.getString(R.string.invalid_email), String.valueOf(email.getError()));
        // The invalid email blocks the send, so the request count is unchanged.
        assertEquals(posts, ApiTest.server().hits("comment"));

        email.setText("nima@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        // A successful send closes the form, which removes it from the fragment manager.
        ApiTest.idleUntil(() -> !form.isAdded());
        assertEquals(activity.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());

        RecyclerView list = openComments(activity);
        assertEquals("رضا", name(list, 2));
        // The new reply lands right after its parent at row 2 and is indented as a reply.
        assertEquals("نیما", name(list, 3));
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size), indent(list, 3));
    }

    /**
     * Fills the new comment form and sends it; while the send is pending, a frame later, does what
     * it is given; returns the form once the send has been answered.
     */
    private static NewCommentDialog send(DetailActivity activity, Consumer<View> whileSending) {
        NewCommentDialog.newInstance(1003, 0).show(activity.getSupportFragmentManager(), "");
        NewCommentDialog form = shown(activity, NewCommentDialog.class);
        View root = form.getDialog().getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.name)).setText("سارا");
        ((EditText) root.findViewById(R.id.comment)).setText("نظر آزمایشی");
        // A one-element array lets the listener lambda change the flag.
        final boolean[] answered = {false};
        // |= keeps the flag true once any POST has finished; GET requests from the screen do not
        // set it.
        AppUtils.getRequestQueue().addRequestFinishedListener(request -> answered[0] |= request.getMethod() == Request.Method.POST);
        // With the queue stopped, the submit's POST waits unsent, which keeps the send pending
        // while whileSending runs.
        AppUtils.getRequestQueue().stop();
        root.findViewById(R.id.submit).performClick();
        // The frame after the click lets the form show its sending state before the action runs.
        shadowOf(Looper.getMainLooper()).idle();
        whileSending.accept(root);
        // Restarting the queue sends the POST, and the listener then records its answer.
        AppUtils.getRequestQueue().start();
        ApiTest.idleUntil(() -> answered[0]);
        return form;
    }

    @Test
    public void aSendAnsweredAfterTheFormClosedOrTheScreenStopped() {
        ActivityController<DetailActivity> controller = DetailActivityTest.start(1001);
        DetailActivity activity = controller.get();
        // Cancelling while the send is pending closes the form, and the later answer must not
        // bring it back.
        NewCommentDialog closed = send(activity, form -> form.findViewById(R.id.cancel).performClick());
        assertFalse(closed.isAdded());

        send(activity, form -> controller.pause().stop());
        // An answer that arrives while the screen is stopped still shows the sent toast.
        assertEquals(activity.getString(R.string.comment_sent), ShadowToast.getTextOfLatestToast());
        controller.restart().resume();
        // After the screen returns, the form from the stopped send is not shown again.
        assertNull(shown(activity, NewCommentDialog.class));
    }
}
