/*
 * Exercises every repository call against a BookServer started in the same JVM and checks the
 * decoded answers. The setup points both api.url and wx.url at that server before the repository
 * is first obtained, so the book API and the WeChat calls reach it. The server and the singleton
 * repository are shared by all tests, so users and codes persist between them. For that reason
 * each test that creates an account uses its own phone number.
 */
package com.velvinor.nsrxp.ReadingJoy.paihang.ui.http;

import bookserver.BookServer;
import com.velvinor.nsrxp.ReadingJoy.paihang.ui.entity.*;
import io.reactivex.Observable;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

/**
 * 每个接口经 RemoteRepository 请求替身服务器
 */
public class RemoteRepositoryTest {

    /**
     * Started once for the class and never stopped; its users, codes and orders carry over from
     * test to test.
     */
    private static BookServer sServer;
    private static RemoteRepository sRepository;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = BookServer.start(0);
        // RemoteHelper reads these properties only when its single instance is built, so they must
        // be set before anything in this JVM first obtains it.
        System.setProperty("api.url", "http://localhost:" + sServer.port() + "/");
        // Pointing wx.url at the same server makes the interceptor route WeChat requests there.
        System.setProperty("wx.url", System.getProperty("api.url"));
        sRepository = RemoteRepository.getInstance();
    }

    @SuppressWarnings("unchecked")
    private static <V> HashMap<String, V> map(Object... pairs) {
        HashMap<String, V> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], (V) pairs[i + 1]);
        }
        return map;
    }

    /**
     * Blocks for the first answer and unwraps its payload.
     */
    private static <T> T data(Observable<? extends BaseResponse<T>> answer) {
        return answer.blockingFirst().data;
    }

    /**
     * Joins the returned book ids so that a whole list compares as one string such as "1,2,3".
     */
    private static String ids(Observable<? extends BaseResponse<List<Book>>> books) {
        return data(books).stream().map(book -> "" + book.id).collect(Collectors.joining(","));
    }

    /**
     * Asks the repository to send a code, then reads back from the server the code it stored for
     * that phone. Each code is removed once used, so every register, reset or bind step needs a
     * fresh one.
     */
    private static String sendCode(String phone) {
        sRepository.getCode(map("phone", phone)).blockingFirst();
        return sServer.sentCode(phone);
    }

    /**
     * Every account made here starts with the password "old".
     */
    private static User register(String phone) {
        return data(sRepository.getRegister(map("phone", phone, "code", sendCode(phone), "password", "old")));
    }

    @Test
    public void bannerIsMostRead() {
        // The server keeps its books sorted by reads, most first, so the first page of size 3
        // holds the three most-read.
        assertEquals("1,2,3", ids(sRepository.getBanner(map("size", 3))));
    }

    @Test
    public void detail() {
        assertEquals("长安夜雨", data(sRepository.getDetail(map("bookId", "3"))).name);
    }

    @Test
    public void sameCategoryAndAuthor() {
        // Both lists leave out the queried book itself and keep the others sharing its category or
        // author.
        assertEquals("5", ids(sRepository.getOurWatch(map("bookId", "3"))));
        assertEquals("1", ids(sRepository.getYouLike(map("bookId", "2"))));
    }

    @Test
    public void pagedLists() {
        // Page 2 of size 2 starts at index (2-1)*2 = 2 and gives ids 3,4. An empty map falls back
        // to page 1 and size 10.
        assertEquals("3,4", ids(sRepository.getRecommend(map("page", 2, "size", 2))));
        assertEquals("1,2,3,4,5", ids(sRepository.getHotLookMore(map())));
        // Page 3 starts at index 4 and is cut at the list end, so only one of five books comes
        // back.
        assertEquals("5", ids(sRepository.getRank(map("page", 3, "size", 2))));
        // Serialising books have status 0 and finished books status 1.
        assertEquals("1,4,5", ids(sRepository.getSerializeLookMore(map())));
        assertEquals("2,3", ids(sRepository.getFinish(map())));
    }

    @Test
    public void category() {
        assertEquals("3,5", ids(sRepository.getCategory(map("category", "历史"))));
    }

    @Test
    public void shelfRecommendLeavesShelfOut() {
        // Books 1 and 3 are on the shelf, so they are left out; of the rest, size 2 keeps the
        // first two.
        assertEquals("2,4", ids(sRepository.getShelfRecommend(map("bookIds", "1,3", "size", 2))));
    }

    @Test
    public void searchNameOrAuthor() {
        assertEquals("1,2", ids(sRepository.getSearch(map("keyword", "林舟"))));
    }

    @Test
    public void reading() {
        // Index 1 is the second chapter. Titles come without content, so a second request fetches
        // the text.
        Chapter chapter = sRepository.getChapter(map("bookId", 2)).blockingFirst().get(1);
        assertEquals("古井", chapter.title);
        assertEquals("井中琴声", data(sRepository.getChapterContent(map("bookId", 2, "chapterId", chapter.id))).content);
    }

    @Test
    public void phoneAccount() {
        // The account is made with password "old", then the password is reset with a fresh code,
        // then login is checked with each password in turn.
        User user = register("13800000001");
        assertEquals(user.id, data(sRepository.getLoginPassWord(map("phone", user.phone, "password", "old"))).id);
        sRepository.getForgetPassword(map("phone", user.phone, "code", sendCode(user.phone), "password", "new")).blockingFirst();
        assertEquals(user.id, data(sRepository.getLoginPassWord(map("phone", user.phone, "password", "new"))).id);
    }

    @Test
    public void profile() {
        User user = register("13800000002");
        assertEquals(user.phone, data(sRepository.getUserInfo(map("userId", user.id))).phone);
        assertEquals("书友", data(sRepository.editUserInfo(map("userId", user.id, "nickname", "书友"))).nickname);
    }

    @Test
    public void weChat() {
        // Code "c" gives a token and openid, and the userinfo call must send back the same pair.
        // Registering by openid and then binding a new phone completes the account.
        WxLogin login = sRepository.getWXLogin(map("code", "c")).blockingFirst();
        WxUser wxUser = sRepository.getWXUserInfoBean(map("access_token", login.access_token, "openid", login.openid)).blockingFirst();
        User user = data(sRepository.getWxRegister(map("openid", wxUser.openid, "nickname", wxUser.nickname)));
        assertEquals(wxUser.nickname, user.nickname);
        // Binding fails if the phone already belongs to an account, so this number is used nowhere
        // else.
        assertEquals("13800000003", data(sRepository.getBindPhone(map("userId", user.id, "phone", "13800000003", "code",
                sendCode("13800000003")))).phone);
    }

    @Test
    public void help() {
        assertEquals(200, sRepository.getHelp(map("userId", 1, "content", "好看")).blockingFirst().code);
        assertEquals("800012345", data(sRepository.getContract()).qq);
    }

    @Test
    public void topUp() {
        // Index 1 is the second top-up option; the order must carry its coin count.
        Price price = data(sRepository.getPayInfo()).get(1);
        assertEquals(price.coins, data(sRepository.pay(map("userId", register("13800000004").id, "priceId", price.id))).coins);
    }

    @Test
    public void adIsMostRead() {
        // The ad is the most-read book.
        assertEquals(1, data(sRepository.getAd(map("userId", 1))).id);
    }

    @Test
    public void refusedAnswersDecode() {
        // An unknown book is refused inside a normal JSON answer, so it still decodes, with code
        // 404, a message and no data.
        Novel novel = sRepository.getDetail(map("bookId", "9")).blockingFirst();
        assertEquals(404, novel.code);
        assertEquals("no such book", novel.msg);
        assertNull(novel.data);
        // A blank code gets a WeChat-style errcode answer instead of a token.
        assertEquals(40029, sRepository.getWXLogin(map("code", "")).blockingFirst().errcode);
    }
}
