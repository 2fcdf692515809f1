/*
 * Shared string keys and origin markers; all but QUOTE_FROM_SPLASH are non-final, so code can
 * reassign them.
 */
package fenvitro.qapp.util;

public class IntentConstant {
	
	
	public static String QUOTE_ID = "quote_id";
	public static String QUOTE_FROM_WHERE = "frmWhere";
	public static String QUOTE_FROM_QUOTE = "frmQuote";
	public static final String QUOTE_FROM_SPLASH = "frmSplash";
	
}
