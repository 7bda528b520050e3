// Stands in for android-async-http's ResponseHandlerInterface (com.loopj.android.http): what the client accepts.
package com.g.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

public interface h extends ResponseHandlerInterface {
}
