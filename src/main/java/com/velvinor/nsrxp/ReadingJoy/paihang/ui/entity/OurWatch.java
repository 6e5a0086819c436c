package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 大家都在看
 */
public class OurWatch extends BaseResponse<List<Book>> {
}
