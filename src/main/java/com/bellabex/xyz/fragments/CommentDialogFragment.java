/*
 * Collects a comment and a captcha answer and sends both to ApiClient with the post id and
 * postType taken from the fragment's arguments. The arguments are written by newInstance and read
 * back in onCreate; onCreateView then binds the views and starts the first captcha fetch. The
 * submit button reaches onClick, and a tap on the captcha image goes through
 * FragmentClickListener.
 */
package com.bellabex.xyz.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.xyz.R;
import com.bellabex.xyz.lib.Constants;
import com.bellabex.xyz.lib.util.ApiClient;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.bellabex.xyz.widget.ProgressWheel;

/**
 * Dialog for writing a comment on a post, or a reply to one of its comments, with a captcha that
 * is reloaded by tapping it; the dialog closes once the comment is accepted.
 */
public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {
    private String postId;
    /**
     * "0" for a new comment, otherwise the tid of the comment that is answered.
     */
    String postType;
    private String title;
    ImageView captchaImage;
    ProgressWheel captchaProgress;
    /**
     * True while a captcha is being fetched, so taps do not start a second fetch.
     */
    boolean captchaLoading;
    private EditText contentInput;
    private EditText captchaInput;

    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them again when
     * the system recreates the fragment.
     */
    public static CommentDialogFragment newInstance(String postId, String postType, String title) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putString("postType", postType);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    void showMessage(String message) {
        DialogUtils.showMessage(getActivity(), message, Constants.SHORT);
    }

    /**
     * The flag is set before the request, so any call made before it is cleared returns at once;
     * meanwhile the image is hidden and the progress wheel shown.
     */
    void reloadCaptcha() {
        if (captchaLoading) {
            return;
        }
        captchaLoading = true;
        captchaImage.setVisibility(View.GONE);
        captchaProgress.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getCaptcha(getActivity(), new CaptchaJsonHandler(this));
    }

    @Override
    public void onClick(View v) {
        // The comment is trimmed and an empty one is refused before any request is made, while the
        // captcha answer is sent exactly as typed, even when empty.
        String content = contentInput.getText().toString().trim();
        if (content.length() == 0) {
            showMessage("评论内容不能为空");
            return;
        }
        ApiClient.getInstance().submitComment(getActivity(), postId, postType, content, captchaInput.getText().toString(), new PostSubmitHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is read without a null check, so the fragment has to be created through
        // newInstance.
        postId = getArguments().getString("postId");
        postType = getArguments().getString("postType");
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container, false);
        ((TextView) view.findViewById(R.id.comment_dialog_title)).setText(title);
        contentInput = (EditText) view.findViewById(R.id.comment_dialog_content);
        captchaInput = (EditText) view.findViewById(R.id.comment_dialog_captcha);
        captchaImage = (ImageView) view.findViewById(R.id.comment_dialog_captcha_image);
        captchaImage.setOnClickListener(new FragmentClickListener(this));
        captchaProgress = (ProgressWheel) view.findViewById(R.id.comment_dialog_captcha_progress);
        view.findViewById(R.id.comment_dialog_submit).setOnClickListener(this);
        // This call must come after captchaImage and captchaProgress are assigned, since
        // reloadCaptcha changes their visibility straight away.
        reloadCaptcha();
        return view;
    }
}
