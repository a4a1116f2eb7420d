package com.norrora.v2ray;

import android.os.Build;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 can't start under Robolectric as it is: rx.internal.util.PlatformDependent reads
 * android.os.Build$VERSION through the system class loader, outside the sandbox, where that class's
 * static init hits a native method and throws an Error (MainActivity.hideCircle's Observable.timer
 * and observeOn reach it). Use with
 * {@code @Config(shadows = [ShadowRxPlatformDependent::class], instrumentedPackages = ["rx.internal.util"])}:
 * the sandbox's own SDK level is reported instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
