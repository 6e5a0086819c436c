package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 注册
 */
public class Register extends BaseResponse<User> {
}
