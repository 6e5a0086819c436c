/*
 * One novel as Gson decodes it from list, detail and ad answers.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 小说，status 0 连载中，1 已完结
 */
public class Book {
    public int id;
    public String name;
    public String author;
    public String category;
    public int status;
    public int reads;
    public String intro;
}
