package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 忘记密码
 */
public class Forget extends BaseResponse<Object> {
}
