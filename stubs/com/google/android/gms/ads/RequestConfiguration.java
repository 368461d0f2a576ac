// Stand-in for Google Mobile Ads' RequestConfiguration and its Builder: keeps the content rating
// and test device ids the app sets.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {
    private final String maxAdContentRating;
    private final List<String> testDeviceIds;

    RequestConfiguration(String maxAdContentRating, List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    /**
     * Carries over only the rating and test device ids, as this stub has none of the SDK's
     * child-directed or under-age tags.
     */
    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating).setTestDeviceIds(testDeviceIds);
    }

    public static class Builder {
        private String maxAdContentRating = "";
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setMaxAdContentRating(String rating) {
            this.maxAdContentRating = rating == null ? "" : rating;
            return this;
        }

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) {
                testDeviceIds.addAll(ids);
            }
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, new ArrayList<>(testDeviceIds));
        }
    }
}
