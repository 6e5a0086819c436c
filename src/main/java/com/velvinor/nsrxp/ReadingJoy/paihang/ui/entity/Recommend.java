package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 推荐列表
 */
public class Recommend extends BaseResponse<List<Book>> {
}
