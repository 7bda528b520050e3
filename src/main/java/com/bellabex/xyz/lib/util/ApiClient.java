package com.bellabex.xyz.lib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.RequestParams;
import com.bellabex.xyz.MyApplication;
import com.bellabex.xyz.R;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * Requests to the content server. Its address is the api_host string; the system property
 * api.host, when set, takes its place.
 */
public class ApiClient {
    /**
     * One client per process, built on the first getInstance under the class lock.
     */
    private static ApiClient instance;
    private final Context context;
    private final String host;
    private final AsyncHttpClient httpClient = new AsyncHttpClient();

    private ApiClient(Context context) {
        this.context = context;
        // Read once here. getHost still checks api.host on every call, so setting the property
        // later takes effect without a new client.
        this.host = context.getString(R.string.api_host);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(MyApplication.getInstance());
        }
        return instance;
    }

    public static Header[] getHeaders() {
        // A new array on each call. The header marks every request as an XMLHttpRequest.
        return new Header[]{new BasicHeader("X-Requested-With", "XMLHttpRequest")};
    }

    /**
     * Base address of the server, e.g. "http://127.0.0.1:8765"; relative addresses it sends
     * (the captcha "url") are appended to it.
     */
    public String getHost() {
        return System.getProperty("api.host", host);
    }

    public AsyncHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * The video requests go to the same server.
     */
    public ApiClient getVideoClient() {
        // Video requests share this client's host, headers and connection pool.
        return this;
    }

    public boolean canLoadFromNetwork() {
        // With no network getActiveNetworkInfo gives null, so both checks are needed before the
        // result counts as online.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private void get(String path, RequestParams params, ResponseHandlerInterface handler) {
        httpClient.get(context, getHost() + path, getHeaders(), params, handler);
    }

    /**
     * A page of the feed named by key: "all" or a category slug.
     */
    public void getPosts(int page, String key, ResponseHandlerInterface handler) {
        // Every feed key goes through the category request, so "all" is sent as a slug.
        getCategoryPosts(page, key, handler);
    }

    public void getCategoryPosts(int page, String slug, ResponseHandlerInterface handler) {
        get("/api/get_category_posts/", new RequestParams("slug", slug, "page", page), handler);
    }

    public void getTagPosts(int page, String slug, ResponseHandlerInterface handler) {
        get("/api/get_tag_posts/", new RequestParams("slug", slug, "page", page), handler);
    }

    public void searchPosts(int page, String keyword, ResponseHandlerInterface handler) {
        get("/api/get_search_results/", new RequestParams("search", keyword, "page", page), handler);
    }

    public void requestTags(ResponseHandlerInterface handler) {
        get("/api/get_tag_index/", null, handler);
    }

    /**
     * A page of news of the type key ("all").
     */
    public void requestNews(int page, String key, ResponseHandlerInterface handler) {
        get("/news/more", new RequestParams("type", key, "page", page), handler);
    }

    /**
     * A page (40 items) of the news of one topic.
     */
    public void requestTopicNews(int page, String topicId, ResponseHandlerInterface handler) {
        get("/news/topic", new RequestParams("id", topicId, "page", page), handler);
    }

    /**
     * Comments of a thread (a post id or news sid); apiUrl is the comments path, "/comments".
     */
    public void getComments(String apiUrl, String threadId, ResponseHandlerInterface handler) {
        get(apiUrl, new RequestParams("sid", threadId), handler);
    }

    /**
     * Asks for a new captcha; the answer names the image by a relative "url".
     */
    public void getCaptcha(Context context, ResponseHandlerInterface handler) {
        // Tagged with the caller's context rather than the one this client holds.
        httpClient.get(context, getHost() + "/captcha", getHeaders(), null, handler);
    }

    /**
     * Sends a comment on a thread; postType is "0" for a new comment, else the tid it answers.
     */
    public void submitComment(Context context, String postId, String postType, String content, String captcha, ResponseHandlerInterface handler) {
        RequestParams params = new RequestParams("sid", postId, "pid", postType, "content", content, "seccode", captcha);
        // With a null content type the params are sent as the form body of the POST.
        httpClient.post(context, getHost() + "/comment", getHeaders(), params, null, handler);
    }

    /**
     * Video info for a query such as "vid=1": a JSON "data" with url_high_mp4 and hor_big_pic.
     */
    public void requestVideo(String query, ResponseHandlerInterface handler) {
        // Sent without the shared headers or a context. The query is appended after "?" as given,
        // so it must already be URL-encoded.
        httpClient.get(getHost() + "/video/info?" + query, handler);
    }
}
