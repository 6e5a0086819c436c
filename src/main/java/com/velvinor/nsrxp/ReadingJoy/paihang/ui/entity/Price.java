/*
 * One top-up option; its id is what a pay request sends.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 充值金额
 */
public class Price {
    public int id;
    public double money;
    public int coins;
}
