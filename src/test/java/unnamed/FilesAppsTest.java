package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.Uri;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

/** C7: file sizes, APK files, processes, installed apps and device state. */
@RunWith(RobolectricTestRunner.class)
public class FilesAppsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String band(long size) { return AppUtils2.formatFileSize(size).toString(); }

    @Test public void sizesOfFoldersAndTheirBands() throws Exception {
        File dir = Files.createTempDirectory("size").toFile();
        Files.write(new File(dir, "a").toPath(), new byte[100]);
        File sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(sub, "b").toPath(), new byte[1500]);
        assertEquals(1600, AppUtils2.getDirectorySize(dir.getPath()));
        assertEquals(100, AppUtils2.getDirectorySize(new File(dir, "a").getPath()));
        assertEquals(0, AppUtils2.getDirectorySize(new File(dir, "none").getPath()));
        assertEquals("1023Bytes", band(1023));
        assertEquals("1KB", band(1024));
        assertEquals("1023KB", band(1048575));
        assertEquals("1.00MB", band(1048576));
        assertEquals("10.0MB", band(10485760));
        assertEquals("100MB", band(104857600));
        assertEquals("1023MB", band(1073741823));
        assertEquals("1.0GB", band(1073741824));
    }

    @Test public void apkFilesAndMediaFiles() throws Exception {
        File apk = new File(app.getCacheDir(), "x.apk");
        Files.write(apk.toPath(), new byte[1536]);
        ApkFileInfo info = AppUtils2.getApkInfo(app, apk.getPath());
        assertEquals(apk.getPath(), info.path);
        assertEquals(1536, info.size);
        assertEquals("1.50KB", info.sizeText);
        assertEquals("1.5KB", info.sizeTextPrecise);
        assertNull(AppUtils2.getApkInfo(app, new File(app.getCacheDir(), "x.txt").getPath()));
        assertNull(AppUtils2.getApkInfoFromPath(app.getPackageManager(), new File(app.getCacheDir(), "gone.apk").getPath()));
        assertNull(AppUtils2.getApkInfo(null, apk.getPath()));
        String[] deleted = new String[1];
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public int delete(Uri uri, String selection, String[] args) { deleted[0] = selection + args[0]; return 1; }
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        assertTrue(AppUtils2.removeMediaFile(app, apk.getPath()));
        assertEquals("_data=?" + apk.getPath(), deleted[0]);
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertFalse(AppUtils2.removeMediaFile(app, new File(app.getCacheDir(), "gone.png").getPath()));
        assertFalse(AppUtils2.removeMediaFile(app, ""));
    }

    @Test public void appsAndProcesses() {
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.pid = 7;
        service.service = new ComponentName(app, "Svc");
        ProcessInfo process = AppUtils2.getServiceProcessInfo(app, service);
        assertEquals(7, process.pid);
        assertEquals("Lorvaria", process.appName);
        assertFalse(process.systemApp);
        assertEquals(app.getPackageName(), process.packageInfo.packageName);
        assertNull(AppUtils2.getProcessInfo(app, 1, null));
        assertNull(AppUtils2.getProcessInfo(app, 1, "no.such.app").packageInfo);

        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.applicationInfo = new ApplicationInfo(app.getApplicationInfo());
        info.applicationInfo.flags |= ApplicationInfo.FLAG_UPDATED_SYSTEM_APP;
        AppInfoBean bean = AppUtils2.buildAppInfo(app.getPackageManager(), info);
        assertTrue(bean.systemApp);
        assertEquals("Lorvaria", bean.appName);
        assertEquals(-1, AppUtils2.getAppProcessInfo(app, bean).pid);
        assertNull(AppUtils2.buildAppInfo(app.getPackageManager(), null));

        String[] columns = {"id", "app_name", "in_white_list", "in_white_list_updatetime", "is_system_app", "need_listen_notification",
                "pkg_name", "version_code", "version_name", "first_install_time", "last_update_time"};
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(new Object[]{5L, "Notes", 1, 99L, 0, 1, "com.notes", 3, "3.0", 10L, 20L});
        cursor.moveToFirst();
        AppInfoBean read = AppUtils2.readAppInfo(cursor);
        assertTrue(read.id == 5 && read.inWhiteList && read.inWhiteListUpdateTime == 99 && !read.systemApp && read.needListenNotification);
        assertEquals("com.notes", read.getPackageName());
        assertEquals("3.0", read.packageInfo.versionName);
        assertEquals(20L, read.packageInfo.lastUpdateTime);
        assertNotNull(AppUtils2.listAppProcesses());
    }

    @Test public void deviceState() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 123456789L;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(123456789L, AppUtils2.getAvailableMemory(app));
        assertEquals("1.0", AppUtils2.getAppVersion(app));
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled("gps", false);
        shadowOf(location).setProviderEnabled("network", false);
        assertFalse(AppUtils2.isLocationEnabled(app));
        shadowOf(location).setProviderEnabled("network", true);
        assertTrue(AppUtils2.isLocationEnabled(app));
        assertFalse(AppUtils2.isWifiNetworkMatching(null, "ssid") || AppUtils2.isWifiScanMatching(null, null));
    }
}
