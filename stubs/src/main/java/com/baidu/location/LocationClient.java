// Stand-in for Baidu location (com.baidu.location): there is no location service, so the location
// comes from a setting. start() reports one BDLocation, on the main thread, to each registered
// listener; stop() drops a report not yet delivered. The Java system property sjxz.location gives
// it as "province,city" (for example "浙江省,杭州市"); the location is then a fix carrying the
// province and the city when the option asks for the address (setIsNeedAddress(true)), null
// otherwise. With the property unset, empty, or without a city there is no fix and the listeners
// get null.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String LOCATION_PROPERTY = "sjxz.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = locate();
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (BDAbstractLocationListener listener : targets) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    private BDLocation locate() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        String[] parts = setting == null ? new String[0] : setting.split(",", 2);
        if (parts.length < 2 || parts[0].trim().isEmpty() || parts[1].trim().isEmpty()) {
            return null;
        }
        if (!option.isNeedAddress()) {
            return new BDLocation(null, null);
        }
        return new BDLocation(parts[0].trim(), parts[1].trim());
    }
}
