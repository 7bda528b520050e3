// Stand-in for Umeng's UpdateResponse: the newer version the update stand-in (c) holds.
package com.umeng.update;

public class p {
    public final String version;
    public final String updateLog;
    /** Download address of the new package. */
    public final String path;

    p(String version, String updateLog, String path) {
        this.version = version;
        this.updateLog = updateLog;
        this.path = path;
    }
}
