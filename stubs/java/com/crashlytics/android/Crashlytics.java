// Stand-in for Crashlytics' Crashlytics kit: crash reporting, a no-op here.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
