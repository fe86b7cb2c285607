/*
 * Records one running process: its name, its pid and uid kept as strings, its memory in bytes,
 * whether it is in the background, and the AppBean of the app it belongs to. ProcessScanner
 * creates it with the five-argument constructor and attaches the AppBean afterwards. On newer
 * systems it also sets the pid and memory later through the setters. The bean is Parcelable so it
 * can be posted to the main thread inside a Bundle.
 */
package com.demo.cleanlib.b;

import android.os.Parcel;
import android.os.Parcelable;

public class AppProcessBean implements Parcelable {
    private String processName;
    /**
     * Can stay null: ProcessScanner's newer scan path passes null here and fills the pid in only
     * after reading the process stat.
     */
    private String pid;
    private String uid;
    private long   memory;
    private boolean background;

    private AppBean appBean;

    public AppProcessBean() {
    }

    /**
     * Read order must match writeToParcel: name, pid, uid, memory, background, then the app bean.
     */
    protected AppProcessBean(Parcel in) {
        processName = in.readString();
        pid = in.readString();
        uid = in.readString();
        memory = in.readLong();
        background = in.readByte() != 0;
        appBean = in.readParcelable(AppBean.class.getClassLoader());
    }

    /**
     * appBean is left null by this constructor, so a bean built this way carries no app until
     * setAppBean is called.
     */
    public AppProcessBean(String processName, String pid, String uid, long memory, boolean background) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
        this.memory = memory;
        this.background = background;
    }

    public AppBean getAppBean() {
        return appBean;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public void setAppBean(AppBean appBean) {
        this.appBean = appBean;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getMemory() {
        return memory;
    }

    public boolean isBackground() {
        return background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AppProcessBean{" +
                "processName='" + processName + '\'' +
                ", pid='" + pid + '\'' +
                ", uid='" + uid + '\'' +
                ", memory=" + memory +
                ", isBackground=" + background +
                ", appBean=" + appBean +
                '}';
    }

    public static final Creator<AppProcessBean> CREATOR = new Creator<AppProcessBean>() {
        @Override
        public AppProcessBean createFromParcel(Parcel in) {
            return new AppProcessBean(in);
        }

        @Override
        public AppProcessBean[] newArray(int size) {
            return new AppProcessBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(processName);
        dest.writeString(pid);
        dest.writeString(uid);
        dest.writeLong(memory);
        dest.writeByte((byte) (background ? 1 : 0));
        // The nested app bean is written last, matching the read order in the parcel constructor.
        dest.writeParcelable(appBean, flags);
    }
}
