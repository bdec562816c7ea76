/*
 * Stand-in for the ad SDK's bundled TLS version type (the SDK is not served): a TLS version named
 * as Java names it ("TLSv1.2"), through OkHttp's TlsVersion.
 */
package com.bytedance.sdk.component.b.b;

import okhttp3.TlsVersion;

public final class ad {
    private final TlsVersion version;

    private ad(TlsVersion version) {
        this.version = version;
    }

    /** Throws IllegalArgumentException for a name that is no TLS version. */
    public static ad a(String javaName) {
        return new ad(TlsVersion.forJavaName(javaName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ad && ((ad) other).version == version;
    }

    @Override
    public int hashCode() {
        return version.hashCode();
    }
}
