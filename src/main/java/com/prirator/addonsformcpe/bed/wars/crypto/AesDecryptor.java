/*
 * Decodes a Base64 string and AES-decrypts it with a key taken from the constructor's string;
 * decrypt reads the resulting bytes as UTF-8 text.
 */
package com.prirator.addonsformcpe.bed.wars.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

	Cipher cipher = null;

	private SecretKeySpec keySpec = null;

	private byte[] key = null;


	/**
	 * The key is the string's bytes in the platform default charset, so their length decides
	 * whether Cipher.init accepts it.
	 */
	public AesDecryptor(final String key) throws IllegalArgumentException {

		this.key = key.getBytes();
	}

	// Decodes the Base64 input and decrypts it; returns null if anything fails.
	protected byte[] decryptBytes(final String encString) {

		byte[] decoded = null;

		try {

			// The cipher and key spec are rebuilt from the stored key bytes on every call.
			cipher = Cipher.getInstance("AES");
			keySpec = new SecretKeySpec(key, "AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			decoded = cipher.doFinal(Base64.decode(encString.getBytes(), Base64.DEFAULT));

		} catch (Exception e) {

			e.printStackTrace();
		}

		return decoded;
	}

	public String decrypt(final String encString) {

		return new String(decryptBytes(encString), Charset.forName("UTF-8"));
	}
}
