package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 登录
 */
public class Login extends BaseResponse<User> {
}
