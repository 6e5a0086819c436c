/*
 * WeChat token answer; errcode is nonzero only when the request failed.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 微信 AccessToken，或 errcode
 */
public class WxLogin {
    public String access_token;
    public int expires_in;
    public String openid;
    public int errcode;
    public String errmsg;
}
