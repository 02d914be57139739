/*
 * Gathers device, app and network facts for an analytics client and carries its uploads. Uploads
 * go through postBinary, which builds a short-lived HTTP client with timeouts, a proxy chosen from
 * the APN name and the shared retry handler. syncUploadAddress adds host selection on top: it
 * stores a working host in DCPreferences and counts failures in DCState through handleHostFailure.
 * loadConfigParams copies server-side parameters into DCState, UploadConfig and DCLog, then calls
 * DCState.onConfigLoaded. The other helpers wrap Android system services, gzip, hashing and shell
 * execution, and several swallow errors and return a fallback such as an empty string, null or
 * false.
 */
package com.dataeye.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.dataeye.DCConfigParams;
import com.dataeye.DCEvent;
import com.dataeye.data.HexEncoder;
import com.dataeye.data.Payload;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class DCUtils {

    /**
     * One shared handler instance is installed on every client that postBinary creates, so all
     * uploads follow the same retry limit.
     */
    static HttpRequestRetryHandler retryHandler = new RequestRetryHandler();

    /**
     * 获取外部存储路径
     */
    public static String getExternalStoragePath(Context context) {

        File sdcardFile = Environment.getExternalStorageDirectory();

        return sdcardFile.toString();
    }


    /**
     * MD5编码
     *
     * @param data 待编码数据
     * @return 返回Hash值
     */
    public static String md5(String data) {
        // Hashes the bytes of data in the platform default charset and hex-encodes the 16-byte
        // digest; any failure, including a null data, leaves ret null.
        String ret = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(data.getBytes());
            byte[] digestBytes = digest.digest();
            ret = HexEncoder.encode(digestBytes);
        } catch (Exception e) {

        }
        return ret;
    }


    /**
     * Starts the program at path as a shell, feeds the commands to its standard input and collects
     * its standard output line by line. Failures are swallowed, so the caller gets whatever lines
     * were read before the error, possibly none.
     */
    public static ArrayList<String> runShellCommands(String path, ArrayList<String> commands) {

        ArrayList<String> result = new ArrayList<>();
        Process process = null;

        try {

            process = Runtime.getRuntime().exec(path);
            BufferedOutputStream writer = new BufferedOutputStream(process.getOutputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            for (Iterator<String> iterator = commands.iterator(); iterator.hasNext(); ) {
                String command = iterator.next();
                // The redirect sends each command's error output into standard output, which is
                // the only stream read here.
                writer.write((command + " 2>&1\n").getBytes());
            }

            // Without the trailing exit the shell would keep waiting for input, its output would
            // never end and the read loop below would block.
            writer.write("exit\n".getBytes());

            writer.flush();
            String line;

            // Reading to end of stream before waitFor keeps the child from stalling on a full
            // output pipe.
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }

            process.waitFor();
        } catch (Exception e) {
        } finally {
            // destroy runs on every path, so a shell left behind by an exception is still killed.
            if (process != null)
                process.destroy();
        }

        return result;
    }

    /**
     * FileWriter opens in overwrite mode, so text replaces any earlier content instead of being
     * added after it; write errors are ignored.
     */
    public static void writeFile(String fileName, String text) {
        FileWriter writer = null;
        try {
            writer = new FileWriter(fileName);
            writer.append(text);
            writer.flush();
        } catch (Exception e) {

        } finally {

            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    //SDCard是否有效
    public static boolean isExternalStorageMounted() {
        // Only the fully mounted state counts; read-only or otherwise unavailable storage returns
        // false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * Returns true only if every listed permission is granted to this package, stopping at the
     * first denial; an empty list yields true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        boolean allowed = true;
        PackageManager packageManager = context.getPackageManager();
        for (int i = 0; i < permissions.length; ++i) {
            String permission = permissions[i];
            if (packageManager.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                allowed = false;
                break;
            }
        }
        return allowed;
    }

    /*
    * 同步解析服务器域名使用
    */
    public static boolean syncUploadAddress(String uploadHost, Payload payload) {

        // Succeeds only when the POST returns 200 and the body is exactly the compact JSON text
        // with code 0; any other outcome, including an exception, counts as a host failure.
        boolean result = false;

        // sendTime feeds the elapsed-time figure in the interception report below.
        long sendTime = System.currentTimeMillis();

        String appUrl = buildUploadUrl("http://%1$s/dc/sync_adr", uploadHost);

        // defaultHost is the host last stored as working; the literal applies only while no host
        // has been stored.
        String defaultHost = DCPreferences.getString("DC_CURRENT_HOST", "upload.example");

        try {

            HttpResponse response = postBinary(appUrl, payload);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                String httpResponseStr = EntityUtils.toString(response.getEntity(), "UTF-8");

                String statusCodeKeyValue = "{\"code\":0}";

                // The check is exact string equality, so the same JSON with extra spaces or fields
                // fails it.
                if (statusCodeKeyValue.equals(httpResponseStr)) {

                    // Writing only on change avoids a needless preference write when the stored
                    // host is the one that answered.
                    if (!defaultHost.equals(uploadHost)) {

                        DCPreferences.putString("DC_CURRENT_HOST", uploadHost);
                    }

                    // A success resets the counter that handleHostFailure uses to decide when to
                    // move away from the stored host.
                    DCState.hostFailureCount = 0;

                    result = true;
                } else {

                    // A 200 with an unexpected body is reported on its own as possible
                    // interception, with elapsed milliseconds and payload size, and is then
                    // handled as a failure.
                    DCReport.report("_dc_oss_def_intercept",
                            "sync address maybe intercepted", false,
                            System.currentTimeMillis() - sendTime, payload.getBytes().length, uploadHost);

                    DCUtils.handleHostFailure(uploadHost, defaultHost);

                }
            } else {

                DCUtils.handleHostFailure(uploadHost, defaultHost);

            }
        } catch (Exception e) {

            handleHostFailure(uploadHost, defaultHost);

        }

        return result;
    }

    /**
     * Inflates gzip data in 32-byte steps; input that is not valid gzip makes the stream throw
     * IOException to the caller.
     */
    public static byte[] gunzip(byte[] data) throws IOException {

        byte[] result = null;

        ByteArrayInputStream byteIn = new ByteArrayInputStream(data);

        GZIPInputStream gunzip = new GZIPInputStream(byteIn, 32);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[32];
        int len = 0;
        while (((len = gunzip.read(buf)) != -1)) {
            byteArrayOutputStream.write(buf, 0, len);
        }
        gunzip.close();
        byteIn.close();
        result = byteArrayOutputStream.toByteArray();

        return result;
    }

    public static int currentTimeSeconds() {
        // Integer division drops the millisecond remainder, e.g. 1700 ms becomes 1.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static String getFilesDirPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * 构建发送数据的URL
     */
    public static String buildUploadUrl(String baseUrl, String ip) {
        String appUrl;
        if (!TextUtils.isEmpty(ip)) {
            appUrl = String.format(baseUrl, ip);
        } else {
            appUrl = String.format(baseUrl, "upload.example");
        }
        DCLog.debug("upload data appurl:" + appUrl);
        return appUrl;
    }


    /**
     * Sends the payload bytes in one POST and returns the response with its body already held in
     * memory; an IOException from the request reaches the caller after cleanup.
     */
    public static HttpResponse postBinary(String url, Payload payload)
            throws IOException {
        HttpResponse response = null;
        DefaultHttpClient httpClient = null;
        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);
            // The user agent read from fresh params may be null, so it becomes "" before the
            // tracking marker is appended.
            String userAgent = HttpProtocolParams.getUserAgent(httpParams);
            if (userAgent == null) {
                userAgent = "";
            }
            HttpProtocolParams.setUserAgent(httpParams, userAgent + " X-Tracking/"
                    + (DCState.trackingOn ? "on" : "off"));
            // Proxy lookup needs the stored context; without one the request goes direct.
            if (DCState.getContext() != null) {
                HttpHost proxy = getProxyHost(getExtraNetworkInfo(DCState.getContext()));
                if (proxy != null) {
                    httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
            }
            httpClient = new DefaultHttpClient(httpParams);
            httpClient.setHttpRequestRetryHandler(retryHandler);
            HttpPost post = new HttpPost(url);
            post.setHeader("Content-Type", "dataeye-binary-data");
            post.setHeader("X-Tracking", DCState.trackingOn ? "on" : "off");
            post.setEntity(new ByteArrayEntity(payload.getBytes()));
            response = httpClient.execute(post);
            // Buffering copies the body into memory before the finally block shuts down the
            // connection manager; callers such as syncUploadAddress read the body afterwards,
            // which an unbuffered entity would not allow once the connection closes.
            if (response.getEntity() != null)
                response.setEntity(new BufferedHttpEntity(response.getEntity()));
        } finally {
            // Each call builds and discards its own client, so no connection is reused between
            // uploads.
            if ((httpClient != null) && (httpClient.getConnectionManager() != null))
                httpClient.getConnectionManager().shutdown();
        }
        return response;
    }

    public static void makeDirs(String filePath) {

        // Creates the directory and any missing parents only when the path does not exist yet.
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public static String getSimOperator(Context context) {

        String operator = ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();

        return operator;
    }

    /**
     * 从一个文件中读取第一行数据
     */
    public static String readFirstLine(String filePath) {
        // Returns null when the file is missing, unreadable or empty, otherwise its first line
        // without the line terminator.
        String result = null;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            result = reader.readLine();
        } catch (Exception e) {
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
        return result;

    }

    /**
     * 上传地址失败处理
     */
    private static void handleHostFailure(String uploadHost, String defaultHost) {
        // A failure on a host other than the stored one switches hosts at once. Failures on the
        // stored host are tolerated until the counter, reset to zero by each success, reaches 4,
        // so the fourth such failure in a row calls refreshUploadHost.
        if (!defaultHost.equals(uploadHost)) {
            DCState.refreshUploadHost();
        } else {
            DCState.hostFailureCount += 1;
            if (DCState.hostFailureCount >= 4)
                DCState.refreshUploadHost();
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }


    public static String getNetworkOperatorName(Context context) {
        return ((TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName();
    }

    public static String trimOrEmpty(String str) {
        // Null or empty gives "", otherwise surrounding whitespace is removed, so "  " also ends
        // as "".
        return TextUtils.isEmpty(str) ? "" : str.trim();
    }


    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        // Starts at 3, which is also the result for a null context, no active network or a
        // connection that is neither Wi-Fi nor mobile.
        int telType = 3;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // A connected Wi-Fi network gives 2 before any mobile subtype is examined.
            if ((info != null) && (info.isConnected()) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {
                telType = 2;
            } else {

                if ((info != null) && (info.isConnected()) && (info.getType() == ConnectivityManager.TYPE_MOBILE)) {

                    String typeName = info.getSubtypeName();

                    // Each listed group of subtypes maps to one code: the first group to 1, the
                    // older group to 4 and LTE alone to 5.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            telType = 1;
                            break;
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                            telType = 4;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            telType = 5;
                            break;
                        default:
                            // Unlisted subtypes fall back to the subtype name, so TD-SCDMA, WCDMA
                            // or CDMA2000 in any letter case still gives 1, and any other name
                            // gives 3.
                            if ((typeName.equalsIgnoreCase("TD-SCDMA")) || (typeName.equalsIgnoreCase("WCDMA")) || (typeName.equalsIgnoreCase("CDMA2000")))
                                telType = 1;
                            else
                                telType = 3;
                            break;
                    }
                }
            }
        }
        return telType;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * gzip压缩
     *
     * @param str 待压缩的字符串
     * @return 返回压缩后的结果byte[]
     * @throws IOException
     */
    public static byte[] gzip(String str) throws IOException {
        // Compresses the UTF-8 bytes of str. gzOut must be closed before the buffer is read,
        // because close writes the gzip trailer that gunzip needs; str.length() only sizes the
        // first buffer.
        byte[] ret = null;

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzOut = new GZIPOutputStream(byteOut);
        gzOut.write(str.getBytes("UTF-8"));
        gzOut.close();
        ret = byteOut.toByteArray();
        byteOut.close();

        return ret;
    }

    public static String getBrandModel() {
        // Joins the two fields with a pipe, e.g. brand B and model M give "B|M".
        return Build.BRAND + "|" + Build.MODEL;
    }


    public static String getAppVersion(Context context) {

        // A non-empty stored DC_APPVERSION wins over the package's versionName; only an empty or
        // missing preference triggers the package lookup.
        String result = DCPreferences.getString("DC_APPVERSION", "");

        if (TextUtils.isEmpty(result)) {

            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

                result = pi.versionName;

            } catch (NameNotFoundException e) {

                DCLog.debug("Invoke getAppVersion exception:" + e.getMessage(), e);

                result = "";
            }
        }
        return result;

    }

    public static String resolveHostAddress(String host) {
        // getByName does a blocking DNS lookup, and any failure returns the fallback literal
        // instead of throwing.
        String hostAddress = "0.0.0.0";
        try {
            hostAddress = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hostAddress;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String macAddress = wm.getConnectionInfo().getMacAddress();

        // A null or empty MAC becomes "".
        return TextUtils.isEmpty(macAddress) ? "" : macAddress;
    }

    /**
     * 解析第三方SDK插件信息
     */
    public static Map<String, String> parseJsonToMap(String jsonStr) {
        // Each JSON value is taken as a class name and replaced by "1" or "0" by whether it loads,
        // e.g. {"a":"java.lang.String"} gives {"a":"1"}. Empty input or malformed JSON returns
        // null, never a partial map, because result is set only after the loop finishes.
        Map<String, String> result = null;
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    int value = isClassAvailable(json.getString(key));
                    map.put(key, "" + value);
                }
                result = map;
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static int isClassAvailable(String className) {
        // Catching Throwable makes linkage errors count as 0 as well. forName also initializes a
        // class it finds, so that class's static initializers run.
        int result = 0;
        try {
            Class.forName(className);
            result = 1;
        } catch (Throwable e) {
        }
        return result;
    }


    public static String getCpuAbi() {
        String result = "";

        // CPU_ABI exists from API level 4; older releases get "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {

            result = Build.CPU_ABI;

        }
        return result;
    }

    public static String getAppPackageName(Context context) {
        // A null context gives "" instead of throwing.
        return context != null ? context.getPackageName() : "";
    }

    public static String getPlatform() {
        // The value comes from getSystemProperty: "" when the property is unset, null when the
        // reflective call fails.
        return getSystemProperty("ro.board.platform");
    }

    public static String getScreenResolution(Context context) {

        Display d = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        // The smaller side always comes first, so orientation does not matter: 1080 wide by 1920
        // high and 1920 wide by 1080 high both give "1080x1920".
        if (dm.heightPixels > dm.widthPixels) {
            return dm.widthPixels + "x" + dm.heightPixels;

        }

        return dm.heightPixels + "x" + dm.widthPixels;
    }

    /**
     * 转码
     */
    public static String urlEncode(String s) {
        // Uses form encoding, so spaces become "+", e.g. "a b" gives "a+b"; UTF-8 is a charset
        // every Java platform must support.
        String encodeString = "";
        try {
            encodeString = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return encodeString;
    }

    public static String getDeviceId(Context context) {
        // Returns "" when the telephony service reports no ID or the call throws, e.g. a
        // SecurityException when the phone-state permission is missing.
        String result = "";
        try {

            result = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

            if (TextUtils.isEmpty(result)) {

                result = "";
            }

        } catch (Exception e) {
            DCLog.debug("Invoke DCUtils.getImsi error , reason:" + e.getMessage(),
                    e);
        }

        return result;
    }

    /**
     * Chooses a fixed HTTP proxy by the lowercased APN name prefix; uniwap, 3gwap and cmwap share
     * one proxy and ctwap has another, while any other name, empty or null, means no proxy.
     */
    private static HttpHost getProxyHost(String apnName) {
        if (!TextUtils.isEmpty(apnName)) {
            String apn = apnName.toLowerCase();
            if ((apn.startsWith("uniwap")) || (apn.startsWith("3gwap"))) {
                return new HttpHost("10.0.0.172", 80);
            }
            if (apn.startsWith("cmwap")) {
                return new HttpHost("10.0.0.172", 80);
            }
            if (apn.startsWith("ctwap")) {
                return new HttpHost("10.0.0.200", 80);
            }
        }
        return null;
    }

    /**
     * Returns the extra info of the active, available network, which on mobile data carries the
     * APN name that getProxyHost checks; it gives "" when there is no such network or on error,
     * and may pass null through.
     */
    private static String getExtraNetworkInfo(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return info.getExtraInfo();
            }
        } catch (Exception e) {
            DCLog.error(
                    "invoke DCUtils.getNetworkState error, reason:"
                            + e.getMessage(), e);
        }
        return "";
    }

    /**
     * Builds one "ls -l <dir>/su" per PATH entry, runs them all in a single shell and returns true
     * if any listing shows the setuid and setgid root-owned permission text. Output lines are
     * joined without separators before the search.
     */
    public static boolean isRooted() {

        String listCommand = "ls -l ";
        String setuidRootSu = "-rwsr-sr-x root     root";
        String shellPath = "/system/bin/sh";
        boolean result = false;

        String pathEnv = System.getenv("PATH");
        ArrayList<String> commands = new ArrayList<>();
        String[] paths = pathEnv.split(":");
        for (int i = 0; i < paths.length; i++)
            commands.add(listCommand + paths[i] + "/su");

        ArrayList<String> lines = runShellCommands(shellPath, commands);

        String output = "";

        for (int i = 0; i < lines.size(); i++)
            output = output + lines.get(i);

        // The match depends on exact column spacing, so a listing laid out differently does not
        // match.
        if (output.contains(setuidRootSu))
            result = true;

        return result;
    }

    public static String getCountryCode(Context context) {
        // The country comes from the current configuration locale and is "" when that locale has
        // no country.
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = conf.locale;
        return locale.getCountry();
    }


    /**
     * Calls android.os.SystemProperties.get(String) through reflection; a null value becomes "",
     * while a failed reflective call leaves null.
     */
    private static String getSystemProperty(String key) {
        String result = null;
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class);

            result = (String) getMethod.invoke(null, key);

            if (result == null) {

                result = "";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * 同步后台参数数据
     */
    public static void loadConfigParams() {

        // Each parameter falls back to its default when the server config lacks it: 30000 for the
        // session period, 60000 for the upload period, and debug logging on.
        DCState.sessionPeriod = DCConfigParams.getParameterInt("DESelf_Key_SessionPeriod", 30000);

        DCLog.debug("interrupt_time:" + DCState.sessionPeriod);

        UploadConfig.uploadPeriod = DCConfigParams.getParameterInt("DESelf_Key_UploadPeriod", 60000);

        DCLog.debug("upload_period:" + UploadConfig.uploadPeriod);

        DCLog.debugEnabled = DCConfigParams.getParameterBoolean("DESelf_Key_OpenDebugLog", true);

        DCLog.debug("open_debug_log:" + DCLog.debugEnabled);

        String thirdBird = DCConfigParams.getParameterString("DESelf_Key_ThirdBird", "");

        DCLog.debug("thridbird:" + thirdBird);

        // The ThirdBird value maps keys to class names; the event is sent only when parsing gave a
        // map, so empty or malformed config sends nothing.
        Map<String, String> thirdBirdMap = parseJsonToMap(thirdBird);

        if (thirdBirdMap != null)
            DCEvent.onEvent("_DESelf_ThirdBird_Event", thirdBirdMap);

        // Runs last so that onConfigLoaded sees all the values assigned above.
        DCState.onConfigLoaded();
    }


    public static String getTimeZoneName() {

        TimeZone timeZone = TimeZone.getDefault();

        // Short standard-time name in the US locale, ignoring daylight saving.
        String result = timeZone.getDisplayName(false, TimeZone.SHORT, Locale.US);

        return result;
    }


    public static String getAndroidId(Context context) {
        String androidId = "";
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Concatenation turns a null ID into the text "null" instead of returning null.
        return "" + androidId;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                // Checks availability, not connection, unlike isWifiConnected.
                result = info.isAvailable();
            }
        }
        return result;
    }

    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if ((info != null) && (info.isConnected()) && (info.getType() == ConnectivityManager.TYPE_WIFI)) {

            result = true;
        }
        return result;
    }

    // 本应用进程不在前台时返回true
    public static boolean isAppInBackground(Context context) {
        String packageName = context.getPackageName();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean inBackground = false;
        // Checks every running process: true if one named like the package is below foreground
        // importance, false when no such process is listed.
        for (RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.processName.equals(packageName)) {
                if (procInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    inBackground = true;
                }
            }
        }
        return inBackground;
    }

    public static boolean isKeyguardLocked(Context context) {
        boolean result = false;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // True while input is restricted by the lock screen.
        result = keyguardManager.inKeyguardRestrictedInputMode();
        return result;

    }

    public static String getSignatureMd5(Context context) {
        // Hashes only the first signing certificate; any failure, including a missing signature,
        // gives "".
        String result = "";
        try {
            String pkgName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;

            packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);

            Signature signature = packageInfo.signatures[0];
            byte[] certBytes = signature.toByteArray();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(certBytes);
            byte[] digestArray = md.digest();
            result = bytesToHex(digestArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toLowerCase();
    }

    private static String bytesToHex(byte[] bytes) {
        String hex;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF removes sign extension, so byte -1 prints as "ff", and single
            // digits get a leading zero, e.g. 10 becomes "0a".
            hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0').append(hex);
            } else {
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        // Reads versionName straight from the package, unlike getAppVersion, which checks the
        // stored preference first; gives "" if the lookup fails.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;

    }

    public static String getVersionCode(Context context) {
        String versionCode = "";
        try {
            PackageManager pm = context.getPackageManager();
            String pkgName = context.getPackageName();
            PackageInfo pi = pm.getPackageInfo(pkgName, 0);
            // The integer versionCode becomes its decimal string; "" if the lookup fails.
            versionCode = pi.versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;

    }


}
