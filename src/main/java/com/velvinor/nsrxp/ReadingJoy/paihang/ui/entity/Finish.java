package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 完结列表
 */
public class Finish extends BaseResponse<List<Book>> {
}
