// Stand-in for the vendor SDK's filter type, which can't be had here: only the callback that App
// implements.
package com.vendor.sdk.core.setup;

public final class Filter {
    public interface Callback {
        boolean accept(int type, String value);
    }
}
