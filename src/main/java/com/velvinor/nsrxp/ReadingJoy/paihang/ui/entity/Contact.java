/*
 * The platform's contact details, carried as the payload of Contract.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 联系方式
 */
public class Contact {
    public String qq;
    public String wechat;
    public String email;
}
