package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 小说详情
 */
public class Novel extends BaseResponse<Book> {
}
