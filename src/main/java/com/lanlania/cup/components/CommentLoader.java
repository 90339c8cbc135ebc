package com.lanlania.cup.components;

import android.os.Handler;
import android.os.Looper;

import com.lanlania.cup.domain.models.CommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Flattens a comment tree off the main thread: each comment is followed by its replies, depth
 * first. The flat list goes to the listener on the main thread unless cancel() came first.
 */
public class CommentLoader {
    private final CommentListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public CommentLoader(CommentListener listener) {
        this.listener = listener;
    }

    public void execute(final ArrayList<CommentModel> comments) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<CommentModel> flat = new ArrayList<>();
                flatten(comments, flat);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!cancelled) {
                            listener.showComments(flat);
                        }
                    }
                });
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
    }

    private static void flatten(List<CommentModel> comments, List<CommentModel> flat) {
        if (comments == null) {
            return;
        }
        for (CommentModel comment : comments) {
            flat.add(comment);
            flatten(comment.getEntityCommentModels(), flat);
        }
    }
}
