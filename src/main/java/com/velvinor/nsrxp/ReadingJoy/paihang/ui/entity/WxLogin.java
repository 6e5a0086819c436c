package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 微信 AccessToken，出错时只有 errcode 和 errmsg
 */
public class WxLogin {
    public String access_token;
    public int expires_in;
    public String openid;
    public int errcode;
    public String errmsg;
}
