/*
 * Holds fixed values shared by the app's networking code: a few configuration strings, a negative
 * error code, one int tag per kind of server request, and small Integer codes for the login method
 * and for the purpose of a texted verification code. Every member is public static final and the
 * class keeps no state. The int and String fields are compile-time constants, so callers can use
 * them as switch labels. The request tags fall in four runs: 600 to 696, 700 to 722 with one gap,
 * 730 to 750, and 900 to 907. No two tags share a value.
 */
package com.dalroro.sjxz.utils;

/**
 * Only static members are declared and there is no constructor, so the implicit public one exists,
 * but an instance carries nothing.
 */
public class HttpRequestConstants {
    /*
     * 上线静你选使用常量
     * */
     public static final String appKy = "YOUR_APP_KEY";
     /**
      * Like the key above and the sign key below, this is a final String literal. Java inlines its
      * text into every class that reads it, so changing it means recompiling those classes as
      * well.
      */
     public static final String secret = "YOUR_APP_SECRET";

    public static final String serverType = "rest";

    /**
     * Negative, so it can never equal a request tag, since every tag lies between 600 and 907. An
     * int that holds either kind of value can be told apart by its sign.
     */
    public static final int NET_ERROR = -400;

    public static final String signkey = "YOUR_SIGN_KEY";

    /**
     * Each _TAG value stands for one request type. A new tag needs a number not used anywhere in
     * this class: two equal case labels in one switch do not compile, and in an if-chain both
     * requests would go to whichever branch comes first.
     */
    public static final int HTTPLOGIN_TAG=600;          //登录
    public static final int HTTPGETSHOTMSG_TAG=601;     //获取验证码
    public static final int HTTPREGISTER_TAG=602;       //注册
    public static final int HTTPFORGETPASSWORD_TAG=603; //忘记密码

    public static final int HTTPGETCOLLECTSHOP_TAG = 604; //获取店铺收藏
    public static final int HTTPGETMYSELFDATA_TAG = 605;//获取个人信息
    public static final int HTTPSEARCHFORGOODS_TAG =606;//搜索物品
    public static final int HTTPSEARCHFORCATEGREY_TAG = 607;//搜索类目
    public static final int HTTPGETWEBSITELIST_TAG = 608;//获取阿里巴巴列表
    public static final int HTTPMARKETREQUEST_TAG = 609;//商铺搜索
    public static final int HTTPMARKETREQUESTALL_TAG = 610;//热门集市
    public static final int HTTPONESHOPREQUEST_TAG = 611;//单个类型的商品搜索
    public static final int HTTPGETCID_TAG = 612;//获取类目的cid
    public static final int HTTPSEARCHFORSHOP_TAG = 613;//通过图像搜索集市
    public static final int HTTPSEARCHBYBITMAP_TAG = 614;//图片搜索商品
    public static final int HTTPTEMPORARYAUTH_TAG = 615;//临时授权
    public static final int HTTPONEGOODSDETAIL_TAG = 616;//获得单个商品详情
    public static final int HTTPONEGOODSCOLLECT_TAG = 617;//商品收藏
    public static final int HTTPBIGBITMAP_TAG = 618;//图像识别搜索商品
    public static final int HTTPRECOMMENDSHOP_TAG = 619;//推荐集市列表
    public static final int HTTPHOTSELL_TAG = 620;//热卖列表
    public static final int HTTPSHOPCOLLECT_TAG = 621;//店铺收藏
    public static final int HTTPGETGOODSCOLLECT_TAG = 622;//商品收藏列表查询
    public static final int HTTPDELETEOODSCOLLECT_TAG = 623;//删除某个商品收藏
    public static final int HTTPDELETESHOPCOLLECT_TAG = 624;//删除某个店铺收藏
    public static final int HTTPGETSHOPCATE_TAG = 625;//获取店铺的导航
    public static final int HTTPUPLOADHEADIMG_TAG = 626;//上传头像
    public static final int HTTPCHANGEPASSWORD_TAG = 627;//更改密码
    public static final int HTTPBINDUSER_TAG = 628;//绑定户主
    public static final int HTTPHASBEENUPLOAD_TAG = 629;//快速上传
    public static final int HTTPOFFTHSHELFGOODS_TAG = 630;//搜索是否下架
    public static final int HTTPSEARCHFORCATESCREENING_TAG  =631;//搜索商品,暂时屏蔽
    public static final int HTTPLOGINFORWX_TAG = 632;//微信登录
    public static final int HTTPUPLOADCATEPIC_TAG = 633;//上传集市类目
    public static final int HTTPCOLLECTSHAREMSG_TAG = 634;//分享收藏对话框
    public static final int HTTPSAVEBUGSERVICE_TAG = 635;//检查并且保存错误信息
    public static final int HTTPSEARCHFORTODAYNEWGOODS_TAG = 636;//查询今日新品
    public static final int HTTPSTATYUSERBEHAVIOR_TAG = 637;//统计用户行为
    public static final int HTTPUSERFEEDBACK_TAG = 638;//意见反馈
    public static final int HTTPBUGFEEDBACK_TAG = 639;//bug反馈
    public static final int HTTPIMGSPREAD_TAG = 640;//图片传播
    public static final int HTTPITEMSPREAD_TAG = 641;//商品传播
    public static final int HTTPSTATISTICSUSER_TAG = 642;//统计用户
    public static final int HTTPSELTBTEMPLATE_TAG = 643;//列出淘宝模板
    public static final int HTTPSELTBSHOPCAT_TAG = 644;//查询淘宝分组
    public static final int HTTPSELTBWINDOWNUM_TAG = 645;//查询橱窗数量
    public static final int HTTPSELPUBLISHDATA_TAG = 646;//查询发布所需数据
    public static final int HTTPUPLOADPICSTATION_TAG = 647;//上传商品图片
    public static final int HTTPUPTOTB_TAG = 648;//发布商品
    public static final int HTTPUPLOADMAIN_TAG = 649;//上传主图
    public static final int HTTPUPLOADPROP_TAG = 650;//上传属性图片
    public static final int HTTPUPLOADETAIL_TAG=651;//上传详情图片
    public static final int HTTPMAKEPHONETOTB_TAG = 652;//制作手机端描述
    public static final int HTTPBINDMAINIMG_TAG = 653;//绑定主图
    public static final int HTTPBINDPROPIMG_TAG = 654;//绑定属性图
    public static final int HTTPFORCEDUPDATE_TAG = 655;//强制更新查询
    public static final int HTTPADDGOODSTOCART_TAG = 656;//商品加入购物车
    public static final int HTTPCART_TAG = 657;//查询购物车
    public static final int HTTPCARTORDERNUM_TAG = 658;//更改购物车商品数量
    public static final int HTTPREMOVEORDERS_TAG = 659;//删除购物车里面的商品
    public static final int HTTPEDITCHILDORDERNUM_TAG = 660;//编辑商品数量，其他子商品进行加价
    public static final int HTTPMOVEORDERTOCOLLECT_TAG = 661;//删除购物车商品收藏起来
    public static final int HTTPSUBMITORDERS_TAG = 662;//提交订单策略
    public static final int HTTPCOLLECTEDADDRLIST_TAG = 663;//查看收藏收货地址列表
    public static final int HTTPDELADDR_TAG = 664;//删除地址列表
    public static final int HTTPANALYZEADDRESS_TAG = 665;//解析地址
    public static final int HTTPPOSTLIST_TAG = 666;//查询物流
    public static final int HTTPSELADDR_TAG = 667;//查询地址
    public static final int HTTPCOLLECTADDR_TAG = 668;//收藏此次用户地址
    public static final int HTTPADDINCOLLECTADDR_TAG = 669;//添加地址入记事本收藏
    public static final int HTTPCONFIRMORDER_TAG = 670;//确认下单后调用
    public static final int HTTPVIEWORDERS_TAG = 671;//查看订单
    public static final int HTTPSENDERLIST_TAG = 672;//列出发货者地址
    public static final int HTTPOTHERCOST_TAG = 673;//上传运费价格
    public static final int HTTPCREATEORDERS_TAG = 674;//最后生成淘宝订单
    public static final int HTTPEDITORDERREFRESH_TAG = 675;//一键刷新订单
    public static final int HTTPPAYMODEL_TAG = 676;//查询是否可以淘钱付
    public static final int HTTPAPPORDERALIPAY_TAG = 677;//提交淘钱付
    public static final int HTTPXZPAY_TAG = 678;//静你选付款
    public static final int HTTPAPPRECHAGEPAY_TAG = 679;//静你选充值
    public static final int HTTPAPPMYORDER_TAG = 680;//静你选我的订单
    public static final int HTTPAPPCANCELORDER_TAG = 681;//静你选取消订单订单
    public static final int HTTPAPPORDERDETAIL_TAG = 682;//订单详情
    public static final int HTTPAPPACCOUNTINFO_TAG = 683;//查看账号信息
    public static final int HTTPAPPAPPUSERPAYTRADE_TAG = 684;//增加充值记录
    public static final int HTTPAPPREDPACKRECORD_TAG = 685;//红包记录查询
    public static final int HTTPALIPAYACCOUNTLIST_TAG = 686;//获得静你选支付宝列表
    public static final int HTTPBINDALIPAYACCOUNT_TAG = 687;//绑定静你选支付宝账号
    public static final int HTTPDELETEALIPAYACCOUNT_TAG = 688;//删除静你选支付宝账号
    public static final int HTTPFORGETXZPAYPWD_TAG = 689;//忘记静你选支付密码
    public static final int HTTPWITHDRAWPAGEINFO_TAG = 690;//提现页面信息
    public static final int HTTPREALWITHDRAWMONY_TAG = 691;//真实提现
    public static final int HTTPWITHDRAW_TAG = 692;//提现
    public static final int HTTPUSERBALANCESHOW_TAG = 693;//展示用户余额
    public static final int HTTPREFUNDLOG_TAG = 694;//订单退款记录
    public static final int HTTPORDERREFUNDLOG_TAG = 695;//一个订单中可以退款的商品
    public static final int HTTPGROUPORDERNUM_TAG = 696;//分组订单数量
    /**
     * Numbering jumps here. 697 to 699 are unused, and this block starts at 700.
     */
    public static final int HTTPREFUNDMONEY_TAG = 700;//退款
    public static final int HTTPORDERREFUND_TAG = 701;//商品退款
    public static final int HTTPORDERREFUNDAPPLY_TAG = 702;//商品退款申请
    public static final int HTTPREFUNDMONEYAPPLY_TAG = 703;//退款申请
    public static final int HTTPCHANGEXPRESS_TAG = 704;//买家填写退货物流信息
    public static final int HTTPAGREEREFUNDMONEY_TAG = 705;//同意退款
    public static final int HTTPORDERREFUNDMONEYINFO_TAG = 706;//填写退款码页面信息
    public static final int HTTPIMSELLER_TAG = 707;//是否在线联系商家
    public static final int HTTPPHONECANREGIST_TAG = 708;//是否登录可以领取红包界面
    public static final int HTTPSELINVITEACITIVITYSTATUS_TAG = 709;//查看一个用户邀请好友活动状态
    public static final int HTTPUSERINVITEREDPACK_TAG = 710;//用户领取邀请后好友红包
    public static final int HTTPAPPZIXUNINFO_TAG = 711;//获取资讯信息
    /**
     * This is 713, while the next one declared is 712. Declaration order has no effect; only the
     * values matter.
     */
    public static final int HTTPMAKEPHONEDETAIL_TAG = 713;//传递给服务器要重新制作描述detail_url
    public static final int HTTPAPPORDERTBSEND_TAG = 712;//延长当天订单插图发货时间
    /**
     * 714 is skipped.
     */
    public static final int HTTPAPPZIXUNLIST_TAG = 715;//获取资讯列表数据
    public static final int HTTPAPPZIXUNSEARCHLIST_TAG = 716;//资讯搜索查询接口
    public static final int HTTPAPPTBORDER_TAG = 717;//获取订单信息
    public static final int HTTPAPPSUBMITTBORDER_TAG = 718;//提交订单
    public static final int HTTPAPPALLGLGOODS_TAG = 719;//获取所有优惠卷
    public static final int HTTPRELEVANCEGOODS_TAG = 720;//获取有关联的商品
    public static final int HTTPADDRESSINFO_TAG = 721;//获取地址信息
    public static final int HTTPAPPTBSTATUS_TAG = 722;//获取淘宝状态
    /**
     * The 900 to 907 block is declared between 722 and 730. Its place in the file has no bearing
     * on the values.
     */
    public static final int HTTPAPPNEWZIXUNINFO_TAG = 900;//获取最新资讯
    public static final int HTTPAPPNEWZIXUNCOMMENTLIST_TAG = 901;//获取评论列表
    public static final int HTTPAPPNEWZIXUNGIVELIKE_TAG = 902;//点赞
    public static final int HTTPAPPNEWZIXUNADDCOMMENT_TAG = 903;//发表评论
    public static final int HTTPAPPNEWZIXUNACAT_TAG = 904;//获取新闻类目
    public static final int HTTPAPPNEWZIXUNALIST_TAG = 905;//根据分类ID获取资讯列表
    public static final int HTTPORDERDETAILCONTACT_TAG = 906;//订单详情联系客服
    public static final int HTTPCONTACTGROUP_TAG = 907;//联系群组
    /**
     * Numbering resumes at 730 and runs without gaps to 750.
     */
    public static final int HTTPAPPMARKETLIST_TAG = 730;//获取商圈集市列表
    public static final int HTTPAPPFLOORLIST_TAG = 731;//获取楼层列表
    /**
     * These two lack the _TAG suffix but use the same numbering as the tags around them. Any
     * lookup that relies on the suffix would miss them.
     */
    public static final int HTTPUPDATETBSHOPCAT = 732;//更新淘宝分组
    public static final int HTTPUPDATETBTEMPLATE = 733;//更新淘宝模板
    public static final int HTTPAPPSTARTADVERT_TAG = 734;//获取启动页模板
    public static final int HTTPSITE_TAG = 735;//获取首页阿里巴巴装置列表
    public static final int HTTPLOCALSITE_TAG = 736;//获取首页本地装置列表
    public static final int HTTPRETODAYNEWGOODS_TAG = 737;//获取今日上新所有的商品
    public static final int HTTPAPPORDERCOUNTDOWN_TAG = 738;//获取后台订单倒数
    public static final int HTTPAPPMYORDERREFRESH_TAG = 739;//刷新我的订单
    public static final int HTTPAPPNEWZIXUNADDARTICLE_TAG = 740;//发表资讯文章
    public static final int HTTPAPPNEWZIXUNCAT_TAG = 741;//获取后台新闻列表表头栏目
    public static final int HTTPAPPDOWNLOAD_TAG = 742;//增加商城的下载量次数
    public static final int HTTPCOMMONGOODSSEARCH_TAG = 743;//搜索接口
    public static final int HTTPSHOPGOODSSEARCH_TAG = 744;//商品搜索接口
    public static final int HTTPWEBSITECAT_TAG = 745;//获取网站类目
    public static final int HTTPCATGOODSSEARCH_TAG = 746;//按分类获取当前的商品列表数据
    public static final int HTTPTOPCAT_TAG = 747;//获取阿里巴巴所有的顶级类目
    public static final int HTTPTOPCATCHILDREN_TAG = 748;//获取阿里巴巴所有的二级类目
    public static final int HTTPPERSONCENTER_TAG = 749;//获取我的界面数据
    public static final int HTTPSELMARKETBYPID_TAG = 750;//根据集市pid查询集市详情

    /**
     * Login method codes, kept apart from the request tags. They are boxed Integer objects, so
     * they are not compile-time constants and cannot be switch labels. Comparing one with another
     * Integer by equals checks the value, while == compares references.
     */
    public static final Integer LOGINTYPE_PASSWORD = 1;
    public static final Integer LOGINTYPE_SHORTMSG = 2;

    /**
     * Values 1 and 2 here repeat the login-type values above, so a bare number does not show which
     * group it came from. Keep the two sets in separate parameters.
     */
    public static final Integer GETSHORTMSGCODE_LOGIN = 1;
    public static final Integer GETSHORTMSGCODE_REGISTER = 2;
    public static final Integer GETSHORTMSGCODE_FORGETPASSWORD = 3;
    public static final Integer GETSHORTMSGCODE_BIND = 4;
    public static final Integer GETSHORTMSGCODE_ADD_ALIPAY = 5;
    public static final Integer GETSHORTMSGCODE_SETTING_PAY_PASSWORD = 6;


}
