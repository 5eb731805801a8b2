package com.dalroro.sjxz;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host fix: Robolectric answers InetAddresses.isNumericAddress by resolving the name, so every
 * resolvable host name counts as an IP literal there, which sends the OSS SDK down its IP path.
 * Named in robolectric.properties for every test.
 */
@Implements(InetAddresses.class)
public class NumericAddresses {
    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.indexOf(':') >= 0;
    }
}
