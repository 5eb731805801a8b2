// Stand-in for ShareSDK (cn.sharesdk): names the SinaWeibo platform for ShareSDK.getPlatform.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
