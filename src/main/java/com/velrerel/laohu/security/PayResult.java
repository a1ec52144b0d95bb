/*
 * Pulls the resultStatus value out of a semicolon-separated payment result. A null string, or one
 * without that part, leaves the value null.
 */
package com.velrerel.laohu.security;

/** An Alipay payment result, parsed from its "key={value};key={value}" form. */
public class PayResult {

	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// Example: "resultStatus={abc};memo={}" gives "abc". If the part appears twice, the
			// last one wins.
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
