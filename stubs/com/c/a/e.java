// Stand-in for the Baidu PCS SDK's PCSListInfoResponse: a = status, b = the files found.
package com.c.a;

import java.util.ArrayList;
import java.util.List;

public class e {
    public d a;
    public List<b> b = new ArrayList<b>();
}
