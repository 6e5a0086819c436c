package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 用户信息
 */
public class UserInfo extends BaseResponse<User> {
}
