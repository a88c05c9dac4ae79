/*
 * Handles ad clicks that lead to an APK or a deep link, and decides whether to install a saved
 * file, report a download already running, start a new download or open the link.
 * handleApkDownload is the hub. It reads per-campaign state from SharedPreferences under a key
 * built by downloadFileKey: the saved file path, plus suffixed entries for the starting pid, the
 * start time and the download type. It then routes to downloadApkViaManager, which calls a
 * download manager by reflection, or to downloadApkInBackground, which downloads on a new thread;
 * both write the same keys on start, clear them on end or failure, and fall back to opening the
 * url in a browser. Status events fan out to tracking urls through trackVideoEvent and to toasts
 * shown on the main looper, while deep link clicks are throttled by timeouts shared with
 * ClickTracker.
 */
package com.mbridge.msdk.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.Toast;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.click.entity.JumpLoaderResult;
import com.mbridge.msdk.click.report.ClickReportType;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.CampaignClickDao;
import com.mbridge.msdk.foundation.db.CommonDbHelper;
import com.mbridge.msdk.foundation.db.DownloadCampaignDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.ApkPtype;
import com.mbridge.msdk.foundation.tools.ClickUrlHelper;
import com.mbridge.msdk.foundation.tools.DeepLinkReporter;
import com.mbridge.msdk.foundation.tools.DeepLinkUtil;
import com.mbridge.msdk.foundation.tools.DownloadEnvironment;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.tools.SdkLog;
import com.mbridge.msdk.foundation.tools.SharedPreferencesUtil;
import com.mbridge.msdk.foundation.tools.StorageHelper;
import com.mbridge.msdk.optimize.ApkDownloader;
import com.mbridge.msdk.optimize.DownloadCallback;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.setting.DefaultSettings;
import com.mbridge.msdk.setting.Setting;
import com.mbridge.msdk.setting.SettingManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CommonClickHandler {
    /**
     * Package-private entry for the localized downloading toast; the runnable posted by
     * runDownloadingTipOnMainThread calls it so the toast is made on the main thread.
     */
    static void showDownloadingTip() {
        showLocalizedDownloadingTip();
    }

    /**
     * Appends tracking parameters to a notice url and sends it as a NOTICE report; an empty or
     * null url sends nothing. A ptype of -1 adds no apk_ptype, and opdptype=0 is added only when
     * the url has no opdptype yet. Example: "u?a=1" with ptype 2 becomes
     * "u?a=1&apk_ptype=2&opdptype=0".
     */
    public static void openLinkWithPtype(Context context, String unitId, CampaignEx campaignEx, String url, int ptype) {
        if (!TextUtils.isEmpty(url)) {
            String finalUrl = url;
            if (ptype != -1) {
                finalUrl = url + "&apk_ptype=" + ptype;
            }
            if (!finalUrl.contains("opdptype")) {
                finalUrl = finalUrl + "&opdptype=0";
            }
            ClickTracker.reportUrlWithType(context, campaignEx, unitId, finalUrl, true, false, ClickReportType.NOTICE);
        }
    }

    /**
     * Stores the click through the given dao with the fixed arguments false and -1 and the
     * campaign's ttc type; campaignEx must not be null.
     */
    public static void addToDatabase(CampaignClickDao manager, CampaignEx campaignEx, String unitId) {
        manager.insertClick(campaignEx, unitId, false, -1, campaignEx.getTtc_type());
    }

    /**
     * Refreshes the shared ALLOW_APK_DOWNLOAD flag from Setting on every call, so later readers
     * such as jumpWithLoaderResult see the current value. It acts only on urls ending in ".apk",
     * compared case-insensitively, while downloads are not allowed, and then tries the market page
     * for the campaign's package. Other urls, and apk urls while downloads are allowed, leave this
     * method with nothing done.
     */
    public static void handleApkUrl(String url, final Context context, String unitId, CampaignEx campaignEx, NativeListener.NativeTrackingListener nativeTrackingListener) {
        MBridgeConstans.ALLOW_APK_DOWNLOAD = Setting.isApkDownloadAllowed();
        if (url.toLowerCase().endsWith(".apk") && !MBridgeConstans.ALLOW_APK_DOWNLOAD) {
            if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getPackageName())) {
                if (!ClickUrlHelper.MarketLauncher.tryOpen(context, "market://details?id=" + campaignEx.getPackageName(), nativeTrackingListener)) {
                    try {
                        // When no market handler opens, the conversion tip dialog is posted to the
                        // main looper because a dialog must be shown from the UI thread; failures
                        // building or showing it are swallowed.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    new com.mbridge.msdk.widget.dialog.MBConversionTipDialog(context, "").show();
                                } catch (Throwable ignored) {
                                }
                            }
                        });
                    } catch (Exception ignored) {
                    }
                } else if (MBridgeConstans.ALLOW_APK_DOWNLOAD) {
                    handleApkDownload(context, unitId, campaignEx, url, true, nativeTrackingListener, new ArrayList<>());
                    return;
                }
            } else if (MBridgeConstans.ALLOW_APK_DOWNLOAD) {
                handleApkDownload(context, unitId, campaignEx, url, true, nativeTrackingListener, new ArrayList<>());
            }
        }
    }

    public static void jumpWithResultUrl(JumpLoaderResult jumpLoaderResult, Context context, String unitId, CampaignEx campaignEx, Boolean allowDownloadNotice, NativeListener.NativeTrackingListener nativeTrackingListener, List<String> videoClickList) {
        // Sends the resolved url straight to the download path without checking
        // ALLOW_APK_DOWNLOAD; an empty url does nothing.
        if (!TextUtils.isEmpty(jumpLoaderResult.getUrl())) {
            handleApkDownload(context, unitId, campaignEx, jumpLoaderResult.getUrl(), allowDownloadNotice, nativeTrackingListener, videoClickList);
        }
    }

    public static void jumpWithLoaderResult(Context context, CampaignEx campaignEx, String unitId, JumpLoaderResult jumpLoaderResult, Boolean allowDownloadNotice, NativeListener.NativeTrackingListener nativeTrackingListener, List<String> videoClickList) {
        // Chooses between downloading and just opening the resolved url by the static flag as it
        // stands now, so the outcome depends on the last refresh made by handleApkUrl or other
        // code.
        if (MBridgeConstans.ALLOW_APK_DOWNLOAD) {
            handleApkDownload(context, unitId, campaignEx, jumpLoaderResult.getUrl(), allowDownloadNotice, nativeTrackingListener, videoClickList);
        } else {
            ClickUrlHelper.openUrl(context, jumpLoaderResult.getUrl(), nativeTrackingListener, campaignEx, videoClickList);
        }
    }

    // The key that a campaign's apk download state is kept under: its akdlui, else the MD5 of the url
    private static String downloadFileKey(CampaignEx campaignEx, String url) {
        // With an empty akdlui, campaigns sharing one url share one key and so one download state.
        // Every preference this class uses hangs off this key: the key itself holds the saved apk
        // path, and the suffixes "process", "isDowning" and "downloadType" hold the pid, start
        // time and type read by handleApkDownload.
        return !TextUtils.isEmpty(campaignEx.getAkdlui()) ? campaignEx.getAkdlui() : SameMD5.getMD5(url);
    }

    /**
     * Decides what a click on an apk url does for a non-null campaign, and does nothing for null.
     * A saved path whose file still exists means the apk was already downloaded: with
     * allowDownloadNotice it reports FILE_EXISTS and installs, and without it the click is
     * dropped. A saved path whose file is gone skips the in-flight check and downloads again.
     */
    private static void handleApkDownload(final Context context, final String unitId, final CampaignEx campaignEx, final String url, final boolean allowDownloadNotice, final NativeListener.NativeTrackingListener nativeTrackingListener, final List<String> videoClickList) {
        if (campaignEx != null) {
            final String fileKey = downloadFileKey(campaignEx, url);
            try {
                String savedPath = SharedPreferencesUtil.get(SdkController.getInstance().getContext(), fileKey, "").toString();
                if (!TextUtils.isEmpty(savedPath)) {
                    File file = new File(savedPath);
                    if (file.exists()) {
                        if (allowDownloadNotice) {
                            openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.FILE_EXISTS);
                            ClickHelper.installApk(context, Uri.fromFile(file), url, fileKey);
                            return;
                        }
                        return;
                    }
                } else {
                    // The pid must match this process, so a start marker left by a process that
                    // has since ended is treated as stale and a new download begins.
                    int savedPid = (Integer) SharedPreferencesUtil.get(SdkController.getInstance().getContext(), fileKey + "process", 0);
                    int myPid = Process.myPid();
                    // A download started by this process less than ten minutes ago is still considered running
                    if (savedPid != 0 && savedPid == myPid) {
                        long downloadStartTime = (Long) SharedPreferencesUtil.get(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                        // Example: a start time of 1,000,000 and a current time of 1,300,000 give
                        // 300,000 ms elapsed, under 600,000, so the click counts as a repeat while
                        // downloading. At 1,700,000 the elapsed time is 700,000 and a new download
                        // starts.
                        long elapsed = System.currentTimeMillis() - downloadStartTime;
                        if (downloadStartTime != 0 && elapsed < 600000) {
                            if (allowDownloadNotice) {
                                // Types 1 and 2 match the values the manager and background paths
                                // pass to ClickUrlHelper.saveDownloadType, so the in-progress
                                // notice goes through the same reporter that path used for its
                                // start. Any other value opens the campaign click url instead and
                                // reports OPEN_URL.
                                int downloadType = (Integer) SharedPreferencesUtil.get(SdkController.getInstance().getContext(), fileKey + "downloadType", -1);
                                if (downloadType == 1) {
                                    reportClickStatus(campaignEx, context, "downloading");
                                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.DOWNLOADING);
                                    return;
                                } else if (downloadType == 2) {
                                    reportDownloadStatus(campaignEx, context, "downloading");
                                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.DOWNLOADING);
                                    return;
                                } else {
                                    ClickUrlHelper.openUrl(context, campaignEx.getClickURL(), nativeTrackingListener, campaignEx, new ArrayList<>());
                                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.OPEN_URL);
                                    return;
                                }
                            } else {
                                return;
                            }
                        }
                    }
                }
                // A jarState of -1 means the download classes have not been probed yet. The probe
                // caches 1 when both classes load, or 0 with the error message, so later clicks
                // skip Class.forName.
                if (DownloadEnvironment.jarState == -1) {
                    try {
                        Class.forName("com.mbridge.msdk.mbdownload.b");
                        Class.forName("com.mbridge.msdk.mbdownload.f");
                        DownloadEnvironment.jarState = 1;
                        DownloadEnvironment.jarMessage = "ok";
                    } catch (ClassNotFoundException e) {
                        DownloadEnvironment.jarState = 0;
                        DownloadEnvironment.jarMessage = e.getMessage();
                    }
                }
                // The manager path is taken only when the classes are present and
                // allowDownloadNotice is set; every other case downloads in the background.
                if (DownloadEnvironment.jarState != 1 || !allowDownloadNotice) {
                    downloadApkInBackground(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
                } else {
                    downloadApkViaManager(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
                }
            } catch (Throwable t) {
                // Any throwable above resets jarState to -1 so the next click probes again, and
                // this click falls back to the background download.
                DownloadEnvironment.jarState = -1;
                DownloadEnvironment.jarMessage = t.getMessage();
                SdkLog.info("downloadapk", "can't find download jar, use simple method");
                downloadApkInBackground(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
            }
        }
    }

    /**
     * Shows the settings-based downloading toast for "start" and "downloading", then fires
     * tracking urls for the event; every throwable is swallowed and logged only when DEBUG is set.
     * The manager path reports through this method, while the background path uses
     * reportDownloadStatus, whose toast text is chosen by locale instead.
     */
    public static void reportClickStatus(CampaignEx campaignEx, Context context, String eventType) {
        try {
            if (eventType.equals("start") || eventType.equals("downloading")) {
                runToastOnMainThread(context);
            }
            trackVideoEvent(campaignEx, context, eventType);
        } catch (Throwable t) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error("CommonClickControlDiff", t.getMessage());
            }
        }
    }

    private static void runToastOnMainThread(final Context context) {
        // Toasts are made on the main looper, so off the main thread the call is posted there
        // rather than run in place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastMessage(context);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    CommonClickHandler.showToastMessage(context);
                }
            });
        }
    }

    public static void showToastMessage(Context context) {
        // Falls back to DefaultSettings.create() when no setting exists for the app id. The SDK's
        // context is preferred, and the caller's context is used only when the SDK has none.
        Setting setting = SettingManager.getInstance().getSetting(SdkController.getInstance().getAppId());
        if (setting == null) {
            SettingManager.getInstance();
            setting = DefaultSettings.create();
        }
        if (setting != null) {
            if (SdkController.getInstance().getContext() == null && context != null) {
                Toast.makeText(context, setting.getDownloadingToastText(), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(SdkController.getInstance().getContext(), setting.getDownloadingToastText(), Toast.LENGTH_SHORT).show();
        }
    }

    private static void trackVideoEvent(CampaignEx campaignEx, Context context, String eventType) {
        try {
            // Maps an event to a tracking url list: "start" and "shortcuts_start" fire the
            // download start urls, "end" the download end urls, and "install" the install urls,
            // followed by removing the package's row from DownloadCampaignDao. Any other event,
            // such as "downloading", fires nothing, and so does a null campaign or null tracking.
            // A null url array stops its loop before the first report.
            if (!(campaignEx == null || campaignEx.getNativeVideoTracking() == null)) {
                boolean isStart = eventType.equals("start");
                int i = 0;
                if (isStart || eventType.equals("shortcuts_start")) {
                    // The single counter i serves whichever branch runs; each loop reports urls in
                    // array order under the campaign's own unit id.
                    while (campaignEx.getNativeVideoTracking().getDownloadStartUrls() != null && i < campaignEx.getNativeVideoTracking().getDownloadStartUrls().length) {
                        ClickTracker.reportUrl(context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().getDownloadStartUrls()[i], false, false);
                        i++;
                    }
                } else if (eventType.equals("end")) {
                    while (campaignEx.getNativeVideoTracking().getDownloadEndUrls() != null && i < campaignEx.getNativeVideoTracking().getDownloadEndUrls().length) {
                        ClickTracker.reportUrl(context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().getDownloadEndUrls()[i], false, false);
                        i++;
                    }
                } else if (eventType.equals("install")) {
                    while (campaignEx.getNativeVideoTracking().getInstallUrls() != null && i < campaignEx.getNativeVideoTracking().getInstallUrls().length) {
                        ClickTracker.reportUrl(context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().getInstallUrls()[i], false, false);
                        i++;
                    }
                    DownloadCampaignDao.getInstance(CommonDbHelper.getInstance(context)).deleteByPackage(campaignEx.getPackageName());
                }
            }
        } catch (Throwable t) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error("CommonClickControlDiff", t.getMessage());
            }
        }
    }

    /**
     * Same as reportClickStatus, except that "start" and "downloading" show the locale-chosen tip
     * rather than the settings text.
     */
    public static void reportDownloadStatus(CampaignEx campaignEx, Context context, String eventType) {
        try {
            if (eventType.equals("start") || eventType.equals("downloading")) {
                runDownloadingTipOnMainThread(context);
            }
            trackVideoEvent(campaignEx, context, eventType);
        } catch (Throwable t) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error("CommonClickControlDiff", t.getMessage());
            }
        }
    }

    /**
     * Mirrors runToastOnMainThread for the localized tip; the passed context is not used, because
     * the tip always uses the SDK context.
     */
    private static void runDownloadingTipOnMainThread(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showLocalizedDownloadingTip();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    CommonClickHandler.showDownloadingTip();
                }
            });
        }
    }

    private static void showLocalizedDownloadingTip() {
        try {
            String language = Locale.getDefault().getLanguage();
            // Any default language other than "zh", including an empty one, gets the English text;
            // failures are swallowed and logged only when DEBUG is set.
            if (TextUtils.isEmpty(language) || !language.equals("zh")) {
                Toast.makeText(SdkController.getInstance().getContext(), "Downloading....", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(SdkController.getInstance().getContext(), "正在下载中,请稍候...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                SdkLog.error("CommonClickControlDiff", e.getMessage());
            }
        }
    }

    /**
     * Downloads the apk on a new thread for a non-null campaign, passing type 2 to
     * saveDownloadType first so a repeat click reports through reportDownloadStatus. When
     * DownloadEnvironment.canDownload refuses, it reports OPEN_URL and hands the url to the
     * browser instead.
     */
    private static void downloadApkInBackground(final Context context, final String unitId, final CampaignEx campaignEx, final String url, final boolean allowDownloadNotice, final NativeListener.NativeTrackingListener nativeTrackingListener) {
        if (campaignEx != null) {
            try {
                final String fileKey = downloadFileKey(campaignEx, url);
                ClickUrlHelper.saveDownloadType(url, 2, campaignEx);
                if (!DownloadEnvironment.canDownload(context)) {
                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.OPEN_URL);
                    ClickHelper.openInBrowser(context, url, fileKey);
                    return;
                }
                // The start time and pid are written before the thread starts, so a click that
                // arrives while the download runs is already seen as in flight by
                // handleApkDownload.
                SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", System.currentTimeMillis());
                SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", Process.myPid());
                new Thread(new Runnable() {
                    public final void run() {
                        try {
                            // The target directory comes from StorageHelper with the "/apk"
                            // subpath, and the file name from ClickHelper.getApkFileName(url).
                            String apkDir = StorageHelper.getDirectory("/apk", context, new boolean[1]);
                            ApkDownloader.download(apkDir, ClickHelper.getApkFileName(url), url, new DownloadCallback() {
                                @Override
                                public final void onStart() {
                                    // Listener calls are posted to the main looper so the app's
                                    // listener runs on the UI thread whichever thread invokes the
                                    // callback, while the notice and tracking reports run in
                                    // place. "start" is reported for normal clicks and
                                    // "shortcuts_start" when allowDownloadNotice is false;
                                    // trackVideoEvent fires the same start urls for both, but only
                                    // "start" shows the tip.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (nativeTrackingListener != null) {
                                                nativeTrackingListener.onDownloadStart(null);
                                            }
                                        }
                                    });
                                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.DOWNLOAD_STARTED);
                                    if (allowDownloadNotice) {
                                        reportDownloadStatus(campaignEx, context, "start");
                                    } else {
                                        reportDownloadStatus(campaignEx, context, "shortcuts_start");
                                    }
                                }

                                @Override
                                public final void onFailed() {
                                    // Clearing both markers to zero lets the next click start a
                                    // fresh download instead of being reported as in flight.
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", 0);
                                    ClickHelper.openInBrowser(context, url, fileKey);
                                }

                                @Override
                                public final void onDownloaded(File file) {
                                    // Saving the path under fileKey is what lets handleApkDownload
                                    // install from disk on a later click. With allowDownloadNotice
                                    // the path is saved only if the file exists, after installApk
                                    // is called; without it the path is saved without checking the
                                    // file.
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", 0);
                                    ClickTracker.updateDownloadStatus(campaignEx, context, "end");
                                    DownloadCampaignDao.getInstance(CommonDbHelper.getInstance(SdkController.getInstance().getContext())).insert(campaignEx);
                                    if (file.exists() && allowDownloadNotice) {
                                        ClickHelper.installApk(context, Uri.fromFile(file), url, fileKey);
                                        SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey, file.getAbsolutePath());
                                        return;
                                    }
                                    if (!allowDownloadNotice) {
                                        SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey, file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public final void onProgress(final int progress) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            if (nativeTrackingListener != null) {
                                                nativeTrackingListener.onDownloadProgress(progress);
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Throwable ignored) {
                            // If setting up or running the download throws, the markers are
                            // cleared and the url goes to the browser with the SDK context.
                            SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                            SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", 0);
                            ClickHelper.openInBrowser(SdkController.getInstance().getContext(), url, fileKey);
                        }
                    }
                }).start();
            } catch (Throwable t) {
                // A failure before the thread starts, such as in saveDownloadType, is only printed
                // when DEBUG is set, and no browser fallback runs.
                if (MBridgeConstans.DEBUG) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * Downloads through the download manager, which is reached only by reflection, so this class
     * holds no compile-time reference to it. Type 1 is passed to saveDownloadType first, so a
     * repeat click reports through reportClickStatus.
     */
    private static void downloadApkViaManager(final Context context, final String unitId, final CampaignEx campaignEx, final String url, final boolean allowDownloadNotice, final NativeListener.NativeTrackingListener nativeTrackingListener) {
        if (campaignEx != null) {
            final String fileKey = downloadFileKey(campaignEx, url);
            try {
                ClickUrlHelper.saveDownloadType(url, 1, campaignEx);
                // Both checks run up front but are consulted only after canDownload; missing
                // storage or missing permission each fall back to the background download, which
                // can still fail over to the browser.
                boolean permissionGranted = DownloadEnvironment.hasStoragePermission(context);
                boolean storageAvailable = DownloadEnvironment.isStorageAvailable(context);
                if (!DownloadEnvironment.canDownload(context)) {
                    openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.OPEN_URL);
                    ClickHelper.openInBrowser(context, url, fileKey);
                } else if (!storageAvailable) {
                    downloadApkInBackground(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
                } else if (!permissionGranted) {
                    downloadApkInBackground(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
                } else {
                    // The markers are set before the reflective calls, so the catch below must
                    // clear them; the background fallback then sets them again.
                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", System.currentTimeMillis());
                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", Process.myPid());
                    // getInstance is invoked as a static no-argument method, and
                    // initAPKDownloadTask is looked up by its exact parameter types. A missing
                    // class or method throws into the catch and falls back.
                    Class<?> cls = Class.forName("com.mbridge.msdk.mbdownload.manager.ADownloadManager");
                    Object manager = cls.getMethod("getInstance").invoke(null);
                    Method method = cls.getMethod("initAPKDownloadTask", CampaignEx.class, String.class, IDownloadListener.class);
                    String taskResult = (String) method.invoke(manager, campaignEx, url, new IDownloadListener() {
                        // onStatus and onProgressUpdate are ignored, so the native listener gets
                        // no progress from this path.
                        @Override
                        public final void onStatus(int status) {
                        }

                        @Override
                        public final void onProgressUpdate(int progress) {
                        }

                        @Override
                        public final void onStart() {
                            if (campaignEx != null) {
                                CommonClickHandler.openLinkWithPtype(context, unitId, campaignEx, campaignEx.getNoticeUrl(), ApkPtype.MANAGER_DOWNLOAD_STARTED);
                                CommonClickHandler.reportClickStatus(campaignEx, context, "start");
                            }
                            if (nativeTrackingListener != null) {
                                nativeTrackingListener.onDownloadStart(null);
                            }
                        }

                        @Override
                        public final void onEnd(int status, int extra, String filePath) {
                            // The markers are cleared on every end, whatever the status. A
                            // non-empty path reports "end", records the campaign, and installs or
                            // saves the path under the same rules as the background path. The
                            // listener's finish callback fires only for status 1, even when no
                            // path came back.
                            SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                            SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", 0);
                            if (!TextUtils.isEmpty(filePath)) {
                                CommonClickHandler.reportClickStatus(campaignEx, context, "end");
                                DownloadCampaignDao.getInstance(CommonDbHelper.getInstance(SdkController.getInstance().getContext())).insert(campaignEx);
                                File file = new File(filePath);
                                if (file.exists() && allowDownloadNotice) {
                                    ClickHelper.installApk(context, Uri.fromFile(file), url, fileKey);
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey, filePath);
                                } else if (!allowDownloadNotice) {
                                    SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey, filePath);
                                }
                            }
                            if (nativeTrackingListener != null && status == 1) {
                                nativeTrackingListener.onDownloadFinish(campaignEx);
                            }
                        }
                    });
                }
            } catch (Throwable t) {
                SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "isDowning", 0L);
                SharedPreferencesUtil.put(SdkController.getInstance().getContext(), fileKey + "process", 0);
                if (MBridgeConstans.DEBUG) {
                    t.printStackTrace();
                }
                downloadApkInBackground(context, unitId, campaignEx, url, allowDownloadNotice, nativeTrackingListener);
            }
        }
    }

    /**
     * Returns true when the click is consumed, either because a recent deep link click is still
     * within its timeout or because the deep link opened. It returns false when deep links are
     * disabled or opening failed, and in that case nothing here opened anything; failed opens are
     * reported to DeepLinkReporter.
     */
    public static boolean handleDeepLinkClick(Context context, String unitId, CampaignEx campaignEx) {
        if (!isClickAllowed(campaignEx)) {
            return true;
        }
        if (DeepLinkUtil.isDeepLinkEnabled(campaignEx)) {
            String noticeUrl = campaignEx.getNoticeUrl();
            DeepLinkReporter.getInstance().onAttempt(campaignEx);
            if (ClickHelper.openDeepLink(context, campaignEx.getDeepLinkURL())) {
                try {
                    if (campaignEx != null) {
                        // For link types 2 and 3, a successful open stores an expiry of now plus
                        // the interval in seconds times 1000. Example: an interval of 5 at time
                        // 1,000,000 stores 1,005,000, and isClickAllowed blocks repeat clicks on
                        // that id until then.
                        if (2 == campaignEx.getLinkType() || 3 == campaignEx.getLinkType()) {
                            String id = campaignEx.getId();
                            if (ClickTracker.clickTimeouts != null) {
                                ClickTracker.clickTimeouts.put(id, (long) (campaignEx.getClickTimeOutInterval() * 1000) + System.currentTimeMillis());
                            }
                        }
                    }
                } catch (Exception e) {
                    if (MBridgeConstans.DEBUG) {
                        e.printStackTrace();
                    }
                }
                if (context != null) {
                    // The close broadcast goes out on the caller's context with only an action
                    // set; a failure to send is logged only when DEBUG is set and does not stop
                    // the notice report.
                    Intent intent = new Intent();
                    intent.setAction("mb_dp_close_broadcast_receiver");
                    try {
                        context.sendBroadcast(intent);
                    } catch (Exception e) {
                        if (MBridgeConstans.DEBUG) {
                            SdkLog.error("CommonClickControlDiff", e.getMessage());
                        }
                    }
                }
                // The notice url captured before the open is sent with opdptype=1 and ptype -1, so
                // openLinkWithPtype adds neither parameter.
                openLinkWithPtype(context, unitId, campaignEx, noticeUrl + "&opdptype=1", -1);
                ClickHelper.onDeepLinkOpened(campaignEx);
                return true;
            }
            DeepLinkReporter.getInstance().onFailure(campaignEx);
        }
        return false;
    }

    // False while the campaign's deep link click timeout has not yet passed
    private static boolean isClickAllowed(CampaignEx campaignEx) {
        // Only link types 2 and 3 with a stored expiry can be blocked, and once the expiry has
        // passed the click is still refused if the id is in ClickTracker.openedCampaignIds.
        // Example: an expiry of 1,005,000 at time 1,003,000 returns false, and at 1,006,000 it
        // returns true unless the id was recorded as opened. A null campaign, other link types, no
        // entry or any exception all allow the click.
        try {
            if (campaignEx != null) {
                if (2 == campaignEx.getLinkType() || 3 == campaignEx.getLinkType()) {
                    String id = campaignEx.getId();
                    if (ClickTracker.clickTimeouts != null && ClickTracker.clickTimeouts.containsKey(id)) {
                        Long clickTimeout = ClickTracker.clickTimeouts.get(id);
                        if (clickTimeout != null) {
                            return clickTimeout <= System.currentTimeMillis() && !ClickTracker.openedCampaignIds.contains(campaignEx.getId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
