/*
 * Robolectric tests that fix the behaviour of DCUtils' helpers: hashing, URL encoding, gzip, file
 * and storage access, shell commands, device, app and network facts, and foreground and lock
 * state. setUp registers the Robolectric application with DCState before each test, because
 * DCPreferences reaches its SharedPreferences through that context. Each test first sets shadow
 * state for a system service or Build field, then asserts on what DCUtils returns, so every
 * expected value traces back to a value set a few lines earlier.
 */
package com.dataeye.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DCUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // getAppVersion reads DCPreferences, which fails without this context.
        DCState.setContext(app);
    }

    @Test
    public void hashesEncodesAndTrims() {
        // The expected value is the MD5 of "abc" in lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DCUtils.md5("abc"));
        // Space becomes +, & and = become %26 and %3D, and 中 becomes its three UTF-8 bytes
        // percent-encoded, as form encoding with UTF-8 gives.
        assertEquals("a+b%26c%3D%E4%B8%AD", DCUtils.urlEncode("a b&c=中"));
        // null maps to "", and only leading and trailing spaces are stripped, keeping the inner
        // one.
        assertEquals("", DCUtils.trimOrEmpty(null));
        assertEquals("x y", DCUtils.trimOrEmpty("  x y "));

        // No signature: the error is swallowed and the result is empty.
        assertEquals("", DCUtils.getSignatureMd5(app));
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // The expected value is the same digest as md5("abc") above, so getSignatureMd5 hashes the
        // signature's bytes rather than its hex text.
        info.signatures = new Signature[]{new Signature("616263")};
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DCUtils.getSignatureMd5(app));
    }

    @Test
    public void gzipRoundTrip() throws Exception {
        String text = "hello, 世界 hello, 世界 hello";
        byte[] zipped = DCUtils.gzip(text);
        // 0x1f is the first byte of the gzip magic header, so this checks for a real gzip stream,
        // not raw deflate.
        assertEquals(0x1f, zipped[0]);
        // The text mixes ASCII with multi-byte Chinese, so the round trip also shows gzip encodes
        // the string as UTF-8.
        assertEquals(text, new String(DCUtils.gunzip(zipped), "UTF-8"));
    }

    @Test
    public void writesAndReadsFiles() {
        String dir = DCUtils.getFilesDirPath(app) + "/dc/logs";
        assertEquals(app.getFilesDir().getAbsolutePath(), DCUtils.getFilesDirPath(app));
        // makeDirs creates the nested dc/logs path in one call.
        DCUtils.makeDirs(dir);
        assertTrue(new File(dir).isDirectory());
        DCUtils.writeFile(dir + "/a.txt", "first\nsecond\n");
        // readFirstLine returns the text before the first newline, without the line break.
        assertEquals("first", DCUtils.readFirstLine(dir + "/a.txt"));
        // A missing file yields null rather than an exception or an empty string.
        assertNull(DCUtils.readFirstLine(dir + "/missing.txt"));

        // The expected path is the platform's external storage root, not an app-specific
        // directory.
        assertEquals(Environment.getExternalStorageDirectory().getPath(), DCUtils.getExternalStoragePath(app));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // MEDIA_MOUNTED reads as mounted and MEDIA_REMOVED as not mounted.
        assertTrue(DCUtils.isExternalStorageMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(DCUtils.isExternalStorageMounted());
    }

    @Test
    public void runsShellCommandsAndChecksRoot() {
        ArrayList<String> commands = new ArrayList<>(Arrays.asList("echo one", "echo two", "no_such_command_xyz"));
        // Output lines come back in command order, and the shell's error for the unknown command
        // is among them, so error output is collected too.
        ArrayList<String> lines = DCUtils.runShellCommands("/bin/sh", commands);
        assertEquals("one", lines.get(0));
        assertEquals("two", lines.get(1));
        assertTrue(lines.get(2).contains("not found"));
        // A shell that cannot be started gives an empty list rather than an exception.
        assertTrue(DCUtils.runShellCommands("/no/such/shell", commands).isEmpty());
        // The Robolectric host is expected to look unrooted.
        assertFalse(DCUtils.isRooted());
    }

    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h640dp-mdpi")
    public void readsDeviceFacts() {
        // The device getters read android.os.Build, which ShadowBuild sets here.
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setModel("Pixel 9");
        ShadowBuild.setBrand("google");
        ShadowBuild.setManufacturer("Google");
        assertEquals("15", DCUtils.getOsVersion());
        assertEquals("Pixel 9", DCUtils.getModel());
        assertEquals("google", DCUtils.getBrand());
        // getBrandModel joins brand and model with a vertical bar.
        assertEquals("google|Pixel 9", DCUtils.getBrandModel());
        assertEquals("Google", DCUtils.getManufacturer());
        assertFalse(DCUtils.getCpuAbi().isEmpty());
        assertNotNull(DCUtils.getPlatform());
        // The qualifiers give 360x640 dp at mdpi, one pixel per dp, so the screen measures 360x640
        // pixels.
        assertEquals("360x640", DCUtils.getScreenResolution(app));
        // The country comes from the locale's region, FR in fr-rFR.
        assertEquals("FR", DCUtils.getCountryCode(app));
        // getTimeZoneName reads the default zone's ID, so the test fixes the JVM default first.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        assertEquals("UTC", DCUtils.getTimeZoneName());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // getAndroidId returns the ANDROID_ID value from Settings.Secure.
        assertEquals("a1b2", DCUtils.getAndroidId(app));

        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Device id, SIM operator and operator name all come from TelephonyManager, set through
        // its shadow.
        shadowOf(tm).setDeviceId("867530900000001");
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setNetworkOperatorName("CMCC");
        assertEquals("867530900000001", DCUtils.getDeviceId(app));
        assertEquals("46000", DCUtils.getSimOperator(app));
        assertEquals("CMCC", DCUtils.getNetworkOperatorName(app));

        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress("aa:bb:cc:dd:ee:ff");
        // getMacAddress reads the connection info that WifiManager reports.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        assertEquals("aa:bb:cc:dd:ee:ff", DCUtils.getMacAddress(app));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land-mdpi")
    public void screenResolutionPutsTheShortSideFirst() {
        // In landscape the width 640 exceeds the height 360, yet the result is still 360x640, so
        // the smaller dimension is printed first.
        assertEquals("360x640", DCUtils.getScreenResolution(app));
    }

    @Test
    public void readsAppFacts() {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "2.4.1";
        info.versionCode = 241;
        assertEquals("2.4.1", DCUtils.getAppVersion(app));
        DCPreferences.putString("DC_APPVERSION", "9.0");
        // A stored DC_APPVERSION preference wins over the package's versionName in getAppVersion,
        // while getVersionName still reads the package.
        assertEquals("9.0", DCUtils.getAppVersion(app));
        assertEquals("2.4.1", DCUtils.getVersionName(app));
        // versionCode 241 comes back as the string "241".
        assertEquals("241", DCUtils.getVersionCode(app));
        assertEquals(app.getPackageName(), DCUtils.getAppPackageName(app));
        // A null context gives "" instead of throwing.
        assertEquals("", DCUtils.getAppPackageName(null));

        info.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        assertTrue(DCUtils.hasPermissions(app, Manifest.permission.INTERNET));
        // INTERNET alone passes but INTERNET plus the unrequested CAMERA fails, so every listed
        // permission must be held.
        assertFalse(DCUtils.hasPermissions(app, Manifest.permission.INTERNET, Manifest.permission.CAMERA));
    }

    /**
     * Installs a connected active network of the given type and subtype; subtypeName feeds the
     * name-based fallback checked below.
     */
    private void setActiveNetwork(int type, int subtype, String subtypeName) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
                NetworkInfo.State.CONNECTED);
        info.setSubtype(subtype, subtypeName);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    @Test
    public void readsNetworkState() {
        setActiveNetwork(ConnectivityManager.TYPE_WIFI, 0, "");
        // Codes seen in these tests: Wi-Fi 2, LTE 5, no network or a null context 3, and in the
        // next test UMTS 1, GPRS 4 and NR 3.
        assertEquals(2, DCUtils.getNetworkType(app));
        assertTrue(DCUtils.isNetworkAvailable(app));
        assertTrue(DCUtils.isWifiConnected(app));

        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, "LTE");
        assertEquals(5, DCUtils.getNetworkType(app));
        assertFalse(DCUtils.isWifiConnected(app));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the type is 3, and availability and Wi-Fi both read false.
        assertEquals(3, DCUtils.getNetworkType(app));
        assertEquals(3, DCUtils.getNetworkType(null));
        assertFalse(DCUtils.isNetworkAvailable(app));
        assertFalse(DCUtils.isWifiConnected(app));
    }

    @Test
    public void classifiesMobileNetworkTypes() {
        int[][] cases = {
                {TelephonyManager.NETWORK_TYPE_UMTS, 1}, {TelephonyManager.NETWORK_TYPE_GPRS, 4},
                {TelephonyManager.NETWORK_TYPE_NR, 3}};
        for (int[] c : cases) {
            setActiveNetwork(ConnectivityManager.TYPE_MOBILE, c[0], "");
            // The message names the subtype, so a failing case can be told apart.
            assertEquals("subtype " + c[0], c[1], DCUtils.getNetworkType(app));
        }
        // Subtype 0 is unknown, so the classification falls back to the subtype name, and
        // "td-scdma" gives 1 like UMTS.
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE, 0, "td-scdma");
        assertEquals(1, DCUtils.getNetworkType(app));
    }

    @Test
    public void readsAppState() {
        RunningAppProcessInfo proc = new RunningAppProcessInfo(app.getPackageName(), 1, new String[0]);
        // isAppInBackground finds this package among the running processes and judges by
        // importance: FOREGROUND is foreground, CACHED is background.
        proc.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(proc));
        assertFalse(DCUtils.isAppInBackground(app));
        // The shadow keeps this same process object, so changing importance takes effect without
        // setting the list again.
        proc.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(DCUtils.isAppInBackground(app));

        KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(DCUtils.isKeyguardLocked(app));
        shadowOf(km).setinRestrictedInputMode(true);
        // Setting the shadow's restricted input mode flips the result, so isKeyguardLocked follows
        // KeyguardManager's restricted input mode.
        assertTrue(DCUtils.isKeyguardLocked(app));
    }
}
