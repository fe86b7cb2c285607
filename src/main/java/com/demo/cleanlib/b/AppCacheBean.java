/*
 * Pairs an AppBean with the cache size found for that app, and parcels both so scan results can be
 * carried in a Bundle. The nested AppBean is written before the size and read back in the same
 * order.
 */
package com.demo.cleanlib.b;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppCacheBean implements Parcelable {
    private AppBean  appBean;
    private long     cacheSize;

    public AppCacheBean() {
    }

    protected AppCacheBean(Parcel in) {
        // Passes AppBean's class loader so readParcelable can locate AppBean's CREATOR when
        // rebuilding the nested bean.
        appBean = in.readParcelable(AppBean.class.getClassLoader());
        cacheSize = in.readLong();
    }

    public AppCacheBean(AppBean appBean, long cacheSize) {
        this.appBean = appBean;
        this.cacheSize = cacheSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppCacheBean {" +
                "\n  baseBean=" + appBean +
                "\n  cacheSize=" + cacheSize +
                "\n}";
    }

    public static final Creator<AppCacheBean> CREATOR = new Creator<AppCacheBean>() {
        @Override
        public AppCacheBean createFromParcel(Parcel in) {
            return new AppCacheBean(in);
        }

        @Override
        public AppCacheBean[] newArray(int size) {
            return new AppCacheBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appBean, flags);
        dest.writeLong(cacheSize);
    }
}
