package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 猜你喜欢
 */
public class YouLike extends BaseResponse<List<Book>> {
}
