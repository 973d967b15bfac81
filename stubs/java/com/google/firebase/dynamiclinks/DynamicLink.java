// Stand-in for Firebase Dynamic Links' DynamicLink: the builder makes a short link from the domain prefix and
// a base-36 code of the long link, returned in a completed play-services Task.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {

    public static class Builder {
        private Uri link;
        private String prefix;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            return this;
        }

        /**
         * Computed locally from the long link's hash rather than by the SDK's server request;
         * Android and iOS parameters are dropped, and different links can share a path.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri shortLink = Uri.parse(prefix + "/" + Long.toString(link.toString().hashCode() & 0xffffffffL, 36));
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static class AndroidParameters {
        public static class Builder {
            public Builder(String packageName) {
            }

            public Builder setMinimumVersion(int version) {
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {
        public static class Builder {
            public Builder(String bundleId) {
            }

            public Builder setAppStoreId(String id) {
                return this;
            }

            public Builder setMinimumVersion(String version) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }
}
