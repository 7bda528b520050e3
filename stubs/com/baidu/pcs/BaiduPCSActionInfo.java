// Stand-in for the Baidu PCS SDK's BaiduPCSActionInfo: the answers BaiduPCSClient gives.
package com.baidu.pcs;

import java.util.ArrayList;
import java.util.List;

public class BaiduPCSActionInfo {

    /** A file or folder found: its PCS path. */
    public static class PCSCommonFileInfo {
        public String path;

        PCSCommonFileInfo(String path) {
            this.path = path;
        }
    }

    /** The outcome of a request: error code (0 for success) and message. */
    public static class PCSSimplefiedResponse {
        public int errorCode;
        public String message;

        PCSSimplefiedResponse(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }
    }

    /** The outcome and the files found. */
    public static class PCSListInfoResponse {
        public PCSSimplefiedResponse status;
        public List<PCSCommonFileInfo> list = new ArrayList<PCSCommonFileInfo>();
    }

    /** The outcome and the stream address. */
    public static class PCSStreamingURLResponse {
        public PCSSimplefiedResponse status;
        public String url;
    }
}
