// Stand-in for Fabric's Kit: base of the kits passed to Fabric.with (crash reporting stand-in).
package io.fabric.sdk.android;

public abstract class Kit {
}
