// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the short link built by the stand-in.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
