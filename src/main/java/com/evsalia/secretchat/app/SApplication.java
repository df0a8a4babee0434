/*
 * Application setup. A static block sets vector support and the SmartRefresh default header and
 * footer before any layout exists. onCreate, in the main process only, restores the saved user,
 * initialises RongIM with custom message types, templates and one shared listener, sets up Bugly,
 * and installs activity tracking, an RxJava error handler, the nine-grid image loader, app state,
 * chat setup, an HTTP response cache and a preloaded ring sound. The lifecycle adapter keeps
 * ActivityStack's weak-reference list in step with created and destroyed activities and applies
 * FLAG_SECURE according to a preference.
 */
package com.evsalia.secretchat.app;

import android.app.Activity;
import android.app.Application;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.view.WindowManager;
import android.widget.ImageView;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.app.BaseApplication;
import com.comm.lib.helper.PreferenceHelper;
import com.comm.lib.utils.ProcessUtils;
import com.comm.lib.utils.StorageUtils;
import com.comm.lib.utils.TimeFormatter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.manager.ChatInitializer;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.manager.RongImListener;
import com.evsalia.secretchat.manager.SoundPlayer;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.message.CallMessageProvider;
import com.evsalia.secretchat.message.ClickableMsgProvider;
import com.evsalia.secretchat.message.CustomMessageProvider;
import com.evsalia.secretchat.message.GiftMessageProvider;
import com.evsalia.secretchat.message.QaMessageProvider;
import com.evsalia.secretchat.message.VideoMessageProvider;
import com.evsalia.secretchat.message.content.CallMessage;
import com.evsalia.secretchat.message.content.ClearHistoryMessage;
import com.evsalia.secretchat.message.content.ClickableMsg;
import com.evsalia.secretchat.message.content.GiftMessage;
import com.evsalia.secretchat.message.content.PayMessage;
import com.evsalia.secretchat.message.content.QaMessage;
import com.evsalia.secretchat.message.content.SetTopMessage;
import com.evsalia.secretchat.message.content.VideoMessage;
import com.evsalia.secretchat.view.widget.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tmyl.aesjni.SSUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.RongIM;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class SApplication extends BaseApplication {
    static {
        // Runs once at class load, before any SmartRefreshLayout is created. The header shows its
        // last-update time through the "更新于 %s" format.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new ClassicsHeader(context).setTimeFormat(new TimeFormatter("更新于 %s")));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                new ClassicsFooter(context));
    }
    /**
     * Cache for getKey: null until the first call.
     */
    private String key;

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the main process sets up the SDKs
        if (isMainProcess()) {
            AppHolder appHolder = AppHolder.SessionHolder.getInstance();
            // The user is stored as JSON under "USER". When the entry is absent, userInfo is left
            // untouched.
            String userJson = PreferenceHelper.Holder.getInstance().getString("USER", null);
            if (userJson != null) {
                appHolder.userInfo = appHolder.gson.fromJson(userJson, UserInfoBean.class);
            }
            RongImListener rongImListener = RongImListener.getInstance();
            RongIM.init(this, "YOUR_RONG_APP_KEY");
            // Most custom types are paired with a display template. CustomMessageProvider is
            // registered with no type here, and PayMessage, ClearHistoryMessage and SetTopMessage
            // are registered without a template.
            RongIM.registerMessageType(GiftMessage.class);
            RongIM.registerMessageTemplate(new GiftMessageProvider());
            RongIM.registerMessageType(ClickableMsg.class);
            RongIM.registerMessageTemplate(new ClickableMsgProvider());
            RongIM.registerMessageType(VideoMessage.class);
            RongIM.registerMessageTemplate(new VideoMessageProvider());
            RongIM.registerMessageType(QaMessage.class);
            RongIM.registerMessageTemplate(new QaMessageProvider());
            RongIM.registerMessageType(CallMessage.class);
            RongIM.registerMessageTemplate(new CallMessageProvider());
            RongIM.registerMessageTemplate(new CustomMessageProvider());
            RongIM.registerMessageType(PayMessage.class);
            RongIM.registerMessageType(ClearHistoryMessage.class);
            RongIM.registerMessageType(SetTopMessage.class);
            // The single RongImListener instance serves as the conversation-list,
            // connection-status, user-info (with caching on) and conversation-click listener.
            RongIM.setConversationListBehaviorListener(rongImListener);
            RongIM.setConnectionStatusListener(rongImListener);
            RongIM.setUserInfoProvider(rongImListener, true);
            RongIM.getInstance().enableUnreadMessageIcon(true);
            RongIM.getInstance().enableNewComingMessageIcon(true);
            RongIM.setConversationClickListener(rongImListener);
            RongImListener.setupGlobal();
            rongImListener.setup();
            CrashReport.setAppVersion(this, "4.2.0");
            CrashReport.setAppChannel(this, "520a2");
            String packageName = getPackageName();
            String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            // Crash uploads are allowed only when the process name is unknown or equals the
            // package name. A process named "<package>:push" would give false.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
            registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter());
            // A global handler makes errors that RxJava cannot deliver get printed, instead of
            // going to the default path, which crashes the app.
            RxJavaPlugins.setErrorHandler(SApplication::handleRxError);
            NineGridView.setImageLoader(new NineGridImageLoader());
            AppState.init(this);
            ChatInitializer.Holder.init();
            try {
                // 128 MiB cache (128 × 1024 × 1024 bytes) in the "http" subfolder of the cache
                // dir. An IOException is only printed, and the app continues without a cache.
                HttpResponseCache.install(new File(StorageUtils.getCacheDir(this).getAbsolutePath(), "http"), 128 * 1024 * 1024L);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The outgoing ring is preloaded so that it is ready when first needed.
            SoundPlayer.Holder.getInstance().soundPool.load(this, R.raw.voip_outgoing_ring, 1);
        }
    }

    private static void handleRxError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Computed on the first call and cached in key; later calls return the cached value.
     */
    public final String getKey() {
        if (key == null) {
            key = SSUtils.getSecureKey(this);
        }
        return key;
    }

    /**
     * Adapts NineGridView's loader to ImageLoader, which takes the URL first and the view second.
     */
    private class NineGridImageLoader implements NineGridView.PictureLoader {

        @Override
        public void load(ImageView imageView, String imageUrl) {
            ImageLoader.load(imageUrl, imageView);
        }
    }

    private class ActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            ActivityStack activityStack = ActivityStack.getInstance();
            // The list is created on the first activity creation if ActivityStack has none yet.
            if (activityStack.activities == null) {
                activityStack.activities = new Stack<>();
            }
            // Weak references keep the stack from holding activities alive after they are gone.
            activityStack.activities.add(new WeakReference<>(activity));
            // FLAG_SECURE blocks screenshots when enabled in preferences
            if (PreferenceHelper.Holder.getInstance().getBoolean("forbidScreenShot")) {
                // The preference is read at each creation, so a change affects only activities
                // created afterwards.
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ActivityStack activityStack = ActivityStack.getInstance();
            if (activity != null) {
                // One pass removes the destroyed activity and prunes cleared references. Removing
                // through the iterator avoids a ConcurrentModificationException, and continue
                // skips the identity check for cleared entries.
                Iterator<WeakReference<Activity>> iterator = activityStack.activities.iterator();
                while (iterator.hasNext()) {
                    Activity stackedActivity = iterator.next().get();
                    if (stackedActivity == null) {
                        iterator.remove();
                        continue;
                    }
                    if (stackedActivity == activity) {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * The remaining callbacks need no handling and are left empty.
         */
        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}
    }
}
