package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 热门、连载
 */
public class LookMore extends BaseResponse<List<Book>> {
}
