// Stand-in for the Baidu PCS SDK's PCSStreamingURLResponse: a = status, b = the stream address.
package com.c.a;

public class g {
    public d a;
    public String b;
}
