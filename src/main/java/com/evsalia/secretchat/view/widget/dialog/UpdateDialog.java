/*
 * Shows an app update prompt and drives the download and install of the new package. The
 * constructor fills in the version, notes and size, hides cancel for forced updates, and picks the
 * confirm label. Confirm then launches an already installed app under another package name,
 * installs an APK that has already been downloaded, or starts a download through the shared
 * DownloadManager. Download callbacks post their UI changes to the main handler, and isDownload
 * switches later confirm taps from downloading to installing. Cancel stops any running download
 * call and thread before dismissing.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.util.AppUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.HandlerUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.DownloadManager;
import com.evsalia.secretchat.bean.response.UpdateBean;

import java.io.File;

public class UpdateDialog extends Dialog {
    @BindView(R.id.dialog_update_title)
    TextView dialogUpdateTitle;
    @BindView(R.id.dialog_update_version)
    TextView dialogUpdateVersion;
    @BindView(R.id.dialog_update_content)
    TextView dialogUpdateContent;
    @BindView(R.id.dialog_update_progress)
    ProgressBar dialogUpdateProgress;
    @BindView(R.id.dialog_update_download_info)
    TextView dialogUpdateDownloadInfo;
    @BindView(R.id.dialog_update_confirm)
    Button dialogUpdateConfirm;
    @BindView(R.id.dialog_update_cancel)
    TextView dialogUpdateCancel;

    private UpdateBean updateInfo;
    private File apkFile;
    private boolean isDownload;

    public UpdateDialog(Context context, UpdateBean updateInfo) {
        super(context, R.style.ACPLDialog);
        this.updateInfo = updateInfo;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        dialogUpdateVersion.setText(updateInfo.getLatestVersion());
        dialogUpdateContent.setText(updateInfo.getInfo());
        // Starts at zero megabytes and zero percent. The percent sign is appended outside the
        // format string.
        dialogUpdateDownloadInfo.setText(getContext().getString(R.string.update_info, updateInfo.getPkgSize(), 0f, 0) + "%");
        // For forced updates cancel is hidden, so the dialog's own buttons offer no way to stop
        // the download.
        dialogUpdateCancel.setVisibility(updateInfo.isForceUpdate() ? View.GONE : View.VISIBLE);
        // 另一个包名的新版App已安装时,按钮改为启动该App
        if (updateInfo.isDiffPkg() && AppUtils.isInstalled(getContext(), updateInfo.getPkgName())) {
            dialogUpdateConfirm.setText(getContext().getString(R.string.luancher_new_app));

        } else {
            dialogUpdateConfirm.setText(getContext().getString(R.string.update_now));

        }
        // The same target file is used for the download and for both install paths.
        apkFile = FileUtils.getApkFile(getContext());
    }

    @OnClick({R.id.dialog_update_cancel, R.id.dialog_update_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_update_cancel:
                // 取消时停止下载
                DownloadManager manager = DownloadManager.DownloadManagerHolder.getInstance();
                // Each of the call and the thread is checked separately, since either may be
                // absent. Both are set to null after stopping so later checks see no running
                // download.
                if (manager.downloadCall != null) {
                    manager.downloadCall.cancel();
                    manager.downloadCall = null;
                }
                if (manager.downloadThread != null) {
                    manager.downloadThread.interrupt();
                    manager.downloadThread = null;
                }
                dismiss();
                break;

            case R.id.dialog_update_confirm:
                // 另一个包名的新版App已安装时,直接启动该App
                if (updateInfo.isDiffPkg() && AppUtils.isInstalled(getContext(), updateInfo.getPkgName())) {
                    // Returns without dismissing, so this dialog stays open behind the launched
                    // app.
                    getContext().startActivity(getContext().getPackageManager().getLaunchIntentForPackage(updateInfo.getPkgName()));
                    return;
                }

                // Only onFinished sets this flag, so a tap after a finished download installs the
                // existing file instead of downloading again.
                if (isDownload) {
                    AppUtils.installApk(getContext(), "net.cy.tctl.fileprovider", apkFile);
                    return;
                }
                // 按钮置灰并禁止点击
                Drawable confirmBackground = dialogUpdateConfirm.getBackground();
                dialogUpdateConfirm.setText(getContext().getString(R.string.updating));
                dialogUpdateConfirm.setBackground(getContext().getResources().getDrawable(R.drawable.bg_rect_gray_rad3));
                // Disabling clicks blocks a second download while this one runs;
                // onDownloadFinished and onDownloadError re-enable it.
                dialogUpdateConfirm.setClickable(false);
                /* 开始下载 */
                DownloadManager.DownloadManagerHolder.getInstance().download(updateInfo.getUrl(), apkFile, new DownloadManager.DownloadCallback() {
                    @Override
                    public void onStart() {
                        // ignore
                    }

                    @Override
                    public void onProgress(long totalWrite, int progress) {
                        // View changes are posted to the main handler rather than made inside the
                        // callback.
                        HandlerUtils.getMainHandler().post(() -> updateProgress(totalWrite, progress));
                    }

                    @Override
                    public void onError() {
                        HandlerUtils.getMainHandler().post(() -> onDownloadError());
                    }

                    @Override
                    public void onFinished(String path) {
                        // The flag is set inside the callback itself, before the posted label
                        // change runs.
                        isDownload = true;
                        HandlerUtils.getMainHandler().post(() -> onDownloadFinished());
                        // 调用系统安装APK
                        AppUtils.installApk(getContext(), "net.cy.tctl.fileprovider", apkFile);
                    }

                    private void updateProgress(long totalWrite, int progress) {
                        // totalWrite is in bytes and is divided by 1048576 (1024 × 1024) to get
                        // megabytes, so 5242880 bytes gives 5.0.
                        dialogUpdateDownloadInfo.setText(getContext().getString(R.string.update_info, updateInfo.getPkgSize(), totalWrite / 1048576f, progress) + "%");
                    }

                    private void onDownloadFinished() {
                        // The background stays gray here; only the label and clickability change.
                        // The next tap takes the isDownload path and installs.
                        dialogUpdateConfirm.setClickable(true);
                        dialogUpdateConfirm.setText(getContext().getString(R.string.download_finish_and_install));
                    }

                    private void onDownloadError() {
                        // Restores the button to its state before the download so the user can
                        // retry. isDownload stays false.
                        dialogUpdateDownloadInfo.setText(getContext().getString(R.string.error_download));
                        dialogUpdateConfirm.setBackground(confirmBackground);
                        dialogUpdateConfirm.setClickable(true);
                        dialogUpdateConfirm.setText(getContext().getString(R.string.update_now));
                    }
                });
                break;
        }
    }
}
