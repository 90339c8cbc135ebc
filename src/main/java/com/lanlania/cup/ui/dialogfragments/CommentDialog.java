/*
 * Shows a post's comments in a bottom sheet. newInstance stores the post id and comment count as
 * arguments, and onCreate reads them back and builds the loader and request objects. setupDialog
 * inflates and styles the sheet, then posts the first comment load. Loaded comments go from
 * onCommentsLoaded through mCommentLoader, and showComments then hides the spinner and installs a
 * fresh CommentAdapter. The button or a tapped comment opens NewCommentDialog. Closing the sheet
 * cancels the loader and calls refresh on both requests, each of which was built with this
 * fragment as its callback.
 */
package com.lanlania.cup.ui.dialogfragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.components.CommentListener;
import com.lanlania.cup.components.CommentLoader;
import com.lanlania.cup.components.MarginItemDecoration;
import com.lanlania.cup.domain.models.CommentModel;
import com.lanlania.cup.helpers.ColorCallback;
import com.lanlania.cup.helpers.ViewHelper;
import com.lanlania.cup.repository.api.cache.BookmarkRequest;
import com.lanlania.cup.repository.api.cache.CommentRequest;
import com.lanlania.cup.repository.api.callbacks.CommentsCallback;
import com.lanlania.cup.repository.api.callbacks.ProgressCallback;
import com.lanlania.cup.ui.adapters.CommentAdapter;
import com.lanlania.cup.ui.adapters.CommentClickListener;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends BottomSheetDialogFragment implements
        CommentListener, ProgressCallback, CommentsCallback, CommentClickListener {
    private CommentLoader mCommentLoader;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Read from the arguments and used only for the title text.
     */
    private int commentCount;
    private ProgressBar mProgressBar;
    private BookmarkRequest bookmarkRequest;
    RecyclerView recyclerView;
    CommentRequest commentFetcher;
    long postId;
    /**
     * Replaced on each showComments call; onProgress reads it, so a bookmark result has to arrive
     * after the comments are on screen.
     */
    CommentAdapter commentAdapter;
    View sheetView;

    /**
     * Arguments survive fragment recreation; building the fragment any other way leaves
     * getArguments() null, and onCreate then fails.
     */
    public static CommentDialog newInstance(long postId, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("COUNT", count);
        bundle.putLong("POST_ID", postId);
        CommentDialog fragment = new CommentDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentCount = getArguments().getInt("COUNT");
        postId = getArguments().getLong("POST_ID");
        mCommentLoader = new CommentLoader(this);
        bookmarkRequest = new BookmarkRequest(getContext(), this);
        commentFetcher = new CommentRequest(getContext(), this, 1);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialolg_comments, null);
        dialog.setContentView(contentView);

        // BottomSheetBehavior.from needs the view whose layout params carry the behavior, which is
        // the content's parent here, not the inflated layout itself.
        sheetView = (View) contentView.getParent();
        sheetView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        mBottomSheetBehavior = BottomSheetBehavior.from(sheetView);

        mBottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.comment_dialog_peek_height));

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet dismisses the fragment; every other state fades the background
                // over 200 ms.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                } else {
                    final int toColor;

                    // Only a fully expanded sheet whose top reaches 0 in its parent gets
                    // colorPrimaryDark; expanded but shorter, or collapsed, it fades back to
                    // transparent.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && sheetView.getTop() == 0) {
                        toColor = ContextCompat.getColor(getContext(), R.color.colorPrimaryDark);
                    } else {
                        toColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
                    }

                    ViewHelper.animateColor(sheetView.getDrawingCacheBackgroundColor(), toColor, 200, new ColorCallback() {

                        @Override
                        public void onColorChanged(int c) {
                            if (sheetView != null){
                                sheetView.setBackgroundColor(c);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        mProgressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);

        // Setup list
        int gridSize = getResources().getDimensionPixelSize(R.dimen.list_item_margin);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new MarginItemDecoration(gridSize));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ((FloatingActionButton) contentView.findViewById(R.id.fab)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                NewCommentDialog.newInstance(postId).show(getFragmentManager(), "");
            }
        });

        TextView title = (TextView) contentView.findViewById(R.id.title);
        title.setText(getResources().getString(R.string.comment_count, commentCount));

        // Posting runs the first load after setupDialog returns, so mProgressBar and recyclerView
        // are already set when any callback comes in.
        contentView.post(new Runnable() {

            @Override
            public void run() {
                commentFetcher.loadComments(postId);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start resets the sheet to its peek height; this relies on setupDialog having
        // assigned mBottomSheetBehavior beforehand.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onCommentClick(CommentModel comment) {
        // Ignore clicks while a request is still running
        if (mProgressBar.getVisibility() != View.VISIBLE) {
            // The reply carries the tapped comment's entity PK as the post id and its comment id
            // as the parent id.
            NewCommentDialog.newInstance(comment.getEntityPKId(), comment.getEntityCommentId()).show(getFragmentManager(), "");
        }
    }

    @Override
    public void onCommentsLoaded(ArrayList<CommentModel> entityComments) {
        // The list goes to mCommentLoader, built with this fragment as its listener, rather than
        // straight to an adapter.
        mCommentLoader.execute(entityComments);
    }

    @Override
    public void showComments(List<CommentModel> entityComments) {
        hideProgress();
        // A new adapter replaces any earlier one; setAdapter is posted to the RecyclerView's queue
        // so it runs on a later main-thread turn.
        commentAdapter = new CommentAdapter(getContext(), entityComments, this);
        recyclerView.post(new Runnable() {

            @Override
            public void run() {
                recyclerView.setAdapter(commentAdapter);
            }
        });
    }

    @Override
    public void onError(String message, int code) {
        hideProgress();
        AppUtils.showLongToast(getContext(), message);
        // Only code 1 closes the sheet; any other code leaves it open after the toast.
        switch (code) {
            case 1:
                this.dismiss();
                break;
        }

    }

    private void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int bookmarkId, int commentId, int holderIndex) {
        hideProgress();
        // Example: onProgress(5, 12, 3) marks item 3 as bookmarked with ids 5 and 12 and redraws
        // only that row; a bookmarkId of 0 or less just hides the spinner.
        if (bookmarkId > 0) {
            commentAdapter.getComment(holderIndex).setBookmark(bookmarkId, commentId);
            commentAdapter.notifyItemChanged(holderIndex);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // These calls run on every dismiss, including a swipe to hidden and error code 1.
        mCommentLoader.cancel();
        bookmarkRequest.refresh();
        commentFetcher.refresh();
    }

}
