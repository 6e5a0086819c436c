package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 验证码
 */
public class Code extends BaseResponse<Object> {
}
