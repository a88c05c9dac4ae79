package com.quavomex.lib_gromore_ad.constants

enum class CsjAdKeyConstants {
    /**
     * 1.获取广告id配置，关闭就不在调
     */
    KEY_AD_SWITCH,

    /**
     *  2.发布APP时，无需审核；审核时设置为false
     */
    KEY_EDIT_AD_SWITCH,

    /**
     * 1.APP穿山甲的ID
     */
    KEY_APP_AD_ID,

    /**
     * 2.开屏的ID,对应KEY_AD_SWITCH,为false 不在请求
     */
    KEY_SPLASH_AD_ID,

    /**
     * 3.插屏的ID,一般和页面内的视频ID相同
     */
    KEY_INTERSTITIALFULL_AD_ID,

    /**
     * 4.页面内视频的ID
     */
    KEY_BANNER_AD_ID,

    /**
     * 5.页面内视频的宽
     */
    KEY_BANNER_WIDTH,

    /**
     * 6.页面内视频的高
     */
    KEY_BANNER_HEIGHT,


    /**
     * 7.开屏的超时时间
     */
    KEY_AD_TIME_OUT,

    /**
     * 8.激励视频的ID
     */
    KEY_REWARD_AD_ID,

    /**
     *  9.信息流广告的id
     */
    KEY_NATIVE_AD_ID,

    /**
     * 10.Draw视频ID,一般和信息流id相同
     */
    KEY_DRAW_AD_ID,

    // 时间间隔
    KEY_AD_TIME_INTERVAL,   // 刷新时间间隔
    /**
     * This key counts refreshes per minute, while KEY_AD_START_NUMBER is a separate refresh count.
     */
    KEY_AD_TIME_NUMBER,     // 分钟内刷新次数

    KEY_AD_SHAKE_SWITCH,    //摇一摇开关

    KEY_AD_START_NUMBER,   //刷新次数

    KEY_FEED_MAX_NUMBER,    //请求广告数量

    /**
     * The KRY prefix is an existing spelling, and the stored key names follow it as written.
     */
    KRY_FEED_AD_TIME_OR_NUMBER, // 降智逻辑
    KEY_AD_IS_GRO,  // 是否打开GRO
    /**
     * This value is read only when KEY_AD_IS_GRO is on.
     */
    KEY_AD_FEED_OR_SPLASH,       // 当GRO打开时 0.全部gro  1.信息流gro(插屏gro)
    KEY_NATIVE_MAX_NUMBER, // 最大刷新数量配置

    KEY_AD_CONTROL // 广告是否开启策略
}
