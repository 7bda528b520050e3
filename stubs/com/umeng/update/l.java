// Stand-in for Umeng's UmengUpdateListener: a(status, response) gets the check's result
// (0 new version, 1 none, 2 no wifi, 3 timeout) and, for 0, the new version.
package com.umeng.update;

public interface l {

    /** onUpdateReturned(updateStatus, updateInfo) */
    void a(int updateStatus, p updateInfo);
}
