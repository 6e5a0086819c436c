/*
 * Envelope shared by every server answer: status code, message and payload.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 服务器返回的外层
 */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;
}
