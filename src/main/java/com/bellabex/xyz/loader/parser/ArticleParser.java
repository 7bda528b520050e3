package com.bellabex.xyz.loader.parser;

import com.bellabex.xyz.entitys.NewsItem;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a news article page of the content server into its NewsItem.
 */
public class ArticleParser {
	/**
	 * DOTALL lets the body span lines. The lazy group ends at the "<!-- /content -->" marker
	 * rather than at the first </div>, so nested divs in the body do not cut it short.
	 */
	private static final Pattern CONTENT = Pattern.compile("<div class=\"content\">(.*?)</div><!-- /content -->", Pattern.DOTALL);
	private static final Pattern TITLE = Pattern.compile("<h1 class=\"title\">(.*?)</h1>", Pattern.DOTALL);
	/**
	 * Without DOTALL, the date must sit on a single line.
	 */
	private static final Pattern DATE = Pattern.compile("<span class=\"date\">(.*?)</span>");
	/**
	 * The lazy group ends at the first </div> after the introduction opens.
	 */
	private static final Pattern SUMMARY = Pattern.compile("<div class=\"introduction\">(.*?)</div>", Pattern.DOTALL);

	/**
	 * Puts the article body into article.content; with full set, also the title, time and summary
	 * (for an item that did not come from a list). Returns false when the page holds no article.
	 */
	public static boolean parse(NewsItem article, String html, boolean full) {
		Matcher content = CONTENT.matcher(html);
		if (!content.find()) {
			return false;
		}
		article.setContent(content.group(1).trim());
		if (full) {
			article.setTitle(find(TITLE, html));
			article.setInputtime(find(DATE, html));
			article.setSummary(find(SUMMARY, html));
		}
		return true;
	}

	private static String find(Pattern pattern, String html) {
		Matcher matcher = pattern.matcher(html);
		// Only the first match counts; a part that is missing becomes null rather than an error.
		return matcher.find() ? matcher.group(1).trim() : null;
	}
}
