// Stand-in for the content server that the app's ApiClient talks to (posts, tags, news, comments
// with captcha and submit, article pages, video info, files). A small local HTTP server answering
// from data it holds in memory and changes. Start: `java standin.ContentServer [port]`, or
// new ContentServer().start(port) from a test (port 0 picks a free one; see getBase()).
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ContentServer implements HttpHandler {
	public static final int DEFAULT_PORT = 8765;
	static final int POSTS_PAGE = 20;
	static final int NEWS_PAGE = 20;
	static final int TOPIC_NEWS_PAGE = 40;
	/** The six category slugs of CategoryTagsFragment. */
	static final String[] CATEGORIES = {"video-resource", "software-resources", "learning-resources", "book-resources",
			"internet-information", "others"};
	static final String[][] TAGS = {{"php", "PHP"}, {"sci-fi", "科幻"}, {"mind-map", "思维导图"}, {"anime", "动漫"},
			{"youth", "青春"}, {"exam", "等级考试"}, {"variety", "综艺"}, {"linux", "Linux"}};
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final LocalDateTime START = LocalDateTime.of(2015, 6, 30, 12, 0);

	static class Post {
		int id;
		String url, title, content, excerpt, date, author, thumbnail;
		int comment_count;
		Map<String, String> custom_fields = new HashMap<>();
		transient String category;
		transient List<String> tags;
	}

	static class Tag {
		int id;
		String slug, title;
	}

	static class News {
		int sid;
		String title, inputtime, counter = "0", comments, summary, thumb, largeImage, url;
		transient String topic;
		/** Article body; null for an article page that no longer holds its content. */
		transient String body;
	}

	static class Comment {
		String tid, pid, name, host_name, comment, date;
		int score, reason;
	}

	static class CommentThread {
		int open = 1;
		/** The app posts replies to the token, so it is the thread id. */
		String token;
		List<Comment> comments = new ArrayList<>();
	}

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Random random = new Random();
	private HttpServer server;
	private String base;
	/** Newest first. */
	private final List<Post> posts = new ArrayList<>();
	private final List<Tag> tags = new ArrayList<>();
	private final List<News> news = new ArrayList<>();
	private final Map<Integer, CommentThread> threads = new HashMap<>();
	private final Map<String, byte[]> files = new HashMap<>();
	private final Map<String, String> videos = new HashMap<>();
	private String captcha;
	private int captchaVersion;
	private int nextId = 1;
	private int nextTid = 1;

	public static void main(String[] args) throws IOException {
		ContentServer contentServer = new ContentServer();
		contentServer.start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("Content server at " + contentServer.getBase());
	}

	/** Binds 127.0.0.1:port (0 for a free port) and fills the seed data. */
	public synchronized void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
		base = "http://127.0.0.1:" + getPort();
		seed();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The address ApiClient should use, e.g. through -Dapi.host. */
	public String getBase() {
		return base;
	}

	/** Empties every list the server holds. */
	public synchronized void clear() {
		posts.clear();
		tags.clear();
		news.clear();
		threads.clear();
		files.clear();
		videos.clear();
	}

	/** Adds a post (newest) with its download file; returns its id. */
	public synchronized int addPost(String title, String text, String category, String... tagSlugs) {
		Post post = new Post();
		post.id = nextId++;
		post.title = title;
		post.excerpt = "<p>" + text + "</p>";
		post.content = post.excerpt + "<p><img src=\"" + base + "/images/post-" + post.id + ".png\"/></p>"
				+ "<p><a href=\"" + base + "/files/post-" + post.id + ".txt\">下载 post-" + post.id + ".txt</a></p>";
		post.date = START.plusHours(post.id).format(TIME);
		post.author = "admin";
		post.url = base + "/posts/" + post.id;
		post.thumbnail = base + "/images/post-" + post.id + ".png";
		post.custom_fields.put("views", String.valueOf(post.id * 7));
		post.category = category;
		post.tags = Arrays.asList(tagSlugs);
		posts.add(0, post);
		StringBuilder file = new StringBuilder();
		for (int i = 0; i < 200; i++)
			file.append(title).append(' ').append(i).append('\n');
		files.put("post-" + post.id + ".txt", file.toString().getBytes(StandardCharsets.UTF_8));
		return post.id;
	}

	/** Adds a news item (newest) of a topic; body null gives an article page without content. */
	public synchronized int addNews(String title, String topic, String body) {
		News item = new News();
		item.sid = nextId++;
		item.title = title;
		item.topic = topic;
		item.body = body;
		item.summary = title + " 的摘要。";
		item.inputtime = START.plusHours(item.sid).format(TIME);
		item.url = base + "/articles/" + item.sid + ".htm";
		item.thumb = base + "/images/news-" + item.sid + ".png";
		if (item.sid % 3 == 0)
			item.largeImage = base + "/images/news-" + item.sid + "-large.png";
		news.add(0, item);
		return item.sid;
	}

	/** Adds a comment to a thread (a post id or news sid); pid "0" starts a new one. Returns its tid. */
	public synchronized String addComment(int threadId, String pid, String name, String text, int score) {
		Comment comment = new Comment();
		comment.tid = String.valueOf(nextTid++);
		comment.pid = pid;
		comment.name = name;
		comment.host_name = "本机网友";
		comment.comment = text;
		comment.score = score;
		comment.date = LocalDateTime.now().format(TIME);
		thread(threadId).comments.add(0, comment);
		return comment.tid;
	}

	/** The code that the current captcha image shows; null when none was asked for. */
	public synchronized String getCaptcha() {
		return captcha;
	}

	private void seed() {
		clear();
		for (int i = 0; i < TAGS.length; i++) {
			Tag tag = new Tag();
			tag.id = i + 1;
			tag.slug = TAGS[i][0];
			tag.title = TAGS[i][1];
			tags.add(tag);
		}
		for (int i = 0; i < 45; i++) {
			String[] t1 = TAGS[i % TAGS.length], t2 = TAGS[(i * 3 + 1) % TAGS.length];
			addPost(t1[1] + " 资源合集 第" + (i + 1) + "号", t1[1] + " 与 " + t2[1] + " 的资源介绍，第 " + (i + 1) + " 篇。",
					CATEGORIES[i % CATEGORIES.length], t1[0], t2[0]);
		}
		int newest = posts.get(0).id;
		String first = addComment(newest, "0", "网友甲", "第一条评论", 12);
		String second = addComment(newest, first, "网友乙", "回复甲", 4);
		addComment(newest, second, "网友丙", "回复乙", 0);
		addComment(newest, "0", "网友丁", "另一条评论", 1);
		thread(posts.get(1).id).open = 0;
		for (int i = 0; i < 58; i++)
			addNews("资讯第 " + (i + 1) + " 条", i % 4 == 0 ? "2" : "1", "<p>资讯第 " + (i + 1) + " 条的正文。</p>");
		int video = nextId;
		addNews("带图片和视频的资讯", "1", "<p>图文与视频。</p><p><img src=\"" + base + "/images/news-" + video + "-1.png\"/></p>"
				+ "<p><img src=\"" + base + "/images/news-" + video + "-2.png\"/></p><div class=\"video\" data-url=\"" + base
				+ "/video/info?vid=1\" title=\"演示视频\"></div>");
		addNews("已删除的资讯", "1", null);
		addComment(video, "0", "网友甲", "资讯评论", 3);
		videos.put("1", "演示视频");
		files.put("video-1.mp4", new byte[4096]);
	}

	private CommentThread thread(int id) {
		return threads.computeIfAbsent(id, k -> {
			CommentThread thread = new CommentThread();
			thread.token = String.valueOf(k);
			return thread;
		});
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = params(exchange.getRequestURI().getRawQuery());
		if ("POST".equals(exchange.getRequestMethod()))
			q.putAll(params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
		int page = q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1;
		if (path.equals("/api/get_category_posts/") || path.equals("/api/get_tag_posts/")) {
			String slug = q.get("slug");
			List<Post> found = new ArrayList<>();
			for (Post post : posts)
				if (path.contains("tag") ? post.tags.contains(slug) : "all".equals(slug) || slug.equals(post.category))
					found.add(post);
			json(exchange, postsPage(found, page));
		} else if (path.equals("/api/get_search_results/")) {
			String keyword = q.get("search").toLowerCase();
			List<Post> found = new ArrayList<>();
			for (Post post : posts)
				if (post.title.toLowerCase().contains(keyword) || post.content.toLowerCase().contains(keyword))
					found.add(post);
			json(exchange, postsPage(found, page));
		} else if (path.equals("/api/get_tag_index/")) {
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("status", "ok");
			answer.put("count", tags.size());
			answer.put("tags", tags);
			json(exchange, answer);
		} else if (path.equals("/news/more") || path.equals("/news/topic")) {
			boolean all = path.equals("/news/more");
			String type = all ? q.get("type") : q.get("id");
			List<News> found = new ArrayList<>();
			for (News item : news)
				if (all ? "all".equals(type) : type.equals(item.topic))
					found.add(item);
			List<News> list = slice(found, page, all ? NEWS_PAGE : TOPIC_NEWS_PAGE);
			for (News item : list)
				item.comments = String.valueOf(thread(item.sid).comments.size());
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("list", list);
			result.put("page", page);
			result.put("type", type);
			json(exchange, state("success", "result", result));
		} else if (path.equals("/comments")) {
			json(exchange, state("success", "result", comments(thread(Integer.parseInt(q.get("sid"))))));
		} else if (path.equals("/captcha")) {
			captcha = String.format("%04d", random.nextInt(10000));
			json(exchange, state(null, "url", "/captcha/image?v=" + (++captchaVersion)));
		} else if (path.equals("/captcha/image") && captcha != null) {
			send(exchange, 200, "image/png", Png.digits(captcha));
		} else if (path.equals("/comment")) {
			json(exchange, submit(q));
		} else if (path.startsWith("/articles/") && path.endsWith(".htm")) {
			News item = findNews(Integer.parseInt(path.substring(10, path.length() - 4)));
			if (item == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				item.counter = String.valueOf(Integer.parseInt(item.counter) + 1);
				send(exchange, 200, "text/html; charset=utf-8", article(item).getBytes(StandardCharsets.UTF_8));
			}
		} else if (path.startsWith("/posts/")) {
			Post post = findPost(Integer.parseInt(path.substring(7)));
			if (post == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				post.custom_fields.put("views", String.valueOf(Integer.parseInt(post.custom_fields.get("views")) + 1));
				String html = "<html><head><meta charset=\"utf-8\"><title>" + post.title + "</title></head><body><h1>"
						+ post.title + "</h1>" + post.content + "</body></html>";
				send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			}
		} else if (path.equals("/video/info")) {
			String vid = q.get("vid");
			if (videos.containsKey(vid)) {
				Map<String, String> data = new LinkedHashMap<>();
				data.put("title", videos.get(vid));
				data.put("url_high_mp4", base + "/files/video-" + vid + ".mp4");
				data.put("hor_big_pic", base + "/images/video-" + vid + "-large.png");
				json(exchange, state(null, "data", data));
			} else {
				json(exchange, state("error", "error", "no such video"));
			}
		} else if (path.startsWith("/images/") && path.endsWith(".png")) {
			String name = path.substring(8, path.length() - 4);
			boolean large = name.endsWith("-large");
			send(exchange, 200, "image/png", Png.solid(large ? 320 : 96, large ? 180 : 72, name.hashCode() & 0xFFFFFF | 0x404040));
		} else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
			send(exchange, 200, "application/octet-stream", files.get(path.substring(7)));
		} else {
			send(exchange, 404, "text/plain", new byte[0]);
		}
	}

	private Map<String, Object> postsPage(List<Post> found, int page) {
		List<Post> list = slice(found, page, POSTS_PAGE);
		for (Post post : list)
			post.comment_count = thread(post.id).comments.size();
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("status", "ok");
		answer.put("count", list.size());
		answer.put("count_total", found.size());
		answer.put("pages", (found.size() + POSTS_PAGE - 1) / POSTS_PAGE);
		answer.put("posts", list);
		return answer;
	}

	private static <T> List<T> slice(List<T> all, int page, int size) {
		int from = Math.min((page - 1) * size, all.size());
		return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
	}

	/** cmntlist and hotlist link by tid/pid into cmntstore; hot ones have a score of 3 or more. */
	private Map<String, Object> comments(CommentThread thread) {
		List<Map<String, String>> list = new ArrayList<>();
		List<Comment> hot = new ArrayList<>();
		Map<String, Comment> store = new LinkedHashMap<>();
		for (Comment comment : thread.comments) {
			list.add(link(comment));
			store.put(comment.tid, comment);
			if (comment.score >= 3)
				hot.add(comment);
		}
		hot.sort((a, b) -> b.score - a.score);
		List<Map<String, String>> hotlist = new ArrayList<>();
		for (Comment comment : hot.subList(0, Math.min(3, hot.size())))
			hotlist.add(link(comment));
		Map<String, Object> result = new LinkedHashMap<>();
		result.put("token", thread.token);
		result.put("open", thread.open);
		result.put("cmntlist", list);
		result.put("hotlist", hotlist);
		result.put("cmntstore", store);
		return result;
	}

	private static Map<String, String> link(Comment comment) {
		Map<String, String> link = new LinkedHashMap<>();
		link.put("tid", comment.tid);
		link.put("pid", comment.pid);
		return link;
	}

	/** Checks the captcha (each code serves one try), then stores the comment. */
	private Map<String, Object> submit(Map<String, String> q) {
		String code = captcha;
		captcha = null;
		if (code == null || !code.equals(q.get("seccode")))
			return state("error", "error", "验证码错误");
		int sid = Integer.parseInt(q.get("sid"));
		if (thread(sid).open == 0)
			return state("error", "error", "该文章已关闭评论");
		String content = q.get("content");
		if (content == null || content.trim().isEmpty())
			return state("error", "error", "评论内容不能为空");
		addComment(sid, q.containsKey("pid") ? q.get("pid") : "0", "匿名网友", content, 0);
		return state("success", null, null);
	}

	/** The article page ArticleParser reads; without a body it has no content block. */
	private static String article(News item) {
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
				.append(item.title).append("</title></head><body>\n<h1 class=\"title\">").append(item.title)
				.append("</h1>\n<div class=\"meta\"><span class=\"date\">").append(item.inputtime)
				.append("</span> <span class=\"counter\">").append(item.counter).append("</span></div>\n");
		if (item.body == null)
			return html.append("<div class=\"notice\">该文章不存在或已被删除</div>\n</body></html>").toString();
		return html.append("<div class=\"introduction\">").append(item.summary).append("</div>\n<div class=\"content\">")
				.append(item.body).append("</div><!-- /content -->\n</body></html>").toString();
	}

	private News findNews(int sid) {
		for (News item : news)
			if (item.sid == sid)
				return item;
		return null;
	}

	private Post findPost(int id) {
		for (Post post : posts)
			if (post.id == id)
				return post;
		return null;
	}

	private static Map<String, Object> state(String state, String key, Object value) {
		Map<String, Object> answer = new LinkedHashMap<>();
		if (state != null)
			answer.put("state", state);
		if (key != null)
			answer.put(key, value);
		return answer;
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> params = new HashMap<>();
		if (query == null || query.isEmpty())
			return params;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	private void json(HttpExchange exchange, Object answer) throws IOException {
		send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
