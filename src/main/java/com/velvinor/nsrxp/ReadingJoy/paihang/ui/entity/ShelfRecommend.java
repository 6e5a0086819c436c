package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 书架推荐
 */
public class ShelfRecommend extends BaseResponse<List<Book>> {
}
