/*
 * Describes one installed app by its icon, label, package name and a system flag, filled from
 * PackageManager data either from an ApplicationInfo or by looking up a package name. The bean is
 * Parcelable so it can travel inside Bundles. The parcel carries the label, the package name and
 * the system flag in that order, while the icon exists only in the in-memory object.
 */
package com.demo.cleanlib.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppBean implements Parcelable {
    private Drawable icon;
    private String   appName;
    private String   packageName;
    private boolean system = false;

    public AppBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. The icon is not in the parcel, so
     * a bean rebuilt here has a null icon.
     */
    protected AppBean(Parcel in) {
        appName = in.readString();
        packageName = in.readString();
        system = in.readByte() != 0;
    }

    public static AppBean fromApplicationInfo(Context context, ApplicationInfo info) {
        AppBean bean = new AppBean();
        PackageManager manager = context.getPackageManager();
        bean.setIcon(info.loadIcon(manager));
        bean.setAppName(String.valueOf(info.loadLabel(manager)));
        bean.setPackageName(info.packageName);
        // The system flag is set when the FLAG_SYSTEM bit is present in the flags mask; other bits
        // in the mask do not affect it.
        if ((ApplicationInfo.FLAG_SYSTEM & info.flags) > 0) {
            bean.system = true;
        }
        return bean;
    }

    /**
     * Returns null when the package is not installed, because NameNotFoundException is caught and
     * only logged. Callers must check for null before using the result.
     */
    public static AppBean fromPackageName(Context context, String pkg) {
        AppBean bean = null;
        PackageManager manager = context.getPackageManager();
        try {
            ApplicationInfo info = manager.getApplicationInfo(pkg, 0);
            bean = fromApplicationInfo(context, info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystem() {
        return system;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppBean {" +
                "\n  icon=" + icon +
                "\n  appName='" + appName + '\'' +
                "\n  packageName='" + packageName + '\'' +
                "\n}";
    }

    public static final Creator<AppBean> CREATOR = new Creator<AppBean>() {
        @Override
        public AppBean createFromParcel(Parcel in) {
            return new AppBean(in);
        }

        @Override
        public AppBean[] newArray(int size) {
            return new AppBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(packageName);
        // The boolean goes out as one byte, 1 for true and 0 for false, which the parcel
        // constructor turns back with a non-zero test.
        dest.writeByte((byte) (system ? 1 : 0));
    }
}
