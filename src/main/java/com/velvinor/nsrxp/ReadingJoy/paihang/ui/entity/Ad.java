package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 浮层广告
 */
public class Ad extends BaseResponse<Book> {
}
