/*
 * Robolectric tests for the static helpers imported from AppUtils2. They cover safe-parcel field
 * writing and reading, pending tasks and future helpers, status-bar, text, colour and view
 * helpers, dp conversion, and main-thread and worker posting. All of them share the single main
 * looper of the test process. Posted main-thread work does not run until a test drains that looper
 * with idle() or idleFor(), so each test controls exactly when queued work runs. Static helper
 * state such as budgetFactor is set in one test and stays set for the rest of the run.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.AppUtils2.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.lorvaria.base.R;
import java.io.IOException;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** C2 safe-parcel fields, C6 tasks, C8 screen and text, C11 threads, C12 navigation. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs every task that is already due on the main looper. Callbacks posted by the code under
     * test stay queued until this is called.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * Expects r to throw a ParseException whose message starts with the given text followed by "
     * Parcel". The fail() inside the try throws an AssertionError, which is not a ParseException,
     * so a call that does not throw is not hidden by the catch.
     */
    static void parseError(String start, Runnable r) {
        try { r.run(); fail(); } catch (ParseException e) { assertTrue(e.getMessage(), e.getMessage().startsWith(start + " Parcel")); }
    }

    /**
     * Target type for fromJson: the "name" key of the JSON fills the package-private field.
     */
    public static class Bean { String name; }

    @Test public void safeParcelFieldsRoundTrip() {
        Parcel p = Parcel.obtain();
        // Keeps the position of the outer object header so that finishWriteHeader can patch in the
        // object's size once all of its fields are written.
        int object = writeHeaderPlaceholder(p, 0x4f45);
        writeString(p, 1, "héllo", false);
        writeParcelable(p, 2, new Intent("act"), 0, false);
        writeParcelableArray(p, 3, new Intent[]{new Intent("a"), null}, 0, false);
        IBinder binder = new Binder();
        writeStrongBinder(p, 4, binder, false);
        writeString(p, 5, null, true);
        // Hand-made field headers: the field id is in the low 16 bits and the size is in the high
        // 16 bits. Here field 6 has size 4 and holds the int 7; the next line's field 7 has size 8
        // and holds a long.
        p.writeInt((4 << 16) | 6); p.writeInt(7);
        p.writeInt((8 << 16) | 7); p.writeLong(1L << 40);
        // Field 8 is written through a placeholder header and filled in afterwards. Later in the
        // test, skipUnknownField must step over it by the size recorded in that header.
        int array = writeHeaderPlaceholder(p, 8); p.writeIntArray(new int[]{3}); finishWriteHeader(p, array);
        finishWriteHeader(p, object);
        p.setDataPosition(0);
        // validateObjectHeader is expected to return the end position of the object, which
        // ensureAtEnd checks further down. Every read that follows first takes the next header int
        // and then passes it to the matching reader.
        int end = validateObjectHeader(p);
        assertEquals("héllo", readString(p, p.readInt()));
        assertEquals("act", readParcelable(p, p.readInt(), Intent.CREATOR).getAction());
        Intent[] intents = readTypedArray(p, p.readInt(), Intent.CREATOR);
        assertTrue(intents[0].getAction().equals("a") && intents[1] == null);
        assertSame(binder, readStrongBinder(p, p.readInt()));
        assertNull(readBundle(p, p.readInt()));
        assertEquals(7, readInt(p, p.readInt()));
        int longHeader = p.readInt();
        // readBoolean must reject the size-8 header without moving the position. The next line
        // reads the same 8 bytes as a long.
        parseError("Expected size 4 got 88)", () -> readBoolean(p, longHeader));
        assertEquals(1L << 40, readLong(p, longHeader));
        skipUnknownField(p, p.readInt());
        // All fields have been read or skipped, so the position is exactly at the object's end.
        ensureAtEnd(p, end);
        // An allowed end of 0 lies behind the current position, so this counts as an overread.
        parseError("Overread allowed size end=0", () -> ensureAtEnd(p, 0));
        // The high half is 0xfffe rather than the 0xffff marker, so it is taken as the size itself
        // and no extra int is read.
        assertEquals(0xfffe, readSize(p, 0xfffe0003));
        // The size half is the 0xffff marker, but the id 0x0001 is not the object header id, so
        // validation fails on the id.
        p.setDataPosition(0); p.writeInt(0xffff0001); p.writeInt(0);
        p.setDataPosition(0);
        parseError("Expected object header. Got 0xffff0001", () -> validateObjectHeader(p));
        // Here the id is right and the size marker makes the next int, 1000, the size. The start
        // is 8, after the two ints, and the end of 1008 lies far beyond the parcel's data, so the
        // test expects a rejection.
        p.setDataPosition(0); p.writeInt(0xffff4f45); p.writeInt(1000);
        p.setDataPosition(0);
        parseError("Size read is invalid start=8 end=1008", () -> validateObjectHeader(p));
        p.recycle();
    }

    @Test public void tasksAndFutures() throws Exception {
        // The callable should not run until the main looper is drained. After idle() it reports
        // that it ran on the main looper.
        PendingTask<Boolean> task = callAsync(() -> Looper.myLooper() == Looper.getMainLooper());
        assertFalse(task.isComplete());
        idle();
        assertTrue(getTaskResult(task));
        PendingTask<String> failing = callAsync(() -> { throw new IOException("disk"); });
        idle();
        // A checked exception thrown by the callable comes back from getTaskResult wrapped in an
        // ExecutionException, with the original as its cause.
        assertEquals("disk", assertThrows(ExecutionException.class, () -> getTaskResult(failing)).getCause().getMessage());
        PendingTaskImpl<Integer> cancelled = new PendingTaskImpl<>(), later = new PendingTaskImpl<>();
        cancelled.cancel();
        assertThrows(CancellationException.class, () -> getTaskResult(cancelled));
        // The test thread is the main looper thread, and awaitTask is expected to refuse to block
        // there even for a task that is already complete.
        assertThrows(IllegalStateException.class, () -> awaitTask(forResult(1)));
        // On a separate thread, awaitTask is expected to block until the task gets a result.
        FutureTask<Integer> waiter = new FutureTask<>(() -> awaitTask(later));
        new Thread(waiter).start();
        // The 100 ms sleep only gives the waiter time to start blocking. It does not prove that it
        // is blocked.
        Thread.sleep(100);
        assertFalse(waiter.isDone());
        later.setResult(42);
        assertEquals(42, (int) waiter.get(5, TimeUnit.SECONDS));
        assertEquals("v", getDone(immediateFuture("v")));
        assertThrows(IllegalStateException.class, () -> getDone(new CompletableFuture<>()));
        CompletableFuture<String> future = new CompletableFuture<>();
        // The interrupt flag is set before waiting. getUninterruptibly must still wait for the
        // late value, and the flag must still be set afterwards.
        Thread.currentThread().interrupt();
        new Thread(() -> { SystemClock.sleep(50); future.complete("late"); }).start();
        assertEquals("late", getUninterruptibly(future));
        // Thread.interrupted() both checks the flag and clears it, so the interrupt does not leak
        // into later tests.
        assertTrue(Thread.interrupted());
    }

    @Test public void statusBarTextAndViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = new FrameLayout(activity);
        activity.setContentView(root);
        // The root view is the content view, so the expected fitsSystemWindows setting lands on
        // it.
        setStatusBarStyle(activity, Color.WHITE);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue(root.getFitsSystemWindows());
        setTransparentStatusBar(activity, false);
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.getWindow().getDecorView().getSystemUiVisibility());
        TextView text = new TextView(app);
        applyBoldStroke2(text);
        assertEquals(2f, text.getPaint().getStrokeWidth(), 0);
        // Only checks that applying the font does not throw.
        applyDinFont(text);
        SpannableStringBuilder spans = makeSpannableStringByColor("Free 12.5MB!", "#FF0000");
        assertEquals(5, spans.getSpans(0, spans.length(), ForegroundColorSpan.class).length);
        // Blending half-way between red (255,0,0) and blue (0,0,255) gives 127.5 on each channel.
        // The test expects this to become 128.
        assertEquals(Color.argb(255, 128, 0, 128), blendColors(Color.RED, Color.BLUE, 0.5f));
        // An alpha of 0xff times 0.5 is 127.5, which is expected to become 0x80 while the RGB part
        // stays unchanged.
        assertEquals(0x80123456, applyAlpha(0xff123456, 0.5f));
        // budgetFactor is static, so the value 10 stays in effect for the rest of the run.
        budgetFactor = 10f;
        float[] split = splitRandomFloats(3);
        assertEquals(2f, split[0] + split[1] + split[2], 1e-5);
        assertEquals(2, randomBetween(5, 5));
        assertNotNull(createCompatHelper(app).getLocale());
        assertEquals("n", fromJson("{\"name\":\"n\"}", Bean.class).name);
        View view = new View(app);
        hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        setFlowBackgroundDefault(view, 0, 0f, 0f, 1);
        assertEquals(R.drawable.shape_home_flow_bg, shadowOf(view.getBackground()).getCreatedFromResId());
        // A duration scale of 0 is set first, so that disableAnimatorScale has to restore it to 1.
        ValueAnimator.setDurationScale(0f);
        disableAnimatorScale();
        assertEquals(1f, ValueAnimator.getDurationScale(), 0);
        FragmentActivity fragments = Robolectric.buildActivity(FragmentActivity.class).get();
        // The activity is only built, not created. findFragmentActivity is expected to unwrap the
        // ContextWrapper to reach it.
        assertSame(fragments, findFragmentActivity(new ContextWrapper(fragments)));
    }

    @Config(qualifiers = "xhdpi")
    @Test public void dpUseTheDisplayDensity() {
        // The xhdpi qualifier gives a density of 2, so 10 dp is 20 px.
        assertEquals(20, dpToPx(10));
    }

    @Test public void threadsAndNavigation() throws Exception {
        List<String> ran = new ArrayList<>();
        // Called on the main thread with false, the runnable runs at once. With true, it is posted
        // and waits for the looper.
        runOnMainThread(() -> ran.add("now"), false);
        runOnMainThread(() -> ran.add("queued"), true);
        Runnable removed = () -> ran.add("removed");
        postDelayedToMainThread(removed, 100);
        postDelayedToMainThread(() -> ran.add("delayed"), 1000);
        // Removed before its 100 ms delay comes due, so it never runs.
        removeMainCallbacks(removed);
        assertEquals(List.of("now"), ran);
        // Advancing the clock by one second runs the queued task and the one delayed by exactly
        // 1000 ms, in posting order.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("now", "queued", "delayed"), ran);
        postToWorker(() -> { });
        WorkerHandlerPool.WorkerHandler[] workers = workerPool.handlers;
        CountDownLatch release = new CountDownLatch(1), done = new CountDownLatch(2);
        // Keeps worker 0 busy until release is counted down.
        workers[0].post(() -> { try { release.await(); } catch (InterruptedException ignored) { } });
        Looper[] ranOn = new Looper[1];
        // Worker 0 is busy, so the test expects this task to be run by another worker thread whose
        // looper differs.
        postToWorker(() -> { ranOn[0] = Looper.myLooper(); done.countDown(); });
        executeOnPool(done::countDown);
        // Both the worker task and the pool task must count down within 5 seconds.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(workers[0].getLooper(), ranOn[0]);
        // Frees worker 0 so that its thread is not left blocked.
        release.countDown();
        // no generated route table under Robolectric: ARouter reports the path lost and the error task shows
        navigate("/cleaner/quicken", app);
        idle();
        assertEquals("This page cannot be opened", ShadowToast.getTextOfLatestToast());
    }
}
