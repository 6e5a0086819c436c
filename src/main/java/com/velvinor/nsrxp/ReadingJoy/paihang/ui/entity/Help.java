package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 意见反馈
 */
public class Help extends BaseResponse<Object> {
}
