// Stand-in for Fabric's start-up (Fabric.with(Context, Kit...)): starts the given kits with the
// application context.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context.getApplicationContext());
        }
    }
}
