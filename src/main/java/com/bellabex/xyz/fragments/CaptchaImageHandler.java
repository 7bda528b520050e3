/*
 * Downloads the captcha image for a CommentDialogFragment, reached through owner.owner, and drives
 * that dialog's views. Progress updates the wheel, and success decodes the bytes into the image.
 * Failure clears the image and shows a message. Finish hides the wheel, shows the image view again
 * and clears the loading flag.
 */
package com.bellabex.xyz.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.loopj.android.http.BinaryHttpResponseHandler;

import org.apache.http.Header;

class CaptchaImageHandler extends BinaryHttpResponseHandler
{
    final CaptchaJsonHandler owner;

    CaptchaImageHandler(final CaptchaJsonHandler captchaJsonHandler)
    {
        // Takes the image whatever its content type.
        super(new String[]{".*"});
        this.owner = captchaJsonHandler;
    }

    public void onProgress(long bytesWritten, long totalSize)
    {
        // Float division, e.g. 512 of 2048 bytes gives 0.25; with an unknown total the wheel keeps
        // spinning.
        if (totalSize > 0) {
            float progress = bytesWritten * 1.0f / totalSize;
            owner.owner.captchaProgress.setProgress(progress);
        }
    }

    public void onSuccess(int statusCode, Header[] headers, byte[] captchaImgBytes)
    {
        // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, and the image
        // view is then left empty.
        Bitmap captchaImgBitmap = BitmapFactory.decodeByteArray(captchaImgBytes, 0, captchaImgBytes.length);
        owner.owner.captchaImage.setImageBitmap(captchaImgBitmap);
    }

    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
    {
        owner.owner.captchaImage.setImageBitmap(null);
        error.printStackTrace();
        owner.owner.showMessage("获取验证码失败");
    }

    public void onFinish()
    {
        // onFinish runs after either success or failure, so the loading flag is cleared whatever
        // the outcome.
        owner.owner.captchaLoading = false;
        owner.owner.captchaImage.setVisibility(View.VISIBLE);
        owner.owner.captchaProgress.setVisibility(View.GONE);
    }
}
