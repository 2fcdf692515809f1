/*
 * String key names for a quote's id, text, category and author.
 */
package fenvitro.qapp.parse;

public class JsonConstants {
	
	public static final String TAG_ID = "id";
	public static final String TAG_QUOTE = "quote";
	public static final String TAG_CATEGORY = "category";
	public static final String TAG_QUOTEBY = "quoteby";

}
