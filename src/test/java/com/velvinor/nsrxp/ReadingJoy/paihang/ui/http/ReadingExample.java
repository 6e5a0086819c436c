/*
 * Runs four reads against the server at api.url, blocking on each answer. It prints the banner
 * names, the search hits for one keyword, the chapter titles of book 1 and the text of chapter 2.
 * One map is reused throughout, so each later request also carries every key added before it.
 * blockingFirst rethrows a failed call, so the run stops at the first failing request.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.http;

import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Book;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.Chapter;

import java.util.Collections;
import java.util.HashMap;

/**
 * 示例：轮播图、搜索、章节列表和一章内容
 */
public class ReadingExample {

    public static void main(String[] args) {
        RemoteRepository repository = RemoteRepository.getInstance();
        // The singleton map asks for three banner books.
        for (Book book : repository.getBanner(Collections.singletonMap("size", 3)).blockingFirst().data) {
            System.out.println("轮播图 " + book.name);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", "林舟");
        for (Book book : repository.getSearch(map).blockingFirst().data) {
            System.out.println("搜索 " + book.name);
        }
        map.put("bookId", 1);
        // getChapter answers with a bare chapter list rather than a BaseResponse, so no data field
        // is read here.
        for (Chapter chapter : repository.getChapter(map).blockingFirst()) {
            System.out.println("章节 " + chapter.title);
        }
        map.put("chapterId", 2);
        System.out.println(repository.getChapterContent(map).blockingFirst().data.content);
    }
}
