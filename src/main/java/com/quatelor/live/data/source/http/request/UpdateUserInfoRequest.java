package com.quatelor.live.data.source.http.request;

/**
 * Changes to the user's profile; only the fields set are sent.
 */
public class UpdateUserInfoRequest {
    private String timezone;

    private UpdateUserInfoRequest(Builder builder) {
        timezone = builder.timezone;
    }

    public static class Builder {
        private String timezone;

        public Builder setTimeZone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public UpdateUserInfoRequest build() {
            return new UpdateUserInfoRequest(this);
        }
    }
}
