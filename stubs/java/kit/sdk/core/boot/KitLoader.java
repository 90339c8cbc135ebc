// Stand-in for Fabric's start-up (Fabric.with(Context, Kit...)) under the name the app calls:
// starts the given kit with the application context.
package kit.sdk.core.boot;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class KitLoader {

    public static void load(Context context, Crashlytics kit) {
        kit.start(context.getApplicationContext());
    }
}
