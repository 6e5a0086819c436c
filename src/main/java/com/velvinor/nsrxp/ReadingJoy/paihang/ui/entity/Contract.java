package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 平台联系方式
 */
public class Contract extends BaseResponse<Contact> {
}
