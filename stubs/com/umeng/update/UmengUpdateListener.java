// Stand-in for Umeng's UmengUpdateListener: onUpdateReturned(status, response) gets the check's result
// (0 new version, 1 none, 2 no wifi, 3 timeout) and, for 0, the new version.
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
