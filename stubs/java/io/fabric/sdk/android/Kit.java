// Stand-in for Fabric's io.fabric.sdk.android.Kit (crash-report service, not served here).
package io.fabric.sdk.android;

public abstract class Kit {
}
