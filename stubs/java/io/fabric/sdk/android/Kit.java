// Stand-in for Fabric's Kit: a service that Fabric.with starts. It does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    void start(Context context) {
    }
}
