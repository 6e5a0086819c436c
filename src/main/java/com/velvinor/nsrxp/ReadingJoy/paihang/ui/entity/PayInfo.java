package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 金额列表
 */
public class PayInfo extends BaseResponse<List<Price>> {
}
