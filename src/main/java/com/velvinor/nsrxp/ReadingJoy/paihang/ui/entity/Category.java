package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

import java.util.List;

/**
 * 分类
 */
public class Category extends BaseResponse<List<Book>> {
}
