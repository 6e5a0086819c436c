package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 轮播图
 */
public class BannerContent extends BaseResponse<List<Book>> {
}
