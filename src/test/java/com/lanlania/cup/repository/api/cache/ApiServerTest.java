/*
 * Drives CategoryNewsRequest, CommentRequest and DeviceRegistrationRequest against the test server
 * and checks what reaches their callbacks. Each callback records its result in a field of the test
 * instance, and ApiTest.idleUntil polls that field, so each load is awaited before the next one is
 * issued. Every onError callback throws an AssertionError. JUnit makes a new instance for each
 * test, so the lists and the flag start empty every time.
 */
package com.lanlania.cup.repository.api.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.config.ApiTest;
import com.lanlania.cup.domain.models.CommentModel;
import com.lanlania.cup.domain.models.PostModel;
import com.lanlania.cup.repository.api.callbacks.CommentsCallback;
import com.lanlania.cup.repository.api.callbacks.DoneCallback;
import com.lanlania.cup.repository.api.callbacks.PostsCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's request classes against the API server stand-in (issue 3). */
@RunWith(RobolectricTestRunner.class)
public class ApiServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds one entry per delivered page, in arrival order, so index 0 is page 1.
     */
    private final List<ArrayList<PostModel>> pages = new ArrayList<>();
    private final List<ArrayList<CommentModel>> commentLists = new ArrayList<>();
    /**
     * Set by the submit callback and polled to learn that the reply was accepted before reloading.
     */
    private boolean sent;

    @Before
    public void setUp() {
        // Runs before each test, so every request in it goes to the test server.
        ApiTest.pointAppAtServer();
    }

    @Test
    public void newsPagesArriveNewestFirstThenAnEmptyPage() {
        CategoryNewsRequest request = new CategoryNewsRequest(context, new PostsCallback() {
            @Override
            public void onPostsLoaded(ArrayList<PostModel> posts) {
                pages.add(posts);
            }

            @Override
            public void onError(String error, int errorCode) {
                throw new AssertionError(error);
            }
        });
        // Issues pages one at a time and waits for each, so pages.get(i) always holds page i + 1.
        for (int page = 1; page <= 3; page++) {
            request.loadCategoryNews(0, page);
            // Copies the loop counter because a lambda can capture only effectively final locals.
            final int expected = page;
            ApiTest.idleUntil(() -> pages.size() == expected);
        }
        // Twenty posts on the first page, some on the second and none on the third, where the
        // third ends the list.
        assertEquals(20, pages.get(0).size());
        assertTrue(pages.get(1).size() > 0);
        assertEquals(0, pages.get(2).size());
        // Newest first across the page boundary, and no post twice.
        ArrayList<PostModel> all = new ArrayList<>(pages.get(0));
        all.addAll(pages.get(1));
        // Checks adjacent pairs only, so the two pages must also join in order: the last post of
        // page 1 may not be older than the first post of page 2.
        for (int i = 1; i < all.size(); i++) {
            assertTrue(!all.get(i).getPublisheDate().after(all.get(i - 1).getPublisheDate()));
            assertTrue(all.get(i).getPostId() != all.get(i - 1).getPostId());
        }
        // Image URLs sit under the server's files path: a base URL ending in device/api/v1/
        // becomes the same root ending in files/.
        assertTrue(all.get(0).getImageUrl().startsWith(ApiTest.server().baseUrl().replace("device/api/v1/", "files/")));
    }

    @Test
    public void aPostedReplyShowsUnderItsParentInTheCommentList() {
        CommentRequest comments = new CommentRequest(context, new CommentsCallback() {
            @Override
            public void onCommentsLoaded(ArrayList<CommentModel> list) {
                commentLists.add(list);
            }

            @Override
            public void onError(String error, int errorCode) {
                throw new AssertionError(error);
            }
        }, 1);
        comments.loadComments(1004);
        ApiTest.idleUntil(() -> commentLists.size() == 1);
        // The first top-level comment of post 1004 becomes the parent of the reply.
        CommentModel parent = commentLists.get(0).get(0);

        // This request model is a different class from the domain CommentModel imported above,
        // hence the fully qualified name; it takes the post id and the parent comment id.
        com.lanlania.cup.repository.api.models.CommentModel reply =
                new com.lanlania.cup.repository.api.models.CommentModel(1004, parent.getEntityCommentId());
        reply.setName("نگار");
        reply.setEmail("negar@example.com");
        reply.setDescription("من هم موافقم");
        // The reply is sent through DeviceRegistrationRequest's submitComment, and the test waits
        // for onDone before reloading.
        new DeviceRegistrationRequest(context, new DoneCallback() {
            @Override
            public void onDone() {
                sent = true;
            }

            @Override
            public void onError(String error, int errorCode) {
                throw new AssertionError(error);
            }
        }).submitComment(reply);
        ApiTest.idleUntil(() -> sent);

        comments.loadComments(1004);
        ApiTest.idleUntil(() -> commentLists.size() == 2);
        // The reloaded list still has the parent first, with the replies nested under it and the
        // new one expected last.
        ArrayList<CommentModel> replies = commentLists.get(1).get(0).getEntityCommentModels();
        CommentModel stored = replies.get(replies.size() - 1);
        assertEquals("من هم موافقم", stored.getDescription());
        assertEquals(parent.getEntityCommentId(), stored.getParentId());
        // The reply's path extends the parent's path with its own id, so a parent path P and a new
        // id N give P/N.
        assertEquals(parent.getParentPath() + "/" + stored.getEntityCommentId(), stored.getParentPath());
    }
}
