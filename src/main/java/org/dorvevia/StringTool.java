/*
 * Hashes a string with MD5 and writes each digest byte as two lowercase hex digits.
 */
package org.dorvevia;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringTool {
	/**
	 * Lowercase hex MD5 (32 characters) of the string's UTF-8 bytes.
	 */
	public static String md5(String s) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff turns a negative byte such as -1 into 255, so it prints as "ff"
			// rather than a sign-extended value.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
