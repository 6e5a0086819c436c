/*
 * An account decoded from login, register, profile and binding answers.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 用户
 */
public class User {
    public int id;
    public String phone;
    public String nickname;
    public String openid;
}
