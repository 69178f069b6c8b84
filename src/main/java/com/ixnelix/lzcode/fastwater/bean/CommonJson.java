/*
 * Reply envelope: a flag string plus a data payload whose type JsonUtils supplies when Gson parses
 * it.
 */
package com.ixnelix.lzcode.fastwater.bean;

public class CommonJson<T> {

	private String flag;
	private T data;

	public String getFlag() {
		return flag;
	}

	public T getData() {
		return data;
	}
}
