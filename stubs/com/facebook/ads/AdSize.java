// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the banner size Home asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
