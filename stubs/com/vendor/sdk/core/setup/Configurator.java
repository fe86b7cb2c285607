// Stand-in for the vendor SDK's setup entry point, which can't be had here: it keeps the
// configured filter and nothing more.
package com.vendor.sdk.core.setup;

public final class Configurator {
    private static Filter.Callback filter;

    public static void configure(Builder builder) {
        filter = builder.filter;
    }

    public static final class Builder {
        private Filter.Callback filter;

        public Builder filter(Filter.Callback callback) {
            this.filter = callback;
            return this;
        }
    }
}
