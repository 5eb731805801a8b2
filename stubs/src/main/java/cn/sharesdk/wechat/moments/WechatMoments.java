// Stand-in for ShareSDK (cn.sharesdk): names the WechatMoments platform for ShareSDK.getPlatform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
