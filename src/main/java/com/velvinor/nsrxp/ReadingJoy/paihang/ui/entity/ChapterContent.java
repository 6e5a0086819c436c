package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 小说内容
 */
public class ChapterContent extends BaseResponse<Chapter> {
}
