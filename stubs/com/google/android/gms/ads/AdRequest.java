// Stand-in for the ad library's AdRequest (the library is not served here): with no ad service,
// a request has nothing to carry. See README.md.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
