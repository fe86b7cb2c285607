/*
 * Resolves drawable names to resource ids in the app's own package and hands them on only when
 * none is missing. load looks the ids up at once and returns a request; into then passes either
 * the first id or the whole array to a callback, in the order the names were given.
 */
package com.quameza.quick.space.resource;

import android.content.Context;

/**
 * Finds drawables by name. A callback is called only when every name exists.
 */
public class ResourceLoader {
    private final Context context;

    private ResourceLoader(Context context) {
        this.context = context;
    }

    public static ResourceLoader with(Context context) {
        return new ResourceLoader(context);
    }

    public ResourceRequest load(String... names) {
        int[] resIds = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // getIdentifier returns 0 for a name with no drawable, which isReady treats as
            // missing.
            resIds[i] = context.getResources().getIdentifier(names[i], "drawable", context.getPackageName());
        }
        return new ResourceRequest(resIds);
    }

    public static class ResourceRequest {
        private final int[] resIds;

        private ResourceRequest(int[] resIds) {
            this.resIds = resIds;
        }

        public boolean isReady() {
            for (int resId : resIds) {
                if (resId == 0) {
                    return false;
                }
            }
            return true;
        }

        public int getResId() {
            // Throws ArrayIndexOutOfBoundsException if load was called with no names.
            return resIds[0];
        }

        public void into(ResourceCallback callback) {
            if (isReady()) {
                callback.onLoaded(getResId());
            }
        }

        public void into(DrawableArrayCallback callback) {
            if (isReady()) {
                callback.onLoaded(resIds);
            }
        }
    }

    public interface ResourceCallback {
        void onLoaded(int resId);
    }

    public interface DrawableArrayCallback {
        void onLoaded(int[] resIds);
    }
}
