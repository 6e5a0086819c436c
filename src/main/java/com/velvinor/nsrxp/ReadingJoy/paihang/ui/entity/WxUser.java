/*
 * WeChat profile answer; errcode is nonzero only when the request failed.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 微信用户信息，或 errcode
 */
public class WxUser {
    public String openid;
    public String nickname;
    public String headimgurl;
    public int errcode;
    public String errmsg;
}
