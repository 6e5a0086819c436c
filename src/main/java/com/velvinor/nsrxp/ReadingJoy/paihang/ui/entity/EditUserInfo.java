package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 修改后的用户信息
 */
public class EditUserInfo extends BaseResponse<User> {
}
