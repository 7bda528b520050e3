// Stand-in for Umeng's UpdateResponse: the newer version the update stand-in (UmengUpdateAgent) holds.
package com.umeng.update;

public class UpdateResponse {
    public final String version;
    public final String updateLog;
    /** Download address of the new package. */
    public final String path;

    UpdateResponse(String version, String updateLog, String path) {
        this.version = version;
        this.updateLog = updateLog;
        this.path = path;
    }
}
