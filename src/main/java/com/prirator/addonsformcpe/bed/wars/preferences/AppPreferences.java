/*
 * Holds the app's ad settings: a name and key for a primary and a secondary banner, in-app
 * promotion details, a catalog of full-screen ads and a two-dimensional ad ordering. Nothing in
 * this class assigns the fields, so each getter returns whatever other code stored.
 */
package com.prirator.addonsformcpe.bed.wars.preferences;

import java.util.List;

public class AppPreferences {
	private String bannerPrimaryName;
	private String bannerPrimaryKey;
	private String bannerSecundaryName;
	private String bannerSecundaryKey;

	private String inAppPackage;
	private String inAppTitle;
	private String inAppImage;
	private String inAppText;

	/**
	 * Because entries compare equal by id alone, contains or indexOf on this list match on id.
	 */
	private List<AnuncioPantallaCompleta> catalogInterstitialsAds;
	private int[][] orderOfAds;

	public String getBannerPrimaryName() {
		return bannerPrimaryName;
	}

	public String getBannerPrimaryKey() {
		return bannerPrimaryKey;
	}

	public String getBannerSecundaryName() {
		return bannerSecundaryName;
	}

	public String getBannerSecundaryKey() {
		return bannerSecundaryKey;
	}

	public String getInAppPackage() {
		return inAppPackage;
	}

	public String getInAppImage() {
		return inAppImage;
	}

	public List<AnuncioPantallaCompleta> getCatalogInterstitialsAds() {
		return catalogInterstitialsAds;
	}

	/**
	 * Returns the stored array itself, so a caller's changes are seen through this object.
	 */
	public int[][] getOrderOfAds() {
		return orderOfAds;
	}

}
