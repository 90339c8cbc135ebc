/*
 * Collects a name, an optional e-mail and the comment text, checks them, and sends them as a
 * CommentModel for a post, with a parent comment id. onCreateDialog binds the fields when it
 * inflates the layout. onCreate reads both ids from the arguments and builds the sender. onClick
 * runs the checks before it shows the spinner and submits. onDone closes the dialog after a toast,
 * while onError only hides the spinner, so the user can edit the form and send again.
 */
package com.lanlania.cup.ui.dialogfragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.config.AppUtils;
import com.lanlania.cup.R;
import com.lanlania.cup.repository.api.cache.DeviceRegistrationRequest;
import com.lanlania.cup.repository.api.callbacks.DoneCallback;
import com.lanlania.cup.repository.api.models.CommentModel;

import java.util.regex.Pattern;

public class NewCommentDialog extends DialogFragment implements DoneCallback {
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.comment)
    EditText mComment;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;


    private long postId;
    private long parentId;
    private DeviceRegistrationRequest commentSender;

    /**
     * Passes 0 as the parent id.
     */
    public static NewCommentDialog newInstance(long postId) {
        return newInstance(postId, 0);
    }

    public static NewCommentDialog newInstance(long entityId, long commentId) {

        Bundle args = new Bundle();
        args.putLong("POST_ID", entityId);
        args.putLong("PARENT_ID", commentId);

        NewCommentDialog fragment = new NewCommentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_new_comment, null);
        dialog.setContentView(contentView);
        // The bound fields are set only here, so none of them exist before onCreateDialog.
        ButterKnife.bind(this, contentView);

        return dialog;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do nothing; only the cancel button or a finished send
        // closes the dialog.
        setCancelable(false);
        commentSender = new DeviceRegistrationRequest(getContext(), this);
        postId = getArguments().getLong("POST_ID");
        parentId = getArguments().getLong("PARENT_ID");
    }

    @OnClick({R.id.submit, R.id.cancel})
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Every check runs instead of stopping at the first failure, so all bad fields show
            // their errors at once.
            boolean check = true;
            String email = mEmail.getText().toString();
            // The e-mail is optional, but must be valid when given
            if (!TextUtils.isEmpty(email)) {
                Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                if (!TextUtils.isEmpty(email) && !pattern.matcher(email).matches()) {
                    mEmail.setError(getString(R.string.invalid_email));
                    check = false;
                }
            }

            if (TextUtils.isEmpty(mComment.getText().toString())) {
                mComment.setError(getString(R.string.error_empty_box));
                check = false;
            }

            if (TextUtils.isEmpty(mName.getText().toString())) {
                mName.setError(getString(R.string.error_empty_box));
                check = false;
            }

            if (check) {
                mProgressBar.setVisibility(View.VISIBLE);
                CommentModel comment = new CommentModel(postId, parentId);
                comment.setName(mName.getText().toString());
                comment.setEmail(mEmail.getText().toString());
                comment.setDescription(mComment.getText().toString());
                // The spinner stays visible until onDone or onError answers.
                commentSender.submitComment(comment);
            }
        } else if (v.getId() == R.id.cancel) {
            dismiss();
        }

    }

    @Override
    public final void onDone() {
        AppUtils.showShortToast(getContext(), R.string.comment_sent);
        // The answer may come after the screen has saved its state, in the background.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A send still pending when the dialog closes no longer calls back into it.
        commentSender.refresh();
    }

    @Override
    public void onError(String message, int code) {
        // The form keeps its text, so pressing submit again resends the same fields.
        mProgressBar.setVisibility(View.GONE);
        AppUtils.showLongToast(getContext(), message);
    }
}
