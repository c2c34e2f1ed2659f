// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): test devices only matter to an
// ad server, and there is none, so they are only remembered.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
