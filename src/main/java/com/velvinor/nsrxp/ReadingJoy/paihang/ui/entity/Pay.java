package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 订单
 */
public class Pay extends BaseResponse<Order> {
}
