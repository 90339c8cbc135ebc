package kit.sdk.core.boot;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * The app's kit start-up (the role of Fabric.with): starts the given kit with the application
 * context.
 */
public final class KitLoader {

    public static void load(Context context, Crashlytics kit) {
        kit.start(context.getApplicationContext());
    }
}
