// Stand-in for Facebook Audience Network's AdSettings: keeps the test device ids it is given.
package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    public static final List<String> testDevices = new ArrayList<>();

    // Adds a test device id.
    public static void a(String testDeviceHash) {
        testDevices.add(testDeviceHash);
    }
}
