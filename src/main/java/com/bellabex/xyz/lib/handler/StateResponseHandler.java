/*
 * Unwraps a ResponseObject whose state field signals success, passing its result to the
 * one-argument onSuccess that subclasses implement. Any other state, and any parse error caught in
 * ResponseHandler, goes to handleError, which logs and shows a data-structure alert; transport
 * failures show a no-network alert. Subclasses must supply getActivity for both alerts.
 */
package com.bellabex.xyz.lib.handler;

import de.keyboardsurfer.android.widget.crouton.Style;

import android.app.Activity;
import android.util.Log;

import com.bellabex.xyz.R;
import com.bellabex.xyz.entitys.ResponseObject;
import com.bellabex.xyz.lib.util.DialogUtils;
import com.google.gson.reflect.TypeToken;

import org.apache.http.Header;

public abstract class StateResponseHandler<T> extends ResponseHandler<ResponseObject<T>> {

    protected StateResponseHandler(TypeToken<ResponseObject<T>> cb) {
        super(cb);
    }

    @Override
    public void onParsed(int statusCode, Header[] headers, String responseString,
                         ResponseObject<T> res) {

        // The comparison is case-sensitive and null-safe, so a missing state counts as failure.
        if ("success".equals(res.getState())) {
            onSuccess(res.getResult());
        } else {
            handleError(statusCode, headers, responseString, new Exception("load news list fail"));
        }

    }

    /**
     * This overload takes only the result and is separate from the final three-argument onSuccess
     * in ResponseHandler.
     */
    protected abstract void onSuccess(T result);

    protected abstract Activity getActivity();

    @Override
    protected void handleError(int statusCode, Header[] headers, String responseString,
                               Throwable error){
        Log.e(this.getClass().getSimpleName(), responseString + "");
        error.printStackTrace();
        DialogUtils.showMessage(getActivity(), R.string.message_data_structure_change, Style.ALERT);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString,
                                      Throwable error) {
        Log.e(this.getClass().getSimpleName(), responseString + "");
        error.printStackTrace();
        DialogUtils.showMessage(getActivity(), R.string.message_no_network, Style.ALERT);
    }
}
