/*
 * A plain mutable bean for one quote: its author, id, text, category, favourite value and share
 * count. Each setter stores its argument as given, with no checks, so unset strings stay null and
 * unset counts stay 0.
 */
package fenvitro.qapp.model;

public class QuoteModel {

	private String QuoteBy;
	private String QuoteId;
	private String QuoteText;
	private String QuoteCategory;
	/**
	 * The favourite value is an int rather than a boolean, and it starts at 0.
	 */
	private int QuoteFav;
	private int shareCount;

	public String getQuoteId() {
		return QuoteId;
	}

	public void setQuoteId(String quoteId) {
		QuoteId = quoteId;
	}

	public int getShareCount() {
		return shareCount;
	}

	public void setShareCount(int shareCount) {
		this.shareCount = shareCount;
	}

	public int getQuoteFav() {
		return QuoteFav;
	}

	public void setQuoteFav(int quoteFav) {
		QuoteFav = quoteFav;
	}

	public String getQuoteText() {
		return QuoteText;
	}

	public void setQuoteText(String quoteText) {
		QuoteText = quoteText;
	}

	public String getQuoteCategory() {
		return QuoteCategory;
	}

	public void setQuoteCategory(String quoteCategory) {
		QuoteCategory = quoteCategory;
	}

	public String getQuoteBy() {
		return QuoteBy;
	}

	public void setQuoteBy(String quoteBy) {
		QuoteBy = quoteBy;
	}

}
