/*
 * A top-up order returned by a Pay answer as its payload.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 订单，status 0 未支付
 */
public class Order {
    public String orderNo;
    public double money;
    public int coins;
    public int status;
}
