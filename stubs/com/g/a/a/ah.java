// Stands in for android-async-http's AsyncHttpResponseHandler: extends the real handler and
// hands its start, finish and progress calls on to the short names the app overrides.
package com.g.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

public abstract class ah extends AsyncHttpResponseHandler implements h {

    @Override
    public void onStart() {
        c();
    }

    @Override
    public void onFinish() {
        d();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        a((int) bytesWritten, (int) totalSize);
    }

    /** onProgress(bytesWritten, totalSize) */
    public void a(int bytesWritten, int totalSize) {
    }

    /** onStart() */
    public void c() {
    }

    /** onFinish(): after success and after failure. */
    public void d() {
    }
}
