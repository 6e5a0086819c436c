package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 排行榜
 */
public class Rank extends BaseResponse<List<Book>> {
}
