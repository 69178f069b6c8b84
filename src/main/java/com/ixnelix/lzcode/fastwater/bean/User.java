/*
 * Account fields read from a reply's data object; Gson matches them by exact name, so card_no and
 * watertime must equal the JSON keys.
 */
package com.ixnelix.lzcode.fastwater.bean;

public class User {

	private String mobile;
	private String card_no;
	private String watertime;
	private String money;

	public String getMobile() {
		return mobile;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getWatertime() {
		return watertime;
	}

	public String getMoney() {
		return money;
	}
}
