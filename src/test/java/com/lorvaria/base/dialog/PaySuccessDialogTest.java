/*
 * Robolectric tests of PaySuccessDialog: its countdown label and self-dismissal, both close
 * controls, the ad slot, delivery of the pop_show event to BackendStub's /sa endpoint, and its
 * need for an Activity context.
 */
package com.lorvaria.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvaria.base.R;
import com.lorvaria.base.TestCommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessDialogTest {
    /**
     * setupActivity creates, starts and resumes the activity, so each test has a live window to
     * show dialogs on.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Each dialog reports closes into the given counter, so a test can check how many closes were
     * reported.
     */
    private PaySuccessDialog show(AtomicInteger closes) {
        PaySuccessDialog dialog = new PaySuccessDialog(activity);
        dialog.setCloseListener(closes::incrementAndGet);
        dialog.show();
        return dialog;
    }

    @Test
    public void countsDownAndDismissesItself() throws Exception {
        // Listening starts before the dialog shows, so the pop_show event is captured.
        TrackedEvents events = TrackedEvents.listen();
        PaySuccessDialog dialog = show(new AtomicInteger());
        assertEquals("支付成功", events.properties("pop_show").getString("pop_title"));
        TextView label = dialog.findViewById(R.id.tvNumber);
        assertEquals("我知道了(3s)", label.getText().toString());
        // idleFor moves the looper's clock forward by 1100 ms, just past the first second, and the
        // label must drop from 3s to 2s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("我知道了(2s)", label.getText().toString());
        assertTrue(dialog.isShowing());
        // Another 3 s brings the total to 4.1 s, past the three-second countdown, so the dialog
        // must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeAndButtonDismissAndTellTheListener() {
        AtomicInteger closes = new AtomicInteger();
        PaySuccessDialog dialog = show(closes);
        // The close icon and the button are each tried on a fresh dialog; each must dismiss it and
        // report once, so the counter ends at 2.
        dialog.findViewById(R.id.ivClose).performClick();
        assertFalse(dialog.isShowing());
        dialog = show(closes);
        dialog.findViewById(R.id.ivBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, closes.get());
    }

    @Test
    public void loadedAdStandsAloneInItsContainer() {
        PaySuccessDialog dialog = show(new AtomicInteger());
        ViewGroup container = dialog.findViewById(R.id.fl_ad);
        // The ad container must hold exactly one view, a TextView whose text includes 20020.
        assertEquals(1, container.getChildCount());
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().contains("20020"));
    }

    @Test
    public void flushPostsTheTrackedEventsToTheAnalyticsServer() throws Exception {
        // The permission and a Wi-Fi capability on the active network give any network check the
        // SDK makes a Wi-Fi connection to find.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        TrackedEvents events = TrackedEvents.listen();
        show(new AtomicInteger());
        events.properties("pop_show");
        SensorsDataAPI.sharedInstance().flush();
        // The upload happens off the test thread, so await polls until BackendStub has received a
        // post to /sa.
        TestCommonApp.await(() -> TestCommonApp.BACKEND.posted("/sa") != null);
        // Everything after data_list= is taken as the value. It is URL-decoded, Base64-decoded and
        // gunzipped, giving the JSON batch that must hold the pop_title property.
        String dataList = URLDecoder.decode(TestCommonApp.BACKEND.posted("/sa").replaceFirst(".*data_list=", ""), "UTF-8");
        byte[] batch = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(dataList))).readAllBytes();
        assertTrue(new String(batch, StandardCharsets.UTF_8).contains("\"pop_title\":\"支付成功\""));
    }

    @Test(expected = ClassCastException.class)
    public void needsAnActivity() {
        // A themed context that is not an Activity; the constructor must throw ClassCastException.
        new PaySuccessDialog(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat));
    }
}
