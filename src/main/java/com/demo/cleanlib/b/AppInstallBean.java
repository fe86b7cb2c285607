/*
 * Pairs an AppBean with a total size value and parcels both so install scan results can pass
 * through a Bundle. writeToParcel and the parcel constructor both handle the nested AppBean first
 * and the size second.
 */
package com.demo.cleanlib.b;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInstallBean implements Parcelable {
    private AppBean appBean;
    private long    totalSize;

    public AppInstallBean() {
    }

    protected AppInstallBean(Parcel in) {
        appBean = in.readParcelable(AppBean.class.getClassLoader());
        totalSize = in.readLong();
    }

    /**
     * InstalledAppScanner passes the sum of the data, cache and code sizes here. For example, 10
     * MB + 2 MB + 30 MB gives a totalSize of 42 MB.
     */
    public AppInstallBean(AppBean appBean, long totalSize) {
        this.appBean = appBean;
        this.totalSize = totalSize;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppInstallBean {" +
                "\n  appBean=" + appBean +
                "\n  totalSize=" + totalSize +
                "\n}";
    }

    public static final Creator<AppInstallBean> CREATOR = new Creator<AppInstallBean>() {
        @Override
        public AppInstallBean createFromParcel(Parcel in) {
            return new AppInstallBean(in);
        }

        @Override
        public AppInstallBean[] newArray(int size) {
            return new AppInstallBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appBean, flags);
        dest.writeLong(totalSize);
    }
}
