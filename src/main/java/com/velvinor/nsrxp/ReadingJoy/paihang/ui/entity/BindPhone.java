package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 绑定手机号
 */
public class BindPhone extends BaseResponse<User> {
}
