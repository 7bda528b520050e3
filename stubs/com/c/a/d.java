// Stand-in for the Baidu PCS SDK's PCSSimplefiedResponse: a = error code (0 for success), b = message.
package com.c.a;

public class d {
    public int a;
    public String b;

    d(int errorCode, String message) {
        this.a = errorCode;
        this.b = message;
    }
}
