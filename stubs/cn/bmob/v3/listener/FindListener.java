// Stand-in for Bmob's FindListener: receives the rows a BmobQuery found, or an error code.
package cn.bmob.v3.listener;

import java.util.List;

public abstract class FindListener<T> {

    public abstract void onSuccess(List<T> object);

    public abstract void onError(int code, String msg);
}
