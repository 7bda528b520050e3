// Stand-in for the Baidu PCS SDK's PCSCommonFileInfo: a = the file's PCS path.
package com.c.a;

public class b {
    public String a;

    b(String path) {
        this.a = path;
    }
}
