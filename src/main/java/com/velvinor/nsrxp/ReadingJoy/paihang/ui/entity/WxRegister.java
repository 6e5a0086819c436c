package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 微信授权注册
 */
public class WxRegister extends BaseResponse<User> {
}
