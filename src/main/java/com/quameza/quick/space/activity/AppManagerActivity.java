/*
 * Lists installed apps with their icon, package name and total size, and lets the user uninstall
 * each one. init creates the change monitor, hands loadApps to post and builds the RecyclerView.
 * When the scanner finishes, its results are added to the shared apps list, the progress bar is
 * swapped for the list, and only then is the monitor registered so that uninstall events remove
 * rows. The apps list is the single data source: convert reads it by position, and each change to
 * it is followed by notifyDataChanged. onDestroy stops the monitor.
 */
package com.quameza.quick.space.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quameza.quick.space.R;
import com.quameza.quick.space.base.CommonAdapter;
import com.quameza.quick.space.base.ToolbarActivity;
import com.demo.cleanlib.b.AppInstallBean;
import com.demo.cleanlib.monitor.AppChangeMonitor;
import com.demo.cleanlib.c.InstalledAppScanner;
import com.demo.cleanlib.utils.AppUninstaller;

import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends ToolbarActivity {
    @BindView(R.id.rv_list)
    RecyclerView mList;
    @BindView(R.id.pb_progress)
    ProgressBar mProgress;

    /**
     * Backing data for the adapter; it starts empty, so the list has no rows until the scan result
     * is added.
     */
    private List<AppInstallBean> apps = new ArrayList<>();
    private AppChangeMonitor appChangeMonitor;
    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_app_manager);
    }
    @Override
    protected void init() {
        this.appChangeMonitor = new AppChangeMonitor(getAppContext());
        // loadApps is given to post instead of being called here; its result path reaches
        // showList, which needs appAdapter, and appAdapter is created by setupList on the next
        // line.
        post(new Runnable() {
            @Override
            public void run() {
                AppManagerActivity.this.loadApps();
            }
        });
        setupList();
    }
    private CommonAdapter appAdapter;
    private void setupList() {
        mList.setLayoutManager(new LinearLayoutManager(this));
        mList.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built over the same apps list that loadApps and the uninstall listener
        // change, so their changes show once notifyDataChanged is called.
        appAdapter = new CommonAdapter(apps, R.layout.item_app_manager) {
            @Override
            public void convert(ViewHolder holder, int position) {
                final ImageView iconView = (ImageView) holder.findView(R.id.iv_app_icon);
                final TextView sizeView = (TextView) holder.findView(R.id.tv_app_size);
                final TextView nameView = (TextView) holder.findView(R.id.tv_app_name);
                Button uninstallButton = (Button) holder.findView(R.id.btn_uninstall);
                final AppInstallBean appInstall = apps.get(position);
                iconView.setImageDrawable(appInstall.getAppBean().getIcon());
                // formatFileSize turns the total byte count into a short readable size string for
                // this context.
                sizeView.setText(Formatter.formatFileSize(AppManagerActivity.this, appInstall.getTotalSize()));
                nameView.setText(appInstall.getAppBean().getPackageName());
                // A click only starts the uninstall; the row stays until the change monitor
                // reports the package as removed.
                uninstallButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUninstaller.uninstall(AppManagerActivity.this, appInstall.getAppBean().getPackageName());
                    }
                });
            }
        };
        mList.setAdapter(this.appAdapter);
    }
    private void loadApps() {
        getInstalledAppScanner().start(getAppContext(), new InstalledAppScanner.ScanListenerAdapter() {
            @Override
            public void onFinished(List<AppInstallBean> result) {
                AppManagerActivity.this.apps.addAll(result);
                // showList runs after the add, so its refresh sees the scanned entries.
                AppManagerActivity.this.showList();
                // The monitor is registered only after the scan has finished; installs are
                // ignored, so a newly installed app is not added to this list.
                AppManagerActivity.this.appChangeMonitor.register(new AppChangeMonitor.AppChangeListener() {
                    @Override
                    public void onInstalled(String packageName) {
                    }

                    @Override
                    public void onUninstalled(String packageName) {
                        // Only the first entry whose package name matches is removed; if none
                        // matches, the list and adapter stay as they are.
                        for (AppInstallBean m : AppManagerActivity.this.apps) {
                            if (packageName.equals(m.getAppBean().getPackageName())) {
                                AppManagerActivity.this.apps.remove(m);
                                AppManagerActivity.this.appAdapter.notifyDataChanged();
                                // the list has just been changed, so the loop must not go on
                                break;
                            }
                        }
                    }
                });
            }
        });
    }
    private void showList() {
        // Swaps the progress indicator for the list once data is present.
        this.mProgress.setVisibility(View.GONE);
        this.mList.setVisibility(View.VISIBLE);
        this.appAdapter.notifyDataChanged();
    }
    @Override
    protected void setupToolbar() {
        setToolbarTitle("App Manager");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop is called whether or not the scan finished and register ran.
        this.appChangeMonitor.stop();
    }
}
