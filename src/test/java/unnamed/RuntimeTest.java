package unnamed;

import static org.junit.Assert.*;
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

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    static void parseError(String start, Runnable r) {
        try { r.run(); fail(); } catch (ParseException e) { assertTrue(e.getMessage(), e.getMessage().startsWith(start + " Parcel")); }
    }

    public static class Bean { String name; }

    @Test public void safeParcelFieldsRoundTrip() {
        Parcel p = Parcel.obtain();
        int object = AppUtils2.writeHeaderPlaceholder(p, 0x4f45);
        AppUtils2.writeString(p, 1, "héllo", false);
        AppUtils2.writeParcelable(p, 2, new Intent("act"), 0, false);
        AppUtils2.writeParcelableArray(p, 3, new Intent[]{new Intent("a"), null}, 0, false);
        IBinder binder = new Binder();
        AppUtils2.writeStrongBinder(p, 4, binder, false);
        AppUtils2.writeString(p, 5, null, true);
        p.writeInt((4 << 16) | 6); p.writeInt(7);
        p.writeInt((8 << 16) | 7); p.writeLong(1L << 40);
        int array = AppUtils2.writeHeaderPlaceholder(p, 8); p.writeIntArray(new int[]{3}); AppUtils2.finishWriteHeader(p, array);
        AppUtils2.finishWriteHeader(p, object);
        p.setDataPosition(0);
        int end = AppUtils2.validateObjectHeader(p);
        assertEquals("héllo", AppUtils2.readString(p, p.readInt()));
        assertEquals("act", AppUtils2.readParcelable(p, p.readInt(), Intent.CREATOR).getAction());
        Intent[] intents = AppUtils2.readTypedArray(p, p.readInt(), Intent.CREATOR);
        assertTrue(intents[0].getAction().equals("a") && intents[1] == null);
        assertSame(binder, AppUtils2.readStrongBinder(p, p.readInt()));
        assertNull(AppUtils2.readBundle(p, p.readInt()));
        assertEquals(7, AppUtils2.readInt(p, p.readInt()));
        int longHeader = p.readInt();
        parseError("Expected size 4 got 88)", () -> AppUtils2.readBoolean(p, longHeader));
        assertEquals(1L << 40, AppUtils2.readLong(p, longHeader));
        AppUtils2.skipUnknownField(p, p.readInt());
        AppUtils2.ensureAtEnd(p, end);
        parseError("Overread allowed size end=0", () -> AppUtils2.ensureAtEnd(p, 0));
        assertEquals(0xfffe, AppUtils2.readSize(p, 0xfffe0003));
        p.setDataPosition(0); p.writeInt(0xffff0001); p.writeInt(0);
        p.setDataPosition(0);
        parseError("Expected object header. Got 0xffff0001", () -> AppUtils2.validateObjectHeader(p));
        p.setDataPosition(0); p.writeInt(0xffff4f45); p.writeInt(1000);
        p.setDataPosition(0);
        parseError("Size read is invalid start=8 end=1008", () -> AppUtils2.validateObjectHeader(p));
        p.recycle();
    }

    @Test public void tasksAndFutures() throws Exception {
        PendingTask<Boolean> task = AppUtils2.callAsync(() -> Looper.myLooper() == Looper.getMainLooper());
        assertFalse(task.isComplete());
        idle();
        assertTrue(AppUtils2.getTaskResult(task));
        PendingTask<String> failing = AppUtils2.callAsync(() -> { throw new IOException("disk"); });
        idle();
        assertEquals("disk", assertThrows(ExecutionException.class, () -> AppUtils2.getTaskResult(failing)).getCause().getMessage());
        PendingTaskImpl<Integer> cancelled = new PendingTaskImpl<>(), later = new PendingTaskImpl<>();
        cancelled.cancel();
        assertThrows(CancellationException.class, () -> AppUtils2.getTaskResult(cancelled));
        assertThrows(IllegalStateException.class, () -> AppUtils2.awaitTask(AppUtils2.forResult(1)));
        FutureTask<Integer> waiter = new FutureTask<>(() -> AppUtils2.awaitTask(later));
        new Thread(waiter).start();
        Thread.sleep(100);
        assertFalse(waiter.isDone());
        later.setResult(42);
        assertEquals(42, (int) waiter.get(5, TimeUnit.SECONDS));
        assertEquals("v", AppUtils2.getDone(AppUtils2.immediateFuture("v")));
        assertThrows(IllegalStateException.class, () -> AppUtils2.getDone(new CompletableFuture<>()));
        CompletableFuture<String> future = new CompletableFuture<>();
        Thread.currentThread().interrupt();
        new Thread(() -> { SystemClock.sleep(50); future.complete("late"); }).start();
        assertEquals("late", AppUtils2.getUninterruptibly(future));
        assertTrue(Thread.interrupted());
    }

    @Test public void statusBarTextAndViews() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View root = new FrameLayout(activity);
        activity.setContentView(root);
        AppUtils2.setStatusBarStyle(activity, Color.WHITE);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        assertTrue(root.getFitsSystemWindows());
        AppUtils2.setTransparentStatusBar(activity, false);
        assertEquals(1280 | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, activity.getWindow().getDecorView().getSystemUiVisibility());
        TextView text = new TextView(app);
        AppUtils2.applyBoldStroke2(text);
        assertEquals(2f, text.getPaint().getStrokeWidth(), 0);
        AppUtils2.applyDinFont(text);
        SpannableStringBuilder spans = AppUtils2.makeSpannableStringByColor("Free 12.5MB!", "#FF0000");
        assertEquals(5, spans.getSpans(0, spans.length(), ForegroundColorSpan.class).length);
        assertEquals(Color.argb(255, 128, 0, 128), AppUtils2.blendColors(Color.RED, Color.BLUE, 0.5f));
        assertEquals(0x80123456, AppUtils2.applyAlpha(0xff123456, 0.5f));
        AppUtils2.budgetFactor = 10f;
        float[] split = AppUtils2.splitRandomFloats(3);
        assertEquals(2f, split[0] + split[1] + split[2], 1e-5);
        assertEquals(2, AppUtils2.randomBetween(5, 5));
        assertEquals("n", AppUtils2.fromJson("{\"name\":\"n\"}", Bean.class).name);
        assertTrue(AppUtils2.createCompatHelper(app).getLocale() != null);
        View view = new View(app);
        AppUtils2.hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        AppUtils2.setFlowBackgroundDefault(view, 0, 0f, 0f, 1);
        assertEquals(R.drawable.shape_home_flow_bg, shadowOf(view.getBackground()).getCreatedFromResId());
        ValueAnimator.setDurationScale(0f);
        AppUtils2.disableAnimatorScale();
        assertEquals(1f, ValueAnimator.getDurationScale(), 0);
        FragmentActivity fragments = Robolectric.buildActivity(FragmentActivity.class).get();
        assertSame(fragments, AppUtils2.findFragmentActivity(new ContextWrapper(fragments)));
    }

    @Config(qualifiers = "xhdpi")
    @Test public void dpUseTheDisplayDensity() {
        assertEquals(20, AppUtils2.dpToPx(10));
    }

    @Test public void threadsAndNavigation() throws Exception {
        List<String> ran = new ArrayList<>();
        AppUtils2.runOnMainThread(() -> ran.add("now"), false);
        AppUtils2.runOnMainThread(() -> ran.add("queued"), true);
        Runnable removed = () -> ran.add("removed");
        AppUtils2.postDelayedToMainThread(removed, 100);
        AppUtils2.postDelayedToMainThread(() -> ran.add("delayed"), 1000);
        AppUtils2.removeMainCallbacks(removed);
        assertEquals(List.of("now"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(List.of("now", "queued", "delayed"), ran);
        AppUtils2.postToWorker(() -> { });
        WorkerHandlerPool.WorkerHandler[] workers = AppUtils2.workerPool.handlers;
        CountDownLatch release = new CountDownLatch(1), done = new CountDownLatch(2);
        workers[0].post(() -> { try { release.await(); } catch (InterruptedException ignored) { } });
        Looper[] ranOn = new Looper[1];
        AppUtils2.postToWorker(() -> { ranOn[0] = Looper.myLooper(); done.countDown(); });
        AppUtils2.executeOnPool(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(workers[0].getLooper(), ranOn[0]);
        release.countDown();
        // no generated route table under Robolectric: ARouter reports the path lost and the error task shows
        AppUtils2.navigate("/cleaner/quicken", app);
        idle();
        assertEquals("This page cannot be opened", ShadowToast.getTextOfLatestToast());
    }
}
