/*
 * One chapter, decoded from chapter lists and from chapter content answers.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity;

/**
 * 章节，content 只在小说内容里
 */
public class Chapter {
    public int id;
    public String title;
    public String content;
}
