/*
 * Static helpers for an Android app, built around a few shared mechanisms. The permission code
 * checks runtime and special-access permissions per API level. It also builds the settings Intent
 * to request them, falling back to the app-details screen whenever the chosen Intent has no
 * activity. The parcel helpers write and read length-prefixed fields: a writer reserves a size
 * slot with writeHeaderPlaceholder and fills it in with finishWriteHeader, and each reader uses
 * readSize to find a field's extent and then jumps past it. The threading helpers share a lazily
 * created main-thread Handler and a lazily started worker pool; the other methods are precondition
 * checks, collection and serialization utilities, and view, colour and size formatting.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.R;
import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.widget.wallpaper.ResetWallpaperService;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.common.base.MoreObjects;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates$InPredicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.Ordering;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.Synchronized$SynchronizedCollection;
import com.google.common.collect.Synchronized$SynchronizedEntry;
import com.google.common.collect.Synchronized$SynchronizedList;
import com.google.common.collect.Synchronized$SynchronizedRandomAccessList;
import com.google.common.collect.Synchronized$SynchronizedSet;
import com.google.common.collect.Synchronized$SynchronizedSortedSet;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.collect.UnmodifiableListIterator;
import com.google.common.primitives.Ints;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.IntStream;

import kotlin.jvm.internal.Intrinsics;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.jetbrains.annotations.NotNull;

/**
 * Every member is static. The shared state is mainHandler, workerPool and budgetFactor, which the
 * helpers below read and create on demand.
 */
public class AppUtils2 {
    /**
     * Handler bound to the main Looper. ensureMainHandler creates it on first use, and
     * runOnMainThread, postDelayedToMainThread and removeMainCallbacks use it.
     */
    public static Handler mainHandler;
    /**
     * Stays null until the first postToWorker call, which creates and starts it while holding the
     * class lock.
     */
    public static WorkerHandlerPool workerPool;
    public static int cachedIndex;
    public static String cachedString;
    public static int retryCount;
    /**
     * Scale read by splitRandomFloats. Its outputs add up to 0.3 times this value, so they are all
     * zero while it keeps the default 0.
     */
    public static float budgetFactor;
    public static String cachedPath;
    public static long lastTimestamp;
    public static boolean debugEnabled;
    public static String cachedLabel;

    /**
     * Returns true below API 23 without looking at the list, and also for an empty list. Otherwise
     * it stops at the first permission that isPermissionGranted rejects.
     */
    public static boolean hasAllPermissions(Context context, List<String> permissions) {
        if (!isAndroidMOrLater()) {
            return true;
        }

        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the running service's pid and the package of its component. When the component is null
     * the package is null, so getProcessInfo returns null, as it also does for a null context or
     * serviceInfo.
     */
    public static ProcessInfo getServiceProcessInfo(Context context, ActivityManager.RunningServiceInfo serviceInfo) {
        if (context != null && serviceInfo != null) {
            String packageName = serviceInfo.service != null ? serviceInfo.service.getPackageName() : null;

            ProcessInfo processInfo = getProcessInfo(context, serviceInfo.pid, packageName);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return processInfo;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Writes one length-prefixed array field: the header slot, the element count, then for each
     * element an int marker followed by its bytes. A null array writes only the id when writeNull
     * is set, and nothing otherwise.
     */
    public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull T[] array, int flags, boolean writeNull) {
        if (array == null) {
            if (writeNull) {
                parcel.writeInt(id);
                return;
            }
            return;
        }
        // headerEnd is the position just after the reserved size int. finishWriteHeader later
        // fills that int with the payload length.
        int headerEnd = writeHeaderPlaceholder(parcel, id);
        int length = array.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T element = array[i];
            if (element == null) {
                // A 0 marker stands for a null element with no payload behind it.
                parcel.writeInt(0);
            } else {
                // Position of the marker int, kept so the marker can be overwritten once the
                // element's size is known.
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                element.writeToParcel(parcel, flags);
                int dataPosition2 = parcel.dataPosition();
                // Seeks back and replaces the temporary 1 with the element's byte length, then
                // returns to the end. An element written in 24 bytes leaves 24 in its marker. An
                // element that writes no bytes leaves 0, the same value a null element gets.
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition2 - contentStart);
                parcel.setDataPosition(dataPosition2);
            }
        }
        finishWriteHeader(parcel, headerEnd);
    }

    /**
     * Maps the boolean check to 0 or -1, the values of PackageManager.PERMISSION_GRANTED and
     * PERMISSION_DENIED.
     */
    public static int checkPermissionCode(Context context, String permission) {
        return isPermissionGranted(context, permission) ? 0 : -1;
    }

    /**
     * Returns whatever AppInfoReader.getVersion reports for the context.
     */
    @Deprecated
    public static String getAppVersion(Context context) {
        String version = AppInfoReader.getVersion(context);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return version;
    }

    /**
     * First tries a vendor-specific dark status-bar flag through reflection. The standard
     * light-status-bar fallback runs only if that attempt throws and
     * StatusBarModeHelper.setDarkMode also returns false. In every other case only the status bar
     * colour is set.
     */
    public static void setStatusBarStyle(Activity activity, int color) {
        int darkModeResult;
        try {
            // 小米MIUI
            Class<?> clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // These window flags are applied before the reflective lookups, so they stay in place
            // even if a later step throws.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<?> windowClass = activity.getWindow().getClass();
            // Reads a static int constant from the vendor class. A missing class, field or method
            // lands in the catch block and selects the fallback.
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
            // Passing the flag as both the value and the mask sets exactly that bit and leaves the
            // other extra flags alone.
            method.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // 1 records that the vendor call succeeded, which skips the generic fallback below.
            darkModeResult = 1;
        } catch (Exception e) {
            e.printStackTrace();
            for (int i = 0; i < 10; i++) {}
            darkModeResult = 0;
        }

        // 针对白色等浅色状态栏的适配
        if (darkModeResult == 0 && !StatusBarModeHelper.setDarkMode(activity, true)) {
            // Below API 23 this branch changes nothing, so the status bar keeps its current look.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Lays the content out under the status bar and requests dark status-bar icons,
                // replacing any earlier visibility flags.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(color);
                // Makes the first child of the content frame fit system windows and reapplies
                // insets, so it is padded below the overlaid status bar. Skipped when the content
                // frame has no child.
                ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
                View root = contentView.getChildAt(0);
                if (root != null) {
                    root.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(root);
                }
            }
        } else {
            activity.getWindow().setStatusBarColor(color);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * On API 23 and up, targets the overlay-permission screen and adds this package's URI only
     * below API 30. Below API 23, or when no activity answers the Intent, it returns the
     * app-details Intent instead.
     */
    public static Intent getOverlayPermissionIntent(Context context) {
        Intent intent = null;

        if (isAndroidMOrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            if (!isAndroid11OrLater()) {
                intent.setData(getAppSettingsUri(context));
            }
        }

        if (intent == null || !isIntentResolvable(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * Builds a package:-scheme URI for this app, the form the per-app settings Intents here take
     * as their data.
     */
    public static Uri getAppSettingsUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /**
     * Thin wrapper over PrefsStore.putLong. getLongValue reads the same key back.
     */
    public static void saveLong(String key, long value) {
        PrefsStore.putLong(key, value);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Runs the runnable inline only when already on the main thread and mustQueue is false.
     * Otherwise it posts the runnable to the shared main Handler, so it runs on a later loop turn.
     * A null runnable is ignored.
     */
    public static void runOnMainThread(Runnable runnable, boolean mustQueue) {
        if (runnable == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        ensureMainHandler();
        if (Looper.myLooper() != Looper.getMainLooper() || mustQueue) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads an int-array field, with readSize giving its byte length. A size of 0, which is what a
     * null field written with writeNull produces, yields null.
     */
    @RecentlyNonNull
    public static int[] readIntArray(@RecentlyNonNull Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        // Jumps to the field end computed from the size rather than relying on how far
        // createIntArray read, so the next header is read from the right place.
        parcel.setDataPosition(readSize + dataPosition);
        return createIntArray;
    }

    /**
     * Turns on synthetic bold on the view's own Paint, leaving its Typeface unchanged.
     */
    public static void setFakeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Clamps to the int range instead of wrapping. 3_000_000_000L gives Integer.MAX_VALUE,
     * -3_000_000_000L gives Integer.MIN_VALUE, and 42L stays 42.
     */
    public static int saturatedToInt(long values) {
        return Integer.MAX_VALUE < values ? Integer.MAX_VALUE : values < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) values;
    }

    /**
     * Uses the bulk addAll path when the source is a Collection and otherwise walks its iterator.
     * Returns whether the target changed.
     */
    @CanIgnoreReturnValue
    public static <T> boolean addAllFromIterable(Collection<T> collection, Iterable<? extends T> elements) {
        return (elements instanceof Collection) ? collection.addAll((Collection) elements) : addAllFromIterator(collection, Objects.requireNonNull(elements).iterator());
    }

    /**
     * From API 24 it asks NotificationManager directly. On API 23 it calls
     * AppOpsManager.checkOpNoThrow for the post-notification op through reflection and compares
     * the result with MODE_ALLOWED. Below API 23, and whenever the reflection fails, it reports
     * notifications as enabled.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            return notificationManager.areNotificationsEnabled();
        } else if (isAndroidMOrLater()) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class appOpsClass = appOps.getClass();
                Class[] args = new Class[3];
                args[0] = int.class;
                args[1] = int.class;
                args[2] = String.class;
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", args);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // Reads the static OP_POST_NOTIFICATION field. For static fields, reflection
                // ignores the receiver argument passed to get.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return (int) checkOpNoThrowMethod.invoke(appOps, value, context.getApplicationInfo().uid, context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                e.printStackTrace();
                return true;
            }
        }
        return true;
    }

    /**
     * Replaces each %s, in order, with the next argument. Extra arguments are appended in square
     * brackets, and placeholders left without an argument stay literal. ("%s of %s", 1) gives "1
     * of %s", and ("x=%s", 1, 2) gives "x=1 [2]". A null template becomes "null".
     */
    public static String lenientFormat(String template, Object... args) {
        String templateString = String.valueOf(template);
        int i = 0;
        // Each argument is converted to a String in place, so the caller's varargs array is
        // modified. An argument whose toString throws is logged and replaced by a class@hash
        // marker that names the exception.
        for (int j = 0; j < args.length; j++) {
            Object arg = args[j];
            try {
                arg = String.valueOf(arg);
            } catch (Exception e) {
                String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
                arg = "<" + objectToString + " threw " + e.getClass().getName() + ">";
            }
            args[j] = arg;
        }
        // The initial capacity allows 16 characters per argument on top of the template length.
        StringBuilder sb = new StringBuilder(args.length * 16 + templateString.length());
        int templateStart = 0;
        for (; i < args.length; i++) {
            // The search resumes after the previous placeholder, so text already consumed is never
            // scanned again.
            int placeholderStart = templateString.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            sb.append(templateString, templateStart, placeholderStart);
            sb.append(args[i]);
            // Skips the two characters of %s.
            templateStart = placeholderStart + 2;
        }
        // Appends everything after the last consumed placeholder, including any %s left without an
        // argument.
        sb.append(templateString, templateStart, templateString.length());

        // Arguments without a placeholder are appended in square brackets
        if (i < args.length) {
            sb.append(" [");
            sb.append(args[i]);
            for (int k = i + 1; k < args.length; k++) {
                sb.append(", ");
                sb.append(args[k]);
            }
            sb.append(']');
        }

        return sb.toString();
    }

    /**
     * Null or empty paths are ignored. A routing failure is caught and reported by posting a task
     * to the main thread. DebugConfig.isDebug() decides which task: RouteErrorDebugTask, which
     * also receives the exception, or RouteErrorTask.
     */
    public static void navigate(String path, Context context) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            ARouter.getInstance().build(Uri.parse(path)).navigation(context, new RouteNavCallback());
        } catch (Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                postToMainThread(new RouteErrorDebugTask(context, e));
            } else {
                postToMainThread(new RouteErrorTask(context));
            }
        }
    }

    /**
     * Math.getExponent returns 1024 only for NaN and the infinities, so this is true for every
     * finite value, zero and subnormals included.
     */
    public static boolean isSmallExponent(double value) {
        return Math.getExponent(value) <= 1023;
    }

    /**
     * Returns true as soon as one permission satisfies shouldShowPermissionRationale. An empty
     * list gives false.
     */
    public static boolean shouldShowAnyRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (shouldShowPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null context gives null. Otherwise the work is delegated to getApkInfoFromPath with the
     * context's PackageManager.
     */
    public static ApkFileInfo getApkInfo(Context context, String path) {
        if (context == null) {
            for (int i = 0; i < 10; i++) {}
            return null;
        }
        ApkFileInfo apkInfo = getApkInfoFromPath(context.getPackageManager(), path);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return apkInfo;
    }

    /**
     * Checks only the first length slots and throws NullPointerException naming the first null
     * index. The array is returned unchanged.
     */
    public static Object[] checkElementsNotNull(Object[] objects, int length) {

        for (int i = 0; i < length; i++) {
            if (objects[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return objects;
    }

    /**
     * Linear interpolation rounded to the nearest int: a=0, b=255, t=0.5 gives round(127.5)=128. A
     * t outside 0..1 extrapolates beyond the endpoints.
     */
    public static int lerpInt(int a, int b, float t) {
        int round = Math.round(a + t * (b - a));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return round;
    }

    /**
     * Uses reflection to set ValueAnimator's private static duration scale to 1, so animators run
     * at normal speed whatever scale is set system-wide. Any reflective failure is printed and
     * otherwise ignored.
     */
    public static void disableAnimatorScale() {
        try {
            Field sDurationScaleField = ValueAnimator.class.getDeclaredField("sDurationScale");
            sDurationScaleField.setAccessible(true);
            for (int i = 0; i < 10; i++) {}
            sDurationScaleField.setFloat(null, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Follows the same placeholder and bracket rules as lenientFormat. Null arguments become the
     * text "null", and a failing toString is logged through logp with a fixed source class and
     * method name.
     */
    public static String lenientFormatNullable(@NullableDecl String template, @NullableDecl Object... args) {
        int placeholderStart;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                args[i] = "null";
            } else {
                try {
                    args[i] = arg.toString();
                } catch (Exception e) {
                    String objectToString = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for " + objectToString, e);
                    args[i] = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int templateStart = 0, argIndex = 0;
        // Stops at whichever runs out first, the arguments or the placeholders. argIndex then
        // tells how many arguments were consumed, and the rest go into the bracketed tail.
        while (argIndex < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex = argIndex + 1;
        }
        builder.append(template, templateStart, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int k = argIndex + 1; k < args.length; k++) {
                builder.append(", ");
                builder.append(args[k]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Serialized layout: the number of distinct keys, then for each key the key itself, its value
     * count and each value. populateMultimap reads this back after the caller has read the leading
     * count.
     */
    public static <K, V> void writeMultimap(Multimap<K, V> multimap, java.io.ObjectOutputStream stream) throws IOException {
        stream.writeInt(multimap.asMap().size());
        for (Map.Entry<K, Collection<V>> entry : multimap.asMap().entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeInt(entry.getValue().size());
            for (V value : entry.getValue()) {
                stream.writeObject(value);
            }
        }
    }

    /**
     * Writes the entry count followed by alternating key and value objects, the layout
     * readMapEntries expects.
     */
    public static <K, V> void writeMap(Map<K, V> map, java.io.ObjectOutputStream stream) throws IOException {
        stream.writeInt(map.size());
        for (Map.Entry<K, V> entry : map.entrySet()) {
            stream.writeObject(entry.getKey());
            stream.writeObject(entry.getValue());
        }
    }

    /**
     * Null is matched by identity and anything else by element.equals, so the probe's equals
     * decides a match. The iterator is consumed up to and including the match.
     */
    public static boolean iteratorContains(Iterator<?> iterator, Object element) {
        if (element == null) {
            while (iterator.hasNext()) {
                if (iterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (iterator.hasNext()) {
                if (element.equals(iterator.next())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One-pixel stroke applied through applyStrokeWidth.
     */
    public static void applyBoldStroke1(TextView textView) {
        applyStrokeWidth(textView, 1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the argument itself when it already is a PeekableIteratorImpl, avoiding a second
     * wrapper.
     */
    public static <T> PeekingIterator<T> asPeekingIterator(Iterator<? extends T> surrogate) {
        return surrogate instanceof PeekableIteratorImpl ? (PeekableIteratorImpl) surrogate : new PeekableIteratorImpl(surrogate);
    }

    /**
     * Removes, through the iterator, every element the collection contains, so the iterator must
     * support remove. Returns whether anything was removed.
     */
    @CanIgnoreReturnValue
    public static boolean removeAll(Iterator<?> iterator, Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean changed = false;
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Asks whether any activity matches with MATCH_DEFAULT_ONLY, the same filter startActivity
     * applies to implicit Intents. The Intent builders use this to choose between a specific
     * screen and the app-details fallback.
     */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Does nothing unless the app config enables flow backgrounds. The layout params are cast to
     * MarginLayoutParams, so other layout params throw ClassCastException. They are captured
     * before setBackgroundResource and re-applied afterwards, which keeps the margins as they
     * were.
     */
    public static final void setFlowBackground(@NotNull View view, int backgroundResId) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        if (!AppConfigHolder.getInstance().getConfig().isFlowBackgroundEnabled()) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.setBackgroundResource(backgroundResId);
        if (layoutParams != null) {
            view.setLayoutParams(layoutParams);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Deletes the MediaStore image rows whose DATA column equals the path and broadcasts a media
     * scan for the file; the file on disk is not deleted here. Returns false for an empty path or
     * a file that does not exist, and true otherwise.
     */
    public static boolean removeMediaFile(Context context, String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (!file.exists()) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return false;
            }
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            context.getContentResolver().delete(uri, MediaStore.Images.ImageColumns.DATA + "=?", new String[]{filePath});
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    /**
     * Forwards the Intent to recordIntent on the app config.
     */
    public static void recordIntent(Intent duplicate) {
        AppConfigHolder.getInstance().getConfig().recordIntent(duplicate);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The five names that are handled through dedicated settings screens instead of the runtime
     * permission dialog. isPermissionGranted, shouldShowPermissionRationale and
     * getPermissionSettingsIntent branch on the same five names.
     */
    public static boolean isSpecialPermission(String permission) {
        return "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission) || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission) || "android.permission.NOTIFICATION_SERVICE".equals(permission) || "android.permission.WRITE_SETTINGS".equals(permission);
    }

    /**
     * Returns PrefsStore.getLong for the key, with defaultValue passed as the fallback.
     */
    public static long getLongValue(String key, long defaultValue) {
        long value = PrefsStore.getLong(key, defaultValue);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }

    /**
     * Returns parts+1 floats; the first parts entries add up to 0.3 * budgetFactor and the extra
     * last slot stays 0. Entries come in pairs: the first gets a random 10 to 59 percent of the
     * per-part share and the second gets the rest. With an odd count, the last counted entry takes
     * a whole share. Example: parts=2, budgetFactor=10 gives a share of 1.5, and a draw of 30
     * yields 0.45 and 1.05.
     */
    public static float[] splitRandomFloats(int parts) {
        if (parts == 0) {
            // Zero parts returns a single 0 without dividing by parts.
            float[] single = {0.0f};
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return single;
        }
        Random random = new Random();
        float[] results = new float[parts + 1];
        float average_float = (float) 0.3 * budgetFactor / parts;
        float pre_perc = 50;
        if (parts % 2 == 0) { //偶数
            for (int i = 0; i < parts; i++) {
                if (i % 2 == 0) {
                    // nextInt(50) gives 0..49, so after adding 10 each pair is split between 10
                    // and 59 percent.
                    pre_perc = random.nextInt(100 / 2) + 10;
                    results[i] = pre_perc * average_float / 100;
                } else {
                    results[i] = (100 - pre_perc) * average_float / 100;
                }
            }
        } else { //奇数
            // Odd count: the unpaired slot at parts-1 takes a full share, and the loop fills the
            // pairs before it.
            results[parts - 1] = average_float;
            for (int i = 0; i < parts - 1; i++) {
                if (i % 2 == 0) {
                    pre_perc = random.nextInt(100 / 2) + 10;
                    results[i] = pre_perc * average_float / 100;
                } else {
                    results[i] = (100 - pre_perc) * average_float / 100;
                }
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return results;
    }

    /**
     * Returns null, not an empty list, when the array is null or empty. Otherwise returns a new
     * ArrayList holding the elements in order.
     */
    public static <T> ArrayList<T> newArrayList(T... element) {
        if (element == null || element.length == 0) {
            return null;
        } else {
            ArrayList<T> lists = new ArrayList<>(element.length);
            for (T ele : element) {
                lists.add(ele);
            }
            return lists;
        }
    }

    /**
     * Checks that offset..offset+length lies inside the array and that index is within 0..length,
     * then returns a list iterator starting at index. A zero length returns the shared
     * ArrayListIter.EMPTY.
     */
    public static <T> UnmodifiableListIterator<T> arraySpliterator(T[] array, int offset, int length, int index) {
        checkArgumentBasic(length >= 0);
        checkPositionIndexes(offset, offset + length, array.length);
        checkPositionIndex(index, length);
        if (length == 0) {
            return (UnmodifiableListIterator<T>) ArrayListIter.EMPTY;
        }
        return new ArrayListIter<>(array, offset, length, index);
    }

    /**
     * Copies through an intermediate list when the source is not a Collection, then calls
     * Collection.toArray with the given array as the type and capacity template.
     */
    public static <T> T[] toArrayFromIterable(Iterable<? extends T> collects, T[] outArray) {
        Collection<? extends T> collection = collects instanceof Collection ? (Collection) collects : Lists.newArrayList(collects.iterator());
        return collection.toArray(outArray);
    }

    /**
     * True only when the current wallpaper is a live wallpaper whose service class is
     * ResetWallpaperService and whose package is this app, both compared case-insensitively. A
     * static wallpaper gives a null WallpaperInfo, and so false.
     */
    public static boolean isLiveWallpaperActive(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            if (wallpaperInfo != null && context != null && ResetWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName()) && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Fills a MemoryInfo from ActivityManager and returns its availMem, which is in bytes.
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(outInfo);
        long availMem = outInfo.availMem;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return availMem;
    }

    /**
     * Wrapper over PrefsStore.putBoolean. resolveFlag reads the value back.
     */
    public static void saveBoolean(String key, boolean value) {
        PrefsStore.putBoolean(key, value);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static boolean isWifiNetworkMatching(@Nullable WifiManager manager, @Nullable String ssid) {
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    /**
     * Negative widths are clamped to 0. FILL_AND_STROKE draws the outline on top of the filled
     * glyphs, so a positive width thickens the text.
     */
    public static void applyStrokeWidth(TextView textView, int size) {
        if (size < 0) {
            size = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(size);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Recursively sums the file lengths under path. A missing path gives 0 and a plain file gives
     * its own length. A directory whose listing fails, where list returns null, contributes 0.
     */
    public static long getDirectorySize(String path) {
        long size = 0;
        File dir = new File(path);
        if (dir.exists()) {
            if (dir.isDirectory()) {
                String[] childfilelist = dir.list();
                if (childfilelist != null) {
                    for (int i = 0; i < childfilelist.length; i++) {
                        String childfilepath = dir.getAbsolutePath() + File.separator + childfilelist[i];
                        File thefile = new File(childfilepath);
                        if (thefile.isDirectory()) {
                            // Recurses with a path built from the original argument rather than
                            // the absolute one; both name the same child.
                            String smalldir = path + File.separator + childfilelist[i];
                            size = size + getDirectorySize(smalldir);
                        } else {
                            if (thefile.exists()) {
                                size = size + thefile.length();
                            }

                        }
                    }
                }
            } else {
                if (dir.exists()) {
                    size = size + dir.length();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return size;
    }

    public static boolean isAndroidOOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * A null entry yields null. Otherwise the entry is wrapped so each access synchronizes on
     * mutex.
     */
    public static Map.Entry synchronizedEntry(Map.Entry entry, Object mutex) {
        return entry == null ? null : new Synchronized$SynchronizedEntry<>(entry, mutex);
    }

    /**
     * Throws NullPointerException with String.valueOf(errorMessage) as the message, so a null
     * message reads "null".
     */
    @CanIgnoreReturnValue
    public static <T> T requireNonNullMessage(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return reference;
        }
    }

    /**
     * Returns null unless manager and path are present, path ends in .apk (case-sensitive) and the
     * file exists. The size, formatted sizes and modification time always come from the file. The
     * package info and label are added only when the archive parses.
     */
    public static ApkFileInfo getApkInfoFromPath(PackageManager manager, String path) {
        if (manager == null || path == null || TextUtils.isEmpty(path) || !path.endsWith(".apk")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        ApkFileInfo apkInfo = new ApkFileInfo();
        apkInfo.path = path;
        for (int i = 0; i < 10; i++) {}
        long length = file.length();
        apkInfo.size = length;
        apkInfo.sizeText = FileSizeFormatter.formatSize(length);
        apkInfo.sizeTextPrecise = FileSizeFormatter.formatSizeScaled(length, 1);
        for (int i = 0; i < 10; i++) {}
        apkInfo.lastModified = file.lastModified();
        String brand = Build.BRAND;
        if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        // Flags 0 requests only the basic PackageInfo. An archive that cannot be parsed gives null
        // and leaves packageInfo unset.
        PackageInfo info = manager.getPackageArchiveInfo(path, 0);
        if (info != null) {
            if (info.applicationInfo != null) {
                // Pointing both source dirs at the archive lets getApplicationLabel load the label
                // from the APK's own resources.
                info.applicationInfo.sourceDir = path;
                info.applicationInfo.publicSourceDir = path;
                String appname = manager.getApplicationLabel(info.applicationInfo).toString();
                apkInfo.setAppName(appname);
            }
            apkInfo.packageInfo = info;
            if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return apkInfo;
    }

    /**
     * Same check as checkElementsNotNull: the first size entries must be non-null.
     */
    @CanIgnoreReturnValue
    public static Object[] checkNoNullElements(Object[] objects, int size) {
        for (int i = 0; i < size; ++i) {
            if (objects[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }

        return objects;
    }

    /**
     * Null-safe equality. Identical references, including two nulls, are equal; a null a never
     * equals a non-null b; otherwise a.equals(b) decides.
     */
    public static boolean equalsSafe(@NullableDecl Object a, @NullableDecl Object b) {
        if (a == b) {
            return true;
        } else if (a == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Below API 23 every permission counts as granted. The five special permissions are checked
     * through their own system APIs, and some newer runtime permissions are mapped to what older
     * releases check. Everything else goes to checkSelfPermission.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        if (!isAndroidMOrLater()) {
            return true;
        }

        // On API 30 and up, all-files access is its own setting. Below that, it is judged by the
        // storage group through PermissionChecker.hasPermissions.
        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
            if (isAndroid11OrLater()) {
                return Environment.isExternalStorageManager();
            } else {
                return PermissionChecker.hasPermissions(context, PermissionGroups.Storage.PERMISSIONS);
            }
        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            if (isAndroidOOrLater()) {
                return context.getPackageManager().canRequestPackageInstalls();
            } else {
                return true;
            }
        } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            if (isAndroidMOrLater()) {
                return Settings.canDrawOverlays(context);
            } else {
                return true;
            }
        } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return areNotificationsEnabled2(context);
        } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
            if (isAndroidMOrLater()) {
                return Settings.System.canWrite(context);
            } else {
                return true;
            }
        }

        // Below API 29 the code treats background location and media location as granted, and
        // judges ACTIVITY_RECOGNITION by BODY_SENSORS.
        if (!isAndroid10OrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission) || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return true;
            } else if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return context.checkSelfPermission("android.permission.BODY_SENSORS")
                        == PackageManager.PERMISSION_GRANTED;
            }
        }

        // Below API 28, ACCEPT_HANDOVER counts as granted.
        if (!isAndroid9OrLater() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return true;
        }

        // Below API 26, ANSWER_PHONE_CALLS counts as granted and READ_PHONE_NUMBERS is judged by
        // READ_PHONE_STATE.
        if (!isAndroidOOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return true;
            } else if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return context.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_GRANTED;
            }
        }

        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true when the permission is denied and the system would not show a rationale. That
     * is the state before the first request and after the user has chosen not to be asked again.
     * Special permissions, and those the code treats as granted on older releases, return false;
     * mapped permissions are checked through their substitute.
     */
    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        if (!isAndroidMOrLater()) {
            return false;
        }

        if (isSpecialPermission(permission)) {
            return false;
        }

        if (!isAndroid10OrLater()) {
            if ("android.permission.ACCESS_BACKGROUND_LOCATION".equals(permission) || "android.permission.ACCESS_MEDIA_LOCATION".equals(permission)) {
                return false;
            } else if ("android.permission.ACTIVITY_RECOGNITION".equals(permission)) {
                return activity.checkSelfPermission("android.permission.BODY_SENSORS")
                        == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale("android.permission.BODY_SENSORS");
            }
        }

        if (!isAndroid9OrLater() && "android.permission.ACCEPT_HANDOVER".equals(permission)) {
            return false;
        }

        if (!isAndroidOOrLater()) {
            if ("android.permission.ANSWER_PHONE_CALLS".equals(permission)) {
                return false;
            } else if ("android.permission.READ_PHONE_NUMBERS".equals(permission)) {
                return activity.checkSelfPermission("android.permission.READ_PHONE_STATE")
                        == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE");
            }
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Colours each digit, '%', 'M', 'G' and '.' separately, each with its own span and a fresh
     * parse of colorHex. For "12.5MB" the characters 1, 2, ., 5 and M are coloured and B is not.
     * When the source equals one fixed string, the whole text is coloured as well. An unparsable
     * colorHex makes Color.parseColor throw IllegalArgumentException, but only once a span is
     * needed.
     */
    @NotNull
    public static final SpannableStringBuilder makeSpannableStringByColor(@NotNull String source, @NotNull String colorHex) {
        Intrinsics.checkNotNullParameter(source, "str");
        Intrinsics.checkNotNullParameter(colorHex, "color");
        SpannableStringBuilder builder = new SpannableStringBuilder(source);
        int length = source.length();
        int index = 0;
        while (index < length) {
            int next = index + 1;
            char c = source.charAt(index);
            // Digits, '%', 'M', 'G' and '.' are highlighted
            if (('0' <= c && c <= '9') || c == '%' || c == 'M' || c == 'G' || c == '.') {
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), index, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index = next;
        }
        if (!TextUtils.isEmpty(source) && Intrinsics.areEqual(source, "\u5b58\u5728\u75c5\u6bd2\u98ce\u9669")) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (int i = 0; i < 10; i++) {}
        return builder;
    }

    /**
     * On API 23 and up, targets this app's modify-system-settings screen. Below API 23, or when
     * nothing resolves the Intent, it falls back to app details.
     */
    public static Intent getWriteSettingsIntent(Context context) {
        Intent intent = null;
        if (isAndroidMOrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(getAppSettingsUri(context));
        }

        if (intent != null && isIntentResolvable(context, intent)) {
            return intent;
        }
        return getAppDetailsIntent(context);
    }

    /**
     * On API 26 and up, opens this app's notification settings, naming the app through the
     * EXTRA_APP_PACKAGE extra rather than the Intent data. Otherwise, or when the Intent cannot be
     * resolved, it returns app details.
     */
    public static Intent getNotificationSettingsIntent(Context context) {
        Intent intent = null;
        if (isAndroidOOrLater()) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }

        if (intent == null || !isIntentResolvable(context, intent)) {
            intent = getAppDetailsIntent(context);
        }
        return intent;
    }

    /**
     * On API 30 and up, opens the all-files-access screen for this package. Otherwise, or when the
     * Intent cannot be resolved, it returns app details.
     */
    public static Intent getAllFilesAccessIntent(Context context) {
        Intent intent = null;
        if (isAndroid11OrLater()) {
            intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(getAppSettingsUri(context));
        }

        if (intent != null && isIntentResolvable(context, intent)) {
            return intent;
        }
        return getAppDetailsIntent(context);
    }

    /**
     * Same semantics as equalsSafe.
     */
    @KeepForSdk
    public static boolean equalsNullable(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        } else if (a == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * API 30 and up. Like the other isAndroid helpers, it compares Build.VERSION.SDK_INT, which
     * does not change while the process runs.
     */
    public static boolean isAndroid11OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /**
     * Returns PrefsStore.getBoolean for flagKey, with result passed as the default.
     */
    public static boolean resolveFlag(String flagKey, boolean result) {
        boolean value = PrefsStore.getBoolean(flagKey, result);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isWifiScanMatching(@Nullable WifiManager wifiManager, @Nullable android.net.wifi.ScanResult result) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    public static boolean isAndroid9OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAndroidMOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Writes the field id with its upper 16 bits all set, which tells readSize that the size
     * follows as a separate int, then writes a 0 placeholder for that size. Returns the position
     * after the placeholder, which finishWriteHeader needs. part must fit in 16 bits, or it would
     * merge with the marker bits.
     */
    public static int writeHeaderPlaceholder(Parcel parcel, int part) {
        parcel.writeInt(0xffff0000 | part);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Returns first when it is non-null. Otherwise returns second, which must be non-null or
     * NullPointerException is thrown.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : Objects.requireNonNull(second, "Both parameters are null");
    }

    /**
     * Throws IllegalStateException with the int formatted into the template by lenientFormat. The
     * message is built only on failure.
     */
    public static void checkStateInt(boolean expression, String errorMessageTemplate, int arg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(errorMessageTemplate, arg));
        }
    }

    /**
     * Assembles the bytes big-endian, with b as the most significant. Each byte is masked with
     * 0xFF after widening so negative bytes do not sign-extend: bytes 0,0,0,0,0,0,0x01,0xFF give
     * 0x1FF = 511.
     */
    public static long bytesToLong(final byte b, final byte b2, final byte b3, final byte b4, final byte b5, final byte b6, final byte b7, final byte b8) {
        return (((long)b & 0xFF) << 56) | (((long)b2 & 0xFF) << 48) | (((long)b3 & 0xFF) << 40) | (((long)b4 & 0xFF) << 32) | (((long)b5 & 0xFF) << 24) | (((long)b6) & 0xFF) << 16 | (((long)b7 & 0xFF) << 8) | ((long)b8) & 0xFF;
    }

    /**
     * On API 26 and up, opens the install-unknown-apps screen for this package. Otherwise, or when
     * the Intent cannot be resolved, it returns app details.
     */
    public static Intent getUnknownSourcesIntent(Context context) {
        Intent intent = null;
        if (isAndroidOOrLater()) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(getAppSettingsUri(context));
        }

        if (intent != null && isIntentResolvable(context, intent)) {
            return intent;
        }
        return getAppDetailsIntent(context);
    }

    /**
     * A null value writes only the id, and only when writeNull is set. That lone int has zero
     * upper bits, so readSize returns 0 and readString turns it into null.
     */
    public static void writeString(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, id);
        parcel.writeString(value);
        finishWriteHeader(parcel, headerEnd);
    }

    public static <T> Predicate<T> inPredicate(Collection<? extends T> collection) {
        return new Predicates$InPredicate<>(collection, null);
    }

    /**
     * Schedules the callable on the executor held in TaskExecutorHolder.MAIN_THREAD and returns
     * the pending task at once. CallableTaskRunnable receives both the task and the callable.
     */
    @Deprecated
    @NonNull
    public static <TResult> PendingTask<TResult> callAsync(@RecentlyNonNull Callable<TResult> callable) {
        Executor executor = TaskExecutorHolder.MAIN_THREAD;
        checkNotNull(executor, "Executor must not be null");
        checkNotNull(callable, "Callback must not be null");
        PendingTaskImpl<TResult> task = new PendingTaskImpl<>();
        executor.execute(new CallableTaskRunnable(task, callable));
        return task;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Chooses the most specific synchronized wrapper, and the order of the tests matters.
     * SortedSet is tested before Set because a SortedSet is also a Set, and RandomAccess lists get
     * their own wrapper, so the result keeps the narrower interface.
     */
    public static Collection synchronizedCollectionOf(Collection collection, Object mutex) {
        Synchronized$SynchronizedCollection result;
        if (collection instanceof SortedSet) {
            SortedSet set = (SortedSet) collection;
            result = new Synchronized$SynchronizedSortedSet<>(set, mutex);
        } else if (collection instanceof Set) {
            Set set = (Set) collection;
            result = new Synchronized$SynchronizedSet<>(set, mutex);
        } else if (collection instanceof List) {
            List list = (List) collection;
            result = list instanceof RandomAccess ? new Synchronized$SynchronizedRandomAccessList<>(list, mutex)
                    : new Synchronized$SynchronizedList<>(list, mutex);
        } else {
            result = new Synchronized$SynchronizedCollection<>(collection, mutex, null);
        }
        return result;
    }

    /**
     * Builds the message for a bad position index. A negative index is reported first; then a
     * negative size throws IllegalArgumentException; otherwise the index is too large. (5, 3, "end
     * index") gives "end index (5) must not be greater than size (3)".
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Unsorted form of indexedSpliteratorSorted, with a null comparator.
     */
    public static <T> Spliterator<T> indexedSpliterator(int size, int characteristics, IntFunction<T> function) {
        return indexedSpliteratorSorted(size, characteristics, function, null);
    }

    /**
     * Writes the number of distinct elements, then each element followed by its count.
     * populateMultiset reads this layout after the caller has consumed the count.
     */
    public static <E> void writeMultiset(Multiset<E> multiset, ObjectOutputStream stream) throws IOException {
        stream.writeInt(multiset.entrySet().size());
        for (Multiset.Entry<E> entry : multiset.entrySet()) {
            stream.writeObject(entry.getElement());
            stream.writeInt(entry.getCount());
        }
    }

    /**
     * Throws IllegalStateException if the future is not done yet. A done future is then read
     * through getUninterruptibly, which defers any interrupt.
     */
    @CanIgnoreReturnValue
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        checkStateFormat(future.isDone(), "Future was expected to be done: %s", future);
        return getUninterruptibly(future);
    }

    /**
     * Loads the font from the app's assets on every call. A missing asset makes
     * Typeface.createFromAsset throw.
     */
    public static void applyDinFont(TextView view) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), "DINAlternate-Bold.ttf"));
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Reads a nested Parcelable field with the given creator, and a size of 0 yields null. The
     * position is then reset to the field end, so a creator that reads less than was written does
     * not misalign the later fields.
     */
    @RecentlyNonNull
    public static <T extends Parcelable> T readParcelable(@RecentlyNonNull Parcel parcel, int header,
            @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T parcelable = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches a FragmentActivity.
     * Returns null at the first context that is not a wrapper, or at a null base context.
     */
    public static FragmentActivity findFragmentActivity(Context context) {
        while (!(context instanceof FragmentActivity)) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            if (context == null) {
                return null;
            }
        }
        return (FragmentActivity) context;
    }

    /**
     * Throws NullPointerException with lenientFormat(template, arg) as the message.
     */
    @CanIgnoreReturnValue
    public static <T> T checkNotNullFormat(T reference, String template, Object arg) {
        if (reference == null) {
            throw new NullPointerException(lenientFormat(template, arg));
        }
        return reference;
    }

    /**
     * Scans for the first ASCII lowercase letter and only then copies to a char array, flipping
     * bit 0x20 for that letter and every later a..z. A string without one is returned as the same
     * instance. "abC1" becomes "ABC1"; non-ASCII letters are left untouched.
     */
    public static String toUpperCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            if (isLowerCase(s.charAt(i))) {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerCase(c)) {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Reads the count written by writeMap, then that many key/value pairs. Keys and values are
     * cast without checks, so a wrong type surfaces only when the entry is used.
     */
    public static <K, V> void readMapEntries(Map<K, V> map, ObjectInputStream stream) throws IOException,
            ClassNotFoundException {
        int count = stream.readInt();
        for (int i = 0; i < count; i++) {
            map.put((K) stream.readObject(), (V) stream.readObject());
        }
    }

    /**
     * Counts in a long and then saturates, so more than Integer.MAX_VALUE elements report
     * Integer.MAX_VALUE. The iterator is left exhausted.
     */
    public static int countElements(Iterator<?> iterator) {
        long count = 0L;
        while (iterator.hasNext()) {
            iterator.next();
            count += 1L;
        }
        return saturatedToInt(count);
    }

    /**
     * Success returns the result, cancellation throws CancellationException, and any other state
     * wraps getException in ExecutionException. It assumes the task has completed, which awaitTask
     * checks before calling it.
     */
    public static <TResult> TResult getTaskResult(@NonNull PendingTask<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * A null context or packageName gives null. Memory comes from getProcessMemoryInfo for pid,
     * with total private dirty converted from kilobytes to bytes. The label, system flag and
     * PackageInfo come from the package. A lookup failure is printed, leaves appName and systemApp
     * unset and packageInfo null, and the object is still returned.
     */
    public static ProcessInfo getProcessInfo(Context context, int pid, String packageName) {
        if (context != null && packageName != null) {
            ProcessInfo processInfo = new ProcessInfo();
            processInfo.pid = pid;
            for (int i = 0; i < 10; i++) {}
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int[] pids = new int[1];
            int currentPid = processInfo.pid;
            int sdkInt = Build.VERSION.SDK_INT;
            if (System.currentTimeMillis() < sdkInt) {
                System.out.println("i am a java");
            }
            pids[0] = currentPid;
            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(pids);
            if (memoryInfos != null && memoryInfos.length > 0) {
                processInfo.setMemorySize(memoryInfos[0].getTotalPrivateDirty() * 1024L);
            }
            PackageInfo packageInfo = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                packageInfo = packageManager.getPackageInfo(packageName, 0);
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    String label = packageManager.getApplicationLabel(applicationInfo).toString();
                    processInfo.appName = label;
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                        System.out.println("code to eat roast chicken");
                    }
                    int flags = applicationInfo.flags;
                    // Both preinstalled apps and updated system apps count as system apps.
                    processInfo.systemApp = (flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            processInfo.packageInfo = packageInfo;
            for (int i = 0; i < 10; i++) {}
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return processInfo;
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return null;
    }

    /**
     * Uses the simple class name, so an anonymous class gets an empty label.
     */
    public static MoreObjects.ToStringHelper toStringHelper(Object self) {
        return MoreObjects.toStringHelper(self.getClass().getSimpleName());
    }

    /**
     * Returns value unchanged when it is 0 or more. Otherwise throws IllegalArgumentException
     * naming the value.
     */
    @CanIgnoreReturnValue
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Multiplies, rotates left by 15 and multiplies again with fixed odd constants. This spreads
     * the input bits, so hashes that differ only in their high bits also differ in their low bits.
     */
    public static int smear(int hashCode) {
        return (int) (Integer.rotateLeft((int) (hashCode * -862048943L), 15) * 461845907L);
    }

    /**
     * Reads the object header and its size, checks that the low 16 bits of the header equal the
     * fixed object-header id, and returns the end position. end < dataPosition catches int
     * overflow from a huge size, and end > dataSize catches a size that runs past the parcel.
     * ensureAtEnd compares against this end when reading finishes.
     */
    public static int validateObjectHeader(@RecentlyNonNull Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int end = size + dataPosition;
        if (end < dataPosition || end > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * Bit 0 of defaultsMask replaces backgroundResId with shape_home_flow_bg before delegating to
     * setFlowBackground.
     */
    public static void setFlowBackgroundDefault(View view, int backgroundResId, float f, float f1, int defaultsMask) {
        setFlowBackground(view, (defaultsMask & 1) != 0 ? R.drawable.shape_home_flow_bg : backgroundResId);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The valid range is 0 <= index < size. A negative index is reported as such; a non-negative
     * index with a negative size throws IllegalArgumentException; otherwise the
     * IndexOutOfBoundsException reads, for example, "index (3) must be less than size (3)".
     */
    @CanIgnoreReturnValue
    public static int checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = "negative size: " + size;
                throw new IllegalArgumentException(sizeMessage);
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * A null object hashes as 0 before smearing.
     */
    public static int smearedHash(Object o) {
        return smear(o == null ? 0 : o.hashCode());
    }

    /**
     * Copies the iterable's elements into array from index 0 without bounds checks. The caller
     * must size array to at least the element count, as toArrayImpl and toArrayTyped do.
     */
    @CanIgnoreReturnValue
    public static Object[] fillArray(Iterable<?> iterable, Object[] array) {
        Iterator<?> iterator = iterable.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            array[i] = iterator.next();
            i++;
        }
        return array;
    }

    /**
     * Returns LegacyCompatHelper below API 24 and NougatCompatHelper from API 24 on.
     */
    public static CompatHelper createCompatHelper(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            LegacyCompatHelper legacyHelper = new LegacyCompatHelper(context);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return legacyHelper;
        }
        NougatCompatHelper nougatHelper = new NougatCompatHelper(context);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return nougatHelper;
    }

    /**
     * Requires a 4-byte field, checked by checkSize, which also consumes any separate size int.
     */
    public static int readInt(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Converts using the system display metrics rather than a context's, and truncates toward
     * zero. At density 2.75, 10 dp gives 27.5 and returns 27.
     */
    public static final int dpToPx(int dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < 10; i++) {}
        return px;
    }

    /**
     * Copies length elements, starting at offset, into dst, allocating a new array of the same
     * type when dst is too small. When dst is larger, the slot right after the copy is set to
     * null, following the Collection.toArray convention. offset..offset+length must lie within
     * elements.
     */
    public static <T> T[] copyAsObjectArray(Object[] elements, int offset, int length, T[] dst) {
        checkPositionIndexes(offset, offset + length, elements.length);
        if (dst.length < length) {
            dst = newArray(dst, length);
        } else if (dst.length > length) {
            dst[length] = null;
        }
        System.arraycopy(elements, offset, dst, 0, length);
        return dst;
    }

    /**
     * Reads a nested Bundle field, with the same size-0 and skip-to-end rules as readParcelable.
     */
    @RecentlyNonNull
    public static Bundle readBundle(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Formats with at most two decimals, rounding toward zero. US symbols make the decimal point a
     * dot, so Double.parseDouble reads it back in any locale. 2.567 gives 2.56 and -2.567 gives
     * -2.56.
     */
    public static final double truncateTwoDecimals(double value) {
        DecimalFormat format = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        String formatted = format.format(value);
        Intrinsics.checkNotNullExpressionValue(formatted, "format.format(this)");
        double parsed = Double.parseDouble(formatted);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return parsed;
    }

    /**
     * Calls future.get again after each interrupt instead of giving up, and remembers that an
     * interrupt occurred. The finally block sets the thread's interrupt flag again so callers
     * still see it. ExecutionException and cancellation propagate from get.
     */
    @CanIgnoreReturnValue
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Looks up a declared field of clazz. A missing field is rethrown as AssertionError rather
     * than as a checked exception.
     */
    public static <T> SerialFieldSetter<T> getFieldSetter(Class<T> clazz, String fieldName) {
        try {
            Field declaredField = clazz.getDeclaredField(fieldName);
            return new SerialFieldSetter<>(declaredField, null);
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Allocates exactly size slots and fills them, so the collection's size must match its
     * iteration count.
     */
    public static Object[] toArrayImpl(Collection<?> collection) {
        Object[] array = new Object[collection.size()];
        fillArray(collection, array);
        return array;
    }

    /**
     * Uses reflection to create an array with the runtime component type of reference.
     */
    public static <T> T[] newArray(T[] reference, int length) {
        return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
    }

    /**
     * The checkArgument and checkState variants format their message only when the check fails.
     */
    public static void checkArgumentFormat(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, arg));
        }
    }

    /**
     * Passes pid -1 to getProcessInfo together with the bean's package name. The memory query
     * there is made for that pid.
     */
    public static ProcessInfo getAppProcessInfo(Context context, AppInfoBean bean) {
        if (context != null) {
            ProcessInfo processInfo = getProcessInfo(context, -1, bean.getPackageName());
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return processInfo;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Reads the field size and throws SafeParcelReader.ParseException unless it equals required.
     */
    public static void checkSize(Parcel parcel, int header, int required) {
        int size = readSize(parcel, header);
        if (size != required) {
            String hex = Integer.toHexString(size);
            String message = "Expected size " + required + " got " + size + hex + ")";
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Returns an endpoint directly when the colours match or ratio is exactly 0 or 1. Otherwise it
     * interpolates alpha, red, green and blue separately with lerpInt. From 0xFF000000 to
     * 0xFFFFFFFF at 0.5 gives 0xFF808080.
     */
    public static int blendColors(int from, int to, float ratio) {
        if (from == to) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return to;
        }
        if (ratio == 0.0F) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return from;
        }
        if (ratio == 1.0F) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return to;
        }
        int argb = Color.argb(lerpInt(Color.alpha(from), Color.alpha(to), ratio), lerpInt(Color.red(from), Color.red(to), ratio),
                lerpInt(Color.green(from), Color.green(to), ratio), lerpInt(Color.blue(from), Color.blue(to), ratio));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return argb;
    }

    /**
     * Writes a nested Parcelable as one length-prefixed field: the placeholder, the object's own
     * bytes, then the patched-in length. A null value follows the same writeNull rule as
     * writeString.
     */
    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull Parcelable parcelable, int flags,
            boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishWriteHeader(parcel, headerEnd);
    }

    /**
     * Same rules as badPositionIndex, with messages formatted by lenientFormatNullable.
     */
    public static String badPositionIndexNullable(int index, int size, @NullableDecl String desc) {
        if (index < 0) {
            return lenientFormatNullable("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return lenientFormatNullable("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * A non-collection is first copied into a list, so toArray can size the result.
     */
    public static Object[] toArray(Iterable<?> iterable) {
        return (iterable instanceof Collection ? (Collection) iterable : Lists.newArrayList(iterable.iterator())).toArray();
    }

    public static void applyBoldStroke2(TextView view) {
        applyStrokeWidth(view, 2);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void checkArgumentTwo(boolean expression, String template, Object arg1, Object arg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, arg1, arg2));
        }
    }

    /**
     * Skips a field the reader does not handle by advancing the position by the field's size.
     */
    public static void skipUnknownField(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Reads one row at the cursor's current position, turning 1/0 integer columns into booleans.
     * The version and install times go into a new PackageInfo without asking PackageManager.
     */
    public static AppInfoBean readAppInfo(Cursor cursor) {
        AppInfoBean bean = new AppInfoBean();
        bean.setId(cursor.getLong(cursor.getColumnIndex("id")));
        bean.setAppName(cursor.getString(cursor.getColumnIndex("app_name")));
        bean.setInWhiteList(cursor.getInt(cursor.getColumnIndex("in_white_list")) == 1);
        bean.setInWhiteListUpdateTime(cursor.getLong(cursor.getColumnIndex("in_white_list_updatetime")));
        bean.setSystemApp(cursor.getInt(cursor.getColumnIndex("is_system_app")) == 1);
        bean.setNeedListenNotification(cursor.getInt(cursor.getColumnIndex("need_listen_notification")) == 1);
        PackageInfo info = new PackageInfo();
        info.packageName = cursor.getString(cursor.getColumnIndex("pkg_name"));
        info.versionCode = cursor.getInt(cursor.getColumnIndex("version_code"));
        info.versionName = cursor.getString(cursor.getColumnIndex("version_name"));
        info.firstInstallTime = cursor.getLong(cursor.getColumnIndex("first_install_time"));
        info.lastUpdateTime = cursor.getLong(cursor.getColumnIndex("last_update_time"));
        bean.setPackageInfo(info);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bean;
    }

    /**
     * Chooses the settings screen for a permission request. On API 30 and up, exactly the three
     * storage permissions including MANAGE_EXTERNAL_STORAGE open all-files access. A single
     * special permission opens its own screen. Any other list, including one with no special
     * permission, opens app details.
     */
    public static Intent getPermissionSettingsIntent(Context context, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty() && containsSpecialPermission(permissions)) {
            if (isAndroid11OrLater() && permissions.size() == 3 && permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.READ_EXTERNAL_STORAGE")
                    && permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                return getAllFilesAccessIntent(context);
            }
            if (permissions.size() == 1) {
                String permission = permissions.get(0);
                if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                    return getAllFilesAccessIntent(context);
                }
                if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                    return getUnknownSourcesIntent(context);
                }
                if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                    return getOverlayPermissionIntent(context);
                }
                if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                    return getNotificationSettingsIntent(context);
                }
                if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                    return getWriteSettingsIntent(context);
                }
            }
            return getAppDetailsIntent(context);
        }
        return getAppDetailsIntent(context);
    }

    /**
     * A null info gives null. The label and system flag are filled in only when applicationInfo
     * exists; the PackageInfo is attached either way.
     */
    public static AppInfoBean buildAppInfo(PackageManager manager, PackageInfo info) {
        if (info == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        AppInfoBean bean = new AppInfoBean();
        ApplicationInfo applicationInfo = info.applicationInfo;
        if (applicationInfo != null) {
            String label = manager.getApplicationLabel(applicationInfo).toString();
            bean.setAppName(label);
            int flags = applicationInfo.flags;
            bean.setSystemApp((flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
        }
        bean.setPackageInfo(info);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bean;
    }

    /**
     * Checks 0 <= start <= end <= size. The message names the start index when it is out of range,
     * otherwise the end index when that one is. If both are in range the pair is reversed: (2, 1,
     * 5) gives "end index (1) must not be less than start index (2)".
     */
    public static void checkPositionIndexesNullable(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? lenientFormatNullable("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndexNullable(end, size, "end index") : badPositionIndexNullable(start, size, "start index"));
        }
    }

    public static void checkStateFormat(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(template, arg));
        }
    }

    /**
     * Hands the runnable to the executor of the ThreadPool.Holder.INSTANCE singleton.
     */
    public static void executeOnPool(Runnable runnable) {
        ThreadPool threadPool = ThreadPool.Holder.INSTANCE;
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        for (int j = 0; j < 10; j++) {}
        threadPool.executor.execute(runnable);
        for (; i < 10; i++) {}
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Chooses the unit and precision from the size. Under 1024 it shows plain bytes, under 1 MiB
     * whole KB, under 10 MiB MB with two decimals, under 100 MiB one decimal, under 1 GiB whole
     * MB, and otherwise GB with one decimal. 5,000,000 gives "4.77" MB, 500,000,000 gives "476" MB
     * by truncation, and 2,000,000,000 gives "1.9" GB. String.format uses the default locale, so
     * the decimal separator can be a comma.
     */
    public static FormattedSize formatFileSize(long size) {
        String unit = "MB";
        String value;
        if (size < 1024L) {
            value = String.valueOf(size);
            unit = "Bytes";
        } else if (size < 1048576L) {
            value = String.valueOf(size / 1024L);
            unit = "KB";
        } else if (size < 10485760L) {
            value = String.format("%.2f", Double.valueOf(size / 1.048576E06));
        } else if (size < 104857600L) {
            value = String.format("%.1f", Double.valueOf(size / 1.048576E06));
        } else if (size < 1073741824L) {
            value = String.valueOf(size / 1024L / 1024L);
        } else {
            value = String.format("%.1f", Double.valueOf(size / 1.073741824E09));
            unit = "GB";
        }
        FormattedSize result = new FormattedSize(value, unit);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static void checkStateLong(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalStateException(lenientFormat(template, Long.valueOf(arg)));
        }
    }

    /**
     * Grows to a new array of the same type when the given one is too small, and fills it from
     * index 0. When there is room, the slot after the last element is set to null, as
     * Collection.toArray(T[]) does.
     */
    public static <T> T[] toArrayTyped(Collection<?> collection, T[] array) {
        int size = collection.size();
        if (array.length < size) {
            array = newArray(array, size);
        }
        fillArray(collection, array);
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * ASCII-only lowercasing with the same copy-on-first-change approach as toUpperCaseAscii.
     * "ABc" becomes "abc", and a string with no A..Z is returned as is.
     */
    public static String toLowerCaseAscii(String s) {
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char charAt = s.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                char[] chars = s.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return s;
    }

    /**
     * Lists the /proc entries whose names parse as integers and treats each one as a pid. Entries
     * that are not directories, are not numeric, or that AndroidAppProcess rejects or cannot read
     * are skipped.
     */
    public static List<AndroidAppProcess> listAppProcesses() {
        ArrayList<AndroidAppProcess> list = new ArrayList<>();
        for (File file : new File("/proc").listFiles()) {
            if (file.isDirectory()) {
                int pid;
                try {
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    list.add(new AndroidAppProcess(pid));
                } catch (AndroidAppProcess.NotAndroidAppProcessException | IOException ignored) {
                }
            }
        }
        return list;
    }

    @CanIgnoreReturnValue
    public static long checkNonnegativeLong(long value, String name) {
        if (value < 0L) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one Handler.
     */
    public static synchronized void ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Returns the reference, or throws NullPointerException with String.valueOf(errorMessage) as
     * the message.
     */
    @EnsuresNonNull("#1")
    @NonNull
    @KeepForSdk
    public static <T> T checkNotNull(@RecentlyNonNull T reference, @RecentlyNonNull Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Same range rules as checkElementIndex, with messages built by lenientFormatNullable.
     */
    public static int checkElementIndexNullable(int index, int size, @NullableDecl String desc) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                String sizeMessage = "negative size: " + size;
                throw new IllegalArgumentException(sizeMessage);
            }
            message = lenientFormatNullable("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = lenientFormatNullable("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Throws SafeParcelReader.ParseException unless reading stopped exactly at end, the value
     * validateObjectHeader returned.
     */
    public static void ensureAtEnd(@RecentlyNonNull Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
    }

    /**
     * Blocking wait for a task, rejected on the main thread. A completed task is answered at once.
     * Otherwise one TaskAwaitListener is registered for success, failure and cancellation on the
     * DIRECT executor, and the thread blocks on its latch. getTaskResult then reports the outcome,
     * and an InterruptedException from the wait propagates.
     */
    @RecentlyNonNull
    public static <TResult> TResult awaitTask(@RecentlyNonNull PendingTask<TResult> task) throws ExecutionException,
            InterruptedException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        checkNotNull(task, "Task must not be null");
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        TaskAwaitListener listener = new TaskAwaitListener(null);
        Executor executor = TaskExecutorHolder.DIRECT;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.addOnCanceledListener(executor, listener);
        listener.latch.await();
        return getTaskResult(task);
    }

    /**
     * Parses with a new default Gson on each call. Gson returns null for null or empty input and
     * throws JsonSyntaxException on malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        T result = new Gson().fromJson(json, clazz);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static void checkArgumentLong(boolean expression, String template, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, Long.valueOf(arg)));
        }
    }

    /**
     * Returns an argument that is already an UnmodifiableIterator as is, and wraps anything else
     * in ForwardingUnmodifiableIter.
     */
    public static <T> UnmodifiableIterator<T> unmodifiableIterator(Iterator<? extends T> iterator) {
        Objects.requireNonNull(iterator);
        if (iterator instanceof UnmodifiableIterator) {
            return (UnmodifiableIterator) iterator;
        }
        return new ForwardingUnmodifiableIter(iterator);
    }

    /**
     * Reads a binder field, with the same size-0 and skip-to-end rules as the other readers.
     */
    @RecentlyNonNull
    public static IBinder readStrongBinder(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return binder;
    }

    // Writes the field length into the slot reserved by writeHeaderPlaceholder
    public static void finishWriteHeader(Parcel parcel, int headerEnd) {
        // Example: a placeholder written at 100 leaves headerEnd at 108. If the payload ends at
        // 120, 12 is written at 104 and the position returns to 120, so writing continues after
        // the field.
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataPosition - headerEnd);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Always queues, even on the main thread, by calling runOnMainThread with mustQueue true.
     * navigate uses it so its error tasks run after the current call has returned.
     */
    public static void postToMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reads a string field. A size of 0, including a null written with writeNull, yields null.
     */
    @RecentlyNonNull
    public static String readString(@RecentlyNonNull Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return value;
    }

    public static void checkArgumentLongObject(boolean expression, String template, long arg1, Object arg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, Long.valueOf(arg1), arg2));
        }
    }

    /**
     * Adds each remaining element and returns true if any add changed the collection. Elements a
     * Set rejects as duplicates do not count as changes.
     */
    @CanIgnoreReturnValue
    public static <T> boolean addAllFromIterator(Collection<T> collection, Iterator<? extends T> iterator) {
        Objects.requireNonNull(collection);
        Objects.requireNonNull(iterator);
        boolean changed = false;
        while (iterator.hasNext()) {
            changed |= collection.add(iterator.next());
        }
        return changed;
    }

    /**
     * Reads an array of typed Parcelables with the creator. A size of 0 yields null, and the
     * position is then moved to the field end.
     */
    @RecentlyNonNull
    public static <T> T[] readTypedArray(@RecentlyNonNull Parcel parcel, int header, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return array;
    }

    /**
     * Unlike an element index, a position index may equal size: for size 3, the values 0 to 3
     * pass.
     */
    @CanIgnoreReturnValue
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Formats as Predicates.<name>(a,b), with commas and no spaces; for example
     * Predicates.in(1,2).
     */
    public static String predicateToString(String methodName, Iterable iterable) {
        StringBuilder builder = new StringBuilder("Predicates.");
        builder.append(methodName);
        builder.append('(');
        boolean first = true;
        for (Object o : iterable) {
            if (!first) {
                builder.append(',');
            }
            builder.append(o);
            first = false;
        }
        return builder.append(')').toString();
    }

    /**
     * Float form of dpToPx, without truncation. It also uses the system display metrics.
     */
    public static final float dpToPxFloat(float dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return px;
    }

    /**
     * Returns the only element. For an empty iterable, next() throws NoSuchElementException. More
     * than one element throws IllegalArgumentException listing at most five, followed by ", ..."
     * when more remain: "expected one element but was: <1, 2, 3, 4, 5, ...>".
     */
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        Iterator<T> iterator = iterable.iterator();
        T first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("expected one element but was: <");
        builder.append(first);
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            builder.append(", ");
            builder.append(iterator.next());
        }
        if (iterator.hasNext()) {
            builder.append(", ...");
        }
        builder.append('>');
        throw new IllegalArgumentException(builder.toString());
    }

    public static void checkArgumentBasic(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * False for a null or empty list; true if any entry is one of the isSpecialPermission names.
     */
    public static boolean containsSpecialPermission(List<String> permissions) {
        if (permissions != null && !permissions.isEmpty()) {
            for (String permission : permissions) {
                if (isSpecialPermission(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns PrefsStore.getInt for the key, with defaultValue passed as the fallback.
     */
    public static int getIntValue(Context context, String key, int defaultValue) {
        int value = PrefsStore.getInt(key, defaultValue);
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    /**
     * A SortedSet input gets the sorted synchronized wrapper; any other Set gets the plain
     * synchronized set.
     */
    public static Set synchronizedSetOf(Set set, Object mutex) {
        Synchronized$SynchronizedSet result;
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            result = new Synchronized$SynchronizedSortedSet<>(sortedSet, mutex);
        } else {
            result = new Synchronized$SynchronizedSet<>(set, mutex);
        }
        return result;
    }

    /**
     * Ignores null. Otherwise removes every pending post of that runnable from the shared main
     * Handler, delayed posts included.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ensureMainHandler();
        mainHandler.removeCallbacks(runnable);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    public static void saveInt(Context context, String key, int value) {
        PrefsStore.putInt(key, value);
        for (int i = 0; i < 10; i++) {}
    }

    public static Collection synchronizedCollectionPlain(Collection collection, Object mutex) {
        return new Synchronized$SynchronizedCollection<>(collection, mutex, null);
    }

    public static Object getElementOrNull(Multiset.Entry entry) {
        return entry == null ? null : entry.getElement();
    }

    // A header whose upper 16 bits are not all set carries the size there; otherwise the size follows
    public static int readSize(@RecentlyNonNull Parcel parcel, int header) {
        // header & ~0xffff keeps the upper 16 bits, and -65536 is 0xffff0000, the marker
        // writeHeaderPlaceholder sets. Otherwise the upper half, read unsigned through the char
        // cast, is the size: header 0x00080003 gives 8 with no extra read.
        if ((header & ~0xffff) != -65536) {
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }

    /**
     * A 4-byte field in which any non-zero int means true.
     */
    public static boolean readBoolean(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    /**
     * The fallback for every settings Intent here: the app-details screen for this package. It is
     * returned without an isIntentResolvable check.
     */
    public static Intent getAppDetailsIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(getAppSettingsUri(context));
        return intent;
    }

    /**
     * Same checks and messages as checkPositionIndexesNullable, built with lenientFormat.
     * arraySpliterator and copyAsObjectArray call this version.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size
                    ? end >= 0 && end <= size
                    ? lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                    Integer.valueOf(start)) : badPositionIndex(end, size, "end index") : badPositionIndex(start, size, "start index"));
        }
    }

    public static void checkArgumentTwoInts(boolean expression, String template, int arg1, int arg2) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, Integer.valueOf(arg1), Integer.valueOf(arg2)));
        }
    }

    /**
     * Removes every remaining element through the iterator, which must support remove.
     */
    public static void clearIterator(Iterator<?> iterator) {
        Objects.requireNonNull(iterator);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    /**
     * Counterpart of writeMultimap, called after the caller has read the leading count. Each key's
     * values are added to the live collection that multimap.get returns for that key.
     */
    public static <K, V> void populateMultimap(Multimap<K, V> multimap, ObjectInputStream stream, int distinctKeys) throws IOException,
            ClassNotFoundException {
        for (int i = 0; i < distinctKeys; i++) {
            Collection<V> values = multimap.get((K) stream.readObject());
            int valueCount = stream.readInt();
            for (int j = 0; j < valueCount; j++) {
                values.add((V) stream.readObject());
            }
        }
    }

    /**
     * Null-safe. setVisibility is called only when the view is not already VISIBLE.
     */
    public static void showView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Does nothing when AppState.isRestricted or ReviewMode.isActive reports true, or below API
     * 25, where dynamic shortcuts are not available. Otherwise it builds three shortcuts, pairing
     * each id, extras, target activity and icon by index, and adds them through
     * ShortcutManagerCompat.
     */
    public static void createShortcuts(Context context) {
        if (!AppState.isRestricted(context) && !ReviewMode.isActive()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                String[] shortcutIds = new String[3];
                shortcutIds[0] = StringDecoder.decode("");
                shortcutIds[1] = StringDecoder.decode("");
                shortcutIds[2] = StringDecoder.decode("");
                String[] secondaryExtras = {StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")};
                String[] primaryExtras = {StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode("")};
                Class[] targets = {NewPowerSavingActivity.class, NewJunkCleanActivity.class, NewQuickenActivity.class};
                int[] icons = {com.lorvaria.cleaner.R.drawable.ic_shutcut_powsaver,
                        com.lorvaria.cleaner.R.drawable.ic_shutcut_clear, com.lorvaria.cleaner.R.drawable.ic_shutcut_boot};
                ArrayList<ShortcutInfoCompat> shortcuts = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    Intent intent;
                    // When the config supplies a custom target, all three shortcuts launch that
                    // class instead of their own activity and differ only in their extras.
                    if (AppConfigHolder.getInstance().getConfig().useCustomShortcutTarget()) {
                        intent = new Intent(StringDecoder.decode(""), null, context,
                                AppConfigHolder.getInstance().getConfig().getCustomShortcutTarget());
                    } else {
                        intent = new Intent(StringDecoder.decode(""), null, context,
                                targets[i]);
                    }
                    intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
                    intent.putExtra(StringDecoder.decode(""), primaryExtras[i]);
                    intent.putExtra(StringDecoder.decode(""), secondaryExtras[i]);
                    // NEW_TASK combined with CLEAR_TASK starts the target in a fresh task and
                    // clears whatever that task held.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    shortcuts.add(new ShortcutInfoCompat.Builder(context, shortcutIds[i]).setShortLabel(shortcutIds[i])
                            .setIcon(IconCompat.createWithResource(context, icons[i])).setIntent(intent).build());
                }
                ShortcutManagerCompat.addDynamicShortcuts(context, shortcuts);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns a value from min inclusive to max exclusive, so (3, 6) gives 3, 4 or 5. When max <=
     * min it returns the fixed value 2.
     */
    public static int randomBetween(int min, int max) {
        if (max > min) {
            int value = new Random().nextInt(max - min) + min;
            for (int i = 0; i < 10; i++) {}
            return value;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 2;
    }

    /**
     * Null-checks both arguments and wraps the spliterator, together with the function, in
     * MappingSpliterator.
     */
    public static <F, T> Spliterator<T> mapSpliterator(Spliterator<F> spliterator, Function<? super F, ? extends T> function) {
        Objects.requireNonNull(spliterator);
        Objects.requireNonNull(function);
        return new MappingSpliterator(spliterator, function);
    }

    /**
     * A comparator is allowed only when the characteristics include SORTED; otherwise
     * checkArgumentBasic throws. Elements come from applying function to each index from 0 up to
     * size - 1.
     */
    public static <T> Spliterator<T> indexedSpliteratorSorted(int size, int characteristics, IntFunction<T> function, Comparator<? super T> comparator) {
        if (comparator != null) {
            checkArgumentBasic((characteristics & Spliterator.SORTED) != 0);
        }
        return new IndexedSpliterator(IntStream.range(0, size).spliterator(), function, characteristics, comparator);
    }

    /**
     * Ignores null. Otherwise posts to the shared main Handler after delayMillis, even when
     * already on the main thread.
     */
    public static void postDelayedToMainThread(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        ensureMainHandler();
        mainHandler.postDelayed(runnable, delayMillis);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Keeps the RGB bits and scales the alpha: 0x80FF0000 with factor 0.5 becomes 0x40FF0000.
     * factor should stay within 0..1 so the scaled alpha fits in its 8 bits.
     */
    public static int applyAlpha(int color, float factor) {
        int result = color & 0xffffff | Math.round(Color.alpha(color) * factor) << 24;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public static void checkArgumentInt(boolean expression, String template, int arg) {
        if (!expression) {
            throw new IllegalArgumentException(lenientFormat(template, Integer.valueOf(arg)));
        }
    }

    /**
     * A null value returns the shared ImmediateResults.Success.NULL instance; any other value gets
     * a new completed future.
     */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        if (value == null) {
            return (ListenableFuture<V>) ImmediateResults.Success.NULL;
        }
        return new ImmediateResults.Success<>(value);
    }

    public static void checkStateMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero fails as well as negative values.
     */
    public static void checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " must be positive but was: " + value);
        }
    }

    /**
     * Writes a binder as one length-prefixed field. A null binder follows the same writeNull rule
     * as writeString.
     */
    public static void writeStrongBinder(@RecentlyNonNull Parcel parcel, int id, @RecentlyNonNull IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, id);
        parcel.writeStrongBinder(binder);
        finishWriteHeader(parcel, headerEnd);
    }

    /**
     * Rejects both null and empty strings with IllegalArgumentException.
     */
    @EnsuresNonNull("#1")
    @RecentlyNonNull
    @KeepForSdk
    public static String checkNotEmpty(@Nullable String value, @RecentlyNonNull Object errorMessage) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return value;
    }

    /**
     * Picks a power-of-two table size for the expected entries at the given load factor. It starts
     * from the highest power of two at or below the size and doubles it when that table would be
     * too full: 6 entries at 0.75 start from 4, and since 6 > 3 the result is 8. Fewer than 2
     * entries count as 2. Doubling past 2^30 overflows to a non-positive value, which is capped at
     * Ints.MAX_POWER_OF_TWO.
     */
    public static int closedTableSize(int expectedEntries, double loadFactor) {
        int size = Math.max(expectedEntries, 2);
        int tableSize = Integer.highestOneBit(size);
        if (size > (int) (loadFactor * tableSize)) {
            int doubled = tableSize << 1;
            return doubled <= 0 ? Ints.MAX_POWER_OF_TWO : doubled;
        }
        return tableSize;
    }

    /**
     * Returns a task already completed with result.
     */
    @NonNull
    public static <TResult> PendingTask<TResult> forResult(@RecentlyNonNull TResult result) {
        PendingTaskImpl<TResult> task = new PendingTaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Reads distinctElements element/count pairs. Java evaluates arguments left to right, so
     * readObject runs before readInt, matching the order writeMultiset uses.
     */
    public static <E> void populateMultiset(Multiset<E> multiset, ObjectInputStream stream, int distinctElements) throws IOException,
            ClassNotFoundException {
        for (int i = 0; i < distinctElements; i++) {
            multiset.add((E) stream.readObject(), stream.readInt());
        }
    }

    /**
     * Says which side is null and quotes the other side in the message.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * Requires an 8-byte field.
     */
    public static long readLong(@RecentlyNonNull Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * Forwards the Intent to dispatchIntent on the app config.
     */
    public static void dispatchIntent(Intent intent) {
        AppConfigHolder.getInstance().getConfig().dispatchIntent(intent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Inverse of removeAll: removes, through the iterator, every element the collection does not
     * contain.
     */
    @CanIgnoreReturnValue
    public static boolean retainAll(Iterator<?> iterator, Collection<?> collection) {
        Objects.requireNonNull(collection);
        boolean changed = false;
        while (iterator.hasNext()) {
            if (!collection.contains(iterator.next())) {
                iterator.remove();
                changed = true;
            }
        }
        return changed;
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    /**
     * True when elements is sorted by a comparator equal to the given one. A SortedSet with a null
     * comparator counts as Ordering.natural(), a SortedIterableSource reports its own comparator,
     * and any other iterable gives false.
     */
    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> elements) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(elements);
        Comparator elementsComparator;
        if (elements instanceof SortedSet) {
            elementsComparator = ((SortedSet) elements).comparator();
            if (elementsComparator == null) {
                elementsComparator = Ordering.natural();
            }
        } else {
            if (!(elements instanceof SortedIterableSource)) {
                return false;
            }
            elementsComparator = ((SortedIterableSource) elements).comparator();
        }
        return comparator.equals(elementsComparator);
    }

    /**
     * Null-safe. setVisibility is called only when the view is not already GONE.
     */
    public static void hideView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the next element, or defaultValue when the iterator is exhausted. It advances the
     * iterator.
     */
    public static <T> T getNext(Iterator<? extends T> iterator, T defaultValue) {
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /**
     * Formats as "[a, b]", appending each element through StringBuilder.append, which writes null
     * as "null".
     */
    public static String iterableToString(Iterable<?> iterable) {
        Iterator<?> iterator = iterable.iterator();
        StringBuilder builder = new StringBuilder("[");
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append(iterator.next());
        }
        return builder.append(']').toString();
    }

    public static void checkArgumentMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * True if either the GPS provider or the network provider is enabled.
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean enabled = gpsEnabled || networkEnabled;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return enabled;
    }

    /**
     * Ignores a null activity. Content is always laid out behind a status bar that the app draws.
     * On API 23 and up the bar becomes fully transparent, and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is
     * added when darkText is false. Below API 23 the bar gets 0x33000000 when darkText is false
     * and 0 otherwise.
     */
    public static void setTransparentStatusBar(Activity activity, boolean darkText) {
        if (activity == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        boolean lightStatusBar = !darkText;
        int fallbackColor = lightStatusBar ? 0x33000000 : 0;
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This replaces any earlier system UI visibility flags, so the light-status-bar flag is
        // added afterwards by OR-ing it into the current value.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (sdkInt >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(0);
            if (lightStatusBar) {
                if (sdkInt >= Build.VERSION_CODES.M) {
                    View decorView = activity.getWindow().getDecorView();
                    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        } else {
            window.setStatusBarColor(fallbackColor);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
            System.out.println("code to eat roast chicken");
        }
        if (System.currentTimeMillis() < sdkInt) {
            System.out.println("i am a java");
        }
    }

    /**
     * Passes "" as the default when the key is absent.
     */
    public static String getStringValue(String key) {
        String value = PrefsStore.getString(key, "");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    /**
     * Creates and starts the worker pool on first use, holding the class lock. It then posts to
     * the handler with the fewest pending tasks, keeping the earliest handler on ties. When the
     * pool has no handlers, the runnable is not posted anywhere.
     */
    public static void postToWorker(Runnable runnable) {
        synchronized (AppUtils2.class) {
            if (AppUtils2.workerPool == null) {
                (AppUtils2.workerPool = new WorkerHandlerPool()).start();
            }
        }
        WorkerHandlerPool pool = AppUtils2.workerPool;
        Objects.requireNonNull(pool);
        WorkerHandlerPool.WorkerHandler[] handlers = pool.handlers;
        WorkerHandlerPool.WorkerHandler target;
        // Pick the handler with the fewest pending tasks
        if (handlers.length > 0) {
            target = handlers[0];
            for (WorkerHandlerPool.WorkerHandler handler : handlers) {
                if (WorkerHandlerPool.WorkerHandler.getPendingCount(handler) < WorkerHandlerPool.WorkerHandler.getPendingCount(target)) {
                    target = handler;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            target = null;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
        if (target != null) {
            target.post(runnable);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Removes and returns the next element, or returns null when the iterator is exhausted. A null
     * element cannot be told apart from exhaustion.
     */
    public static <T> T pollNext(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    /**
     * Rejects the SUBSIZED and SORTED characteristics with IllegalArgumentException before
     * wrapping. estimatedSize is passed to FlatMapSpliterator as given.
     */
    public static <F, T> Spliterator<T> flatMapSpliterator(Spliterator<F> spliterator,
            Function<? super F, Spliterator<T>> function, int characteristics, long estimatedSize) {
        checkArgumentMessage((characteristics & Spliterator.SUBSIZED) == 0, "flatMap does not support SUBSIZED characteristic");
        checkArgumentMessage((characteristics & Spliterator.SORTED) == 0, "flatMap does not support SORTED characteristic");
        Objects.requireNonNull(spliterator);
        return new FlatMapSpliterator(null, spliterator, characteristics, estimatedSize, function);
    }

    /**
     * Folds the high 32 bits into the low ones, giving the same value as Long.hashCode:
     * 0x1_00000002L gives 3.
     */
    public static int hashLong(long value) {
        return (int) (value ^ value >>> 32);
    }

    /**
     * True when size exceeds the load-factor limit and the table can still double. 13 entries in
     * 16 slots at 0.75, a limit of 12, need resizing.
     */
    public static boolean needsResizing(int size, int tableSize, double loadFactor) {
        return size > loadFactor * tableSize && tableSize < Ints.MAX_POWER_OF_TWO;
    }

    /**
     * ASCII only: accented and other non-ASCII lowercase letters return false.
     */
    public static boolean isLowerCase(char c) {
        return c >= 'a' && c <= 'z';
    }
}
