package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 搜索结果
 */
public class Search extends BaseResponse<List<Book>> {
}
