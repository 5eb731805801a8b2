/*
 * Exposes the app's custom permission name as one string constant inside a nested holder class.
 */
package com.dalroro.sjxz;

public final class Manifest {
  public static final class permission {
    public static final String sjxz = "getui.permission.GetuiService.com.dalroro.sjxz";
  }
}
